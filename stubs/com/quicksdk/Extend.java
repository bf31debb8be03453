/* Stand-in for QuickSDK. */
package com.quicksdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Channel facts and extra functions: 103/104 show/hide the float view, 107 switches the account. */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    private final Set<Integer> supported = new HashSet<Integer>();
    private int channelType;
    private boolean floatViewShown;

    public static Extend getInstance() { return INSTANCE; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
    public int getChannelType() { return channelType; }
    public boolean isFunctionSupported(int id) { return supported.contains(id); }
    public boolean isFloatViewShown() { return floatViewShown; }

    /** They replace the ids set before. */
    public void setSupportedFunctions(Integer... ids) {
        supported.clear();
        supported.addAll(Arrays.asList(ids));
    }

    /**
     * This stub acts on only three ids and ignores the activity, where QuickSDK passes a supported
     * id on to the channel.
     */
    public void callFunction(Activity activity, int id) {
        if (id == 103 || id == 104) {
            floatViewShown = id == 103;
        } else if (id == 107) {
            User user = User.getInstance();
            user.loggedIn = user.account;
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(user.account);
        }
    }
}
