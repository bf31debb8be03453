/* Stand-in for QuickSDK. */
package com.quicksdk.entity;

/** A channel account, as the channel's login screen hands it over. */
public class UserInfo {
    private final String uid, userName, token, channelToken, platformUid;

    public UserInfo(String uid, String userName, String token, String channelToken, String platformUid) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.channelToken = channelToken;
        this.platformUid = platformUid;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
    public String getChannelToken() { return channelToken; }
    public String getPlatformUid() { return platformUid; }
}
