/*
 * A mutable snapshot of the player's role that the game fills and hands to submitGameRoleInfo. The
 * test expects dataType 1 to reach QuickSDK as a role creation and 2 not. Numbers are typed here
 * (ints, a long), while the QuickSDK role in the stubs takes every value as a String. No setter
 * checks its input, so unset strings stay null and unset numbers stay 0.
 */
package com.oblelio.fusionsdk.entity;

import org.json.JSONArray;

/** The game's role; dataType 1 is a role creation, 3 the entry into the game. */
public class GameRoleInfo {
    private int dataType, serverID, roleLevel, vipLevel;
    /**
     * A familyName of "" is expected to go out as partyName "无", while a real name such as "Clan"
     * goes out unchanged.
     */
    private String serverName, roleID, roleName, coinNum, familyName,
            familyRoleId, familyRoleName, roleCategoryId, roleCategory, roleGender, rolePower;
    private long createRoleTime;
    /**
     * Null until set. The test expects each entry to go out as an object with roleid, intimacy,
     * nexusid and nexusname, and an empty array to go out as "无".
     */
    private JSONArray friendList;

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public int getServerID() { return serverID; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
    public String getCoinNum() { return coinNum; }
    public void setCoinNum(String coinNum) { this.coinNum = coinNum; }
    public String getFamilyName() { return familyName; }
    public void setFamilyName(String familyName) { this.familyName = familyName; }
    public String getFamilyRoleId() { return familyRoleId; }
    public void setFamilyRoleId(String familyRoleId) { this.familyRoleId = familyRoleId; }
    public String getFamilyRoleName() { return familyRoleName; }
    public void setFamilyRoleName(String familyRoleName) { this.familyRoleName = familyRoleName; }
    public long getCreateRoleTime() { return createRoleTime; }
    public void setCreateRoleTime(long createRoleTime) { this.createRoleTime = createRoleTime; }
    public String getRoleCategoryId() { return roleCategoryId; }
    public void setRoleCategoryId(String roleCategoryId) { this.roleCategoryId = roleCategoryId; }
    public String getRoleCategory() { return roleCategory; }
    public void setRoleCategory(String roleCategory) { this.roleCategory = roleCategory; }
    public String getRoleGender() { return roleGender; }
    public void setRoleGender(String roleGender) { this.roleGender = roleGender; }
    public String getRolePower() { return rolePower; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    /**
     * Returns the stored array itself, not a copy, so a caller's later put changes this role too.
     */
    public JSONArray getFriendList() { return friendList; }
    public void setFriendList(JSONArray friendList) { this.friendList = friendList; }
}
