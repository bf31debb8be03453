/* Stand-in for QuickSDK. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Init and exit, answered through QuickSDK's notifiers; the lifecycle calls are recorded. */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    private final List<String> calls = new ArrayList<String>();
    boolean initialized;

    public static Sdk getInstance() { return INSTANCE; }

    /** Succeeds when product code and key are given; nobody is logged in after it. */
    public void init(Activity activity, String productCode, String productKey) {
        // Init here depends only on an empty code or key and answers at once, where QuickSDK
        // initialises the channel SDK.
        String missing = TextUtils.isEmpty(productCode) ? "productCode" : TextUtils.isEmpty(productKey) ? "productKey" : null;
        initialized = missing == null;
        User.getInstance().loggedIn = null;
        if (initialized) {
            QuickSDK.getInstance().initNotifier.onSuccess();
        } else {
            QuickSDK.getInstance().initNotifier.onFailed(missing + " is empty", "Sdk.init");
        }
    }

    public void exit(Activity activity) { QuickSDK.getInstance().exitNotifier.onSuccess(); }

    public List<String> getCalls() { return calls; }

    /**
     * Lifecycle calls are only recorded here, where QuickSDK passes them on to the channel SDK.
     */
    public void onCreate(Activity activity) { calls.add("onCreate"); }
    public void onStart(Activity activity) { calls.add("onStart"); }
    public void onRestart(Activity activity) { calls.add("onRestart"); }
    public void onPause(Activity activity) { calls.add("onPause"); }
    public void onResume(Activity activity) { calls.add("onResume"); }
    public void onStop(Activity activity) { calls.add("onStop"); }
    public void onDestroy(Activity activity) { calls.add("onDestroy"); }
    public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }
}
