/*
 * A runnable walk-through of the start-up order. The splash runs first and starts the game
 * activity. The game side then builds the adapter and configures it as the fusion core would
 * (params, orientation, listener). It calls init, login, two role reports, pay, float view,
 * switch, logout and exit in turn, printing what comes back. The QuickSDK stubs are primed
 * beforehand with the account, channel 5 and functions 103, 104 and 107.
 */
package com.oblelio.fusionsdk.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.quicksdk.Extend;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the fusion core's and the game's part. Run: mvn -q test -Dtest=QuickSdkExample */
@RunWith(RobolectricTestRunner.class)
public class QuickSdkExample {
    @Test
    public void run() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fires the splash's delayed hand-off at once instead of waiting for it.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        System.out.println("splash started " + shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName() + ", finished: " + splash.isFinishing());

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();
        // Both values are non-empty, so the stub's init succeeds and login can follow.
        adapter.setSdkParams(Map.of("product_code", "8123", "product_key", "k3y"));
        adapter.setLandScape(true);
        adapter.setListener((event, code, message, account) -> System.out.println(event + ": code " + code + ", "
                + (account == null ? message : "uid " + account.getUid() + " " + account.getDetails())));
        User.getInstance().setAccount(new UserInfo("10001", "player1", "t0ken", "chT0ken", "p10001"));
        Extend.getInstance().setChannelType(5);
        Extend.getInstance().setSupportedFunctions(103, 104, 107);

        adapter.initSDK(game);
        adapter.login(game, "quicksdk");
        GameRoleInfo role = new GameRoleInfo();
        role.setFriendList(new JSONArray().put("r2"));
        // type += 2 runs the report twice: first 1, as a role creation, then 3.
        for (int type = 1; type <= 3; type += 2) {
            role.setDataType(type);
            adapter.submitGameRoleInfo(game, role);
            System.out.println("role report " + type + ": " + User.getInstance().getGameRoleInfo().get("friendlist"));
        }
        // exchangeGoldRate is left at 0, and the Payment stub is not set to pay, so this order is
        // expected to end in a pay failure report.
        FsOrderInfo order = new FsOrderInfo();
        order.setPayMoney(6);
        order.setGoodsCount(1);
        order.setGoodsName("60 Gold");
        adapter.pay(game, order, role, null);
        adapter.showFloatView(game, true);
        System.out.println("float view shown: " + Extend.getInstance().isFloatViewShown());
        adapter.showFloatView(game, false);
        System.out.println("switch account, then logout:");
        // With 107 supported, this switch is expected to reach the listener as a logout.
        adapter.switchLogin(game, "quicksdk");
        adapter.logout(game);
        System.out.println("exit dialog: " + adapter.isShowExitDialog());
        adapter.exit(game);
    }
}
