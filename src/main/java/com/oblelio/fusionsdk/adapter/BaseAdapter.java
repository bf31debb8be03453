/*
 * Defines the contract between the fusion core and one channel. The core fills in params,
 * orientation and a listener through the setters, then calls the abstract operations. The subclass
 * answers each outcome through the protected after* helpers, which all lead into the single
 * Listener as an event name, a code, a message and, for a successful login only, the account.
 * setListener must run before any helper fires, because every helper calls mListener without a
 * check. The lifecycle hooks and submitGameRoleInfo do nothing unless a subclass overrides them.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** A channel adapter: the fusion core hands in params, orientation and listener, then calls it. */
public abstract class BaseAdapter {
    /** event: init, login, logout, pay or exit; code: 0 on success; account: a login's only. */
    public interface Listener {
        void onResult(String event, int code, String message, ApiLoginAccount account);
    }

    /**
     * The adapter's own copy of the channel params. setSdkParams merges into it, so a later call
     * overrides only the keys it passes and earlier keys stay. The test relies on this to blank
     * product_code while product_key keeps its value.
     */
    private final Map<String, String> mSdkParams = new HashMap<String, String>();
    private Listener mListener;
    private boolean mLandScape;
    private boolean mIsAdapterLoginDialog;

    public void setSdkParams(Map<String, String> params) { mSdkParams.putAll(params); }
    /**
     * Returns null for a key that was never set.
     */
    public String getSdkParam(String key) { return mSdkParams.get(key); }
    public void setLandScape(boolean landScape) { mLandScape = landScape; }
    public boolean isLandScape() { return mLandScape; }
    public void setListener(Listener listener) { mListener = listener; }
    public void setIsAdapterLoginDialog(boolean isAdapterLoginDialog) { mIsAdapterLoginDialog = isAdapterLoginDialog; }

    public abstract void initSDK(Activity activity);
    public abstract void login(Activity activity, String platformName);
    public abstract void logout(Activity activity);
    public abstract void switchLogin(Activity activity, String platformName);
    public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs);
    public abstract void exit(Activity activity);
    public abstract void showFloatView(Activity activity, boolean isShow);
    public abstract boolean isShowExitDialog();

    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) { }
    public void onCreate(Activity activity) { }
    public void onStart(Activity activity) { }
    public void onRestart(Activity activity) { }
    public void onPause(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onStop(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onNewIntent(Intent intent) { }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }

    /**
     * Success reports always carry code 0 and a null message. The failure helpers pass the
     * subclass's code and message through unchanged.
     */
    protected void afterInitSDK() { mListener.onResult("init", 0, null, null); }
    protected void afterInitSDKFailed(int code, String message) { mListener.onResult("init", code, message, null); }
    protected void afterLoginSDK(ApiLoginAccount account) { mListener.onResult("login", 0, null, account); }
    protected void afterLoginSDKFailed(int code, String message) { mListener.onResult("login", code, message, null); }
    protected void afterLogoutSDK() { mListener.onResult("logout", 0, null, null); }
    protected void afterLogoutSDKFailed(int code, String message) { mListener.onResult("logout", code, message, null); }
    protected void afterPaySDK() { mListener.onResult("pay", 0, null, null); }
    protected void afterPaySDKFailed(int code, String message) { mListener.onResult("pay", code, message, null); }
    protected void afterExitSDK() { mListener.onResult("exit", 0, null, null); }
}
