/* Stand-in for QuickSDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/** Login, logout and role reports. */
public class User {
    private static final User INSTANCE = new User();
    UserInfo account;
    UserInfo loggedIn;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() { return INSTANCE; }

    /** The caller, as the player at the channel's login screen, picks the account; null cancels. */
    public void setAccount(UserInfo account) { this.account = account; }

    /**
     * No login screen here: the preset account answers at once, where QuickSDK opens the channel's
     * login.
     */
    public void login(Activity activity) {
        LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
        if (!Sdk.getInstance().initialized) {
            notifier.onFailed("login before a successful init", "User.login");
        } else if (account == null) {
            notifier.onCancel();
        } else {
            loggedIn = account;
            notifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        if (loggedIn == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("nobody is logged in", "User.logout");
        } else {
            loggedIn = null;
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    /**
     * The role is only kept here, where QuickSDK reports it to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        gameRoleInfo = roleInfo;
        createRole = isCreate;
    }

    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
    public boolean isCreateRole() { return createRole; }
}
