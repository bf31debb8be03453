/*
 * Robolectric tests that drive the QuickSDK adapter against the com.quicksdk stubs and check what
 * reaches the Listener and the stubs. JUnit builds a new instance per test, so each test gets a
 * fresh adapter, activity and results list. The stubs are singletons, so setUp resets their
 * account, channel type and supported functions every time. setUp always runs initSDK, so
 * results.get(0) is "init 0 null" and later events start at index 1.
 */
package com.oblelio.fusionsdk.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkAdapterTest {
    private final List<String> results = new ArrayList<>();
    private final SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds the last login's uid plus its details in key order, or null after a report without an
     * account.
     */
    private String account;

    @Before
    public void setUp() {
        adapter.setSdkParams(Map.of("product_code", "c", "product_key", "k"));
        adapter.setLandScape(true);
        adapter.setListener((event, code, message, login) -> {
            results.add(event + " " + code + " " + message);
            // TreeMap sorts the detail keys so the string compares stably against the expected
            // text.
            account = login == null ? null : login.getUid() + " " + new TreeMap<>(login.getDetails());
        });
        // Sets the account the channel's login screen will hand over, channel type 5, and
        // functions 103, 104 and 107 as supported.
        User.getInstance().setAccount(new UserInfo("abc", "name", "tok", "chTok", "puid"));
        Extend.getInstance().setChannelType(5);
        Extend.getInstance().setSupportedFunctions(103, 104, 107);
        adapter.initSDK(activity);
    }

    @Test
    public void initReportsResultAndAsksForPhoneStateOnlyWhenNotGranted() {
        assertTrue(QuickSDK.getInstance().isLandScape());
        // The initSDK in setUp ran on an activity without READ_PHONE_STATE, so the adapter is
        // expected to request it with code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        // putAll keeps product_key "k" and only blanks product_code, so the stub's init fails on
        // the code.
        adapter.setSdkParams(Map.of("product_code", ""));
        adapter.initSDK(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(asList("init 0 null", "init -1 productCode is empty"), results);
    }

    @Test
    public void loginPrefixesUidButOnListedChannelsAndReportsCancelAndFailure() {
        adapter.login(activity, "quick");
        // Channel 5 is expected to prefix the uid as "5_abc" and to add quick_channel_id to the
        // details; channel 9 below leaves the uid bare.
        assertEquals("5_abc {channelToken=chTok, quick_channel_id=5, token=tok, userName=name}", account);
        Extend.getInstance().setChannelType(9);
        adapter.login(activity, "quick");
        assertTrue(account.startsWith("abc {"));
        User.getInstance().setAccount(null);
        adapter.login(activity, "quick");
        // Blanking product_key makes the next init fail. The login after it then hits the stub's
        // uninitialised branch, which is expected as code -2 with the message and trace joined by
        // a colon.
        adapter.setSdkParams(Map.of("product_key", ""));
        adapter.initSDK(activity);
        adapter.login(activity, "quick");
        assertEquals(asList("login -1 cancel", "init -1 productKey is empty", "login -2 login before a successful init:User.login"),
                results.subList(3, 6));
    }

    @Test
    public void logoutLogsInAgainBeforeGameIsReportedInGameAndFails() {
        // Role type 2 is not the in-game report, so the first logout is expected to come back as a
        // fresh login. Only after type 3 does logout succeed, and the second logout fails because
        // the stub has nobody logged in.
        adapter.login(activity, "quick");
        adapter.submitGameRoleInfo(activity, role(2));
        adapter.logout(activity);
        adapter.submitGameRoleInfo(activity, role(3));
        adapter.logout(activity);
        adapter.logout(activity);
        assertEquals(asList("login 0 null", "logout 0 null", "logout -1 nobody is logged in"), results.subList(2, 5));
    }

    @Test
    public void switchArrivesAsLogoutWith107AndAsLoginWithout() {
        // With 107 supported, the stub switches the account through the switch notifier and a
        // logout is expected. With no functions supported, switchLogin is expected to arrive as a
        // login.
        adapter.switchLogin(activity, "quick");
        Extend.getInstance().setSupportedFunctions();
        adapter.switchLogin(activity, "quick");
        assertEquals(asList("logout 0 null", "login 0 null"), results.subList(1, 3));
    }

    @Test
    public void payBuildsTheOrderByItsRulesAndReportsUnpaidAndPaid() {
        // Money 6, rate 10 and 3 goods named "60 Gold" must send count 60, price 2.0 and goodsName
        // " Gold", with the leading number gone.
        adapter.pay(activity, order(6, 3, "60 Gold"), role(2), null);
        assertEquals(asList(60, " Gold", 2.0), sentOrder("count", "goodsName", "price"));
        adapter.pay(activity, order(0.99, 1, "9 Gems"), role(2), null);
        assertEquals(9, sentOrder("count").get(0));
        // Only this pay gets a success. Resetting afterwards returns the stub to its unpaid
        // answer.
        Payment.getInstance().setPaying(true);
        adapter.pay(activity, order(18.5, 1, "185 Gems"), role(2), null);
        Payment.getInstance().setPaying(false);
        // At 18.5 the test expects count 1 and the name "至尊成长礼包" instead of one taken from "185
        // Gems".
        assertEquals(asList(1, "至尊成长礼包"), sentOrder("count", "goodsName"));
        // Unpaid answers arrive as code -1 with the stub's message alone, without the trace that
        // login failures carry.
        assertEquals(asList("pay -1 unpaid", "pay -1 unpaid", "pay 0 null"), results.subList(1, 4));
    }

    @Test
    public void roleReportMapsFieldsAndSendsOnlyTypeOneAsCreation() {
        GameRoleInfo role = role(1);
        role.setFriendList(new JSONArray().put("f1"));
        // The single friend "f1" is expected as a JSON object carrying fixed intimacy, nexusid and
        // nexusname values.
        adapter.submitGameRoleInfo(activity, role);
        assertTrue(User.getInstance().isCreateRole());
        assertEquals(asList("无", "[{\"roleid\":\"f1\",\"intimacy\":\"0\",\"nexusid\":\"6\",\"nexusname\":\"好友\"}]"),
                sentRole("partyName", "friendlist"));
        role = role(2);
        role.setFamilyName("Clan");
        role.setFriendList(new JSONArray());
        adapter.submitGameRoleInfo(activity, role);
        assertFalse(User.getInstance().isCreateRole());
        assertEquals(asList("Clan", "无"), sentRole("partyName", "friendlist"));
    }

    @Test
    public void exitIsReportedAndExitDialogAnswerComesFromQuickSdk() {
        adapter.exit(activity);
        assertEquals("exit 0 null", results.get(1));
        assertFalse(adapter.isShowExitDialog());
    }

    @Test
    public void floatViewIsShownAndHiddenOnlyWhenSupported() {
        adapter.showFloatView(activity, true);
        assertTrue(Extend.getInstance().isFloatViewShown());
        // With only 104 supported, hiding still works, but showing needs 103, so the view must
        // stay hidden.
        Extend.getInstance().setSupportedFunctions(104);
        adapter.showFloatView(activity, false);
        adapter.showFloatView(activity, true);
        assertFalse(Extend.getInstance().isFloatViewShown());
    }

    @Test
    public void lifecycleReachesQuickSdk() {
        // The call list lives in the Sdk singleton, so it is cleared first to compare only the
        // calls made here.
        Sdk.getInstance().getCalls().clear();
        adapter.onCreate(activity);
        adapter.onStart(activity);
        adapter.onRestart(activity);
        adapter.onResume(activity);
        adapter.onPause(activity);
        adapter.onStop(activity);
        adapter.onDestroy(activity);
        adapter.onNewIntent(null);
        adapter.onActivityResult(activity, 1, 0, null);
        assertEquals("[onCreate, onStart, onRestart, onResume, onPause, onStop, onDestroy, onNewIntent, onActivityResult]",
                Sdk.getInstance().getCalls().toString());
    }

    @Test
    public void splashStartsTheManifestsGameActivityOrTheDefaultInANewTask() {
        Intent started = runSplash();
        assertEquals("com.oblelio.game.MainActivity", started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.oblelio.fusionsdk.adapter").applicationInfo;
        // Without that key, and then without any meta-data, the splash must fall back to
        // x1.MainActivity.
        app.metaData.remove("FS_GAME_ACTIVITY_NAME");
        assertEquals("x1.MainActivity", runSplash().getComponent().getClassName());
        app.metaData = null;
        assertEquals("x1.MainActivity", runSplash().getComponent().getClassName());
    }

    private static Intent runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's delayed callback at once, since the stub posts onSplashStop with a
        // 1500 ms delay.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static GameRoleInfo role(int dataType) {
        GameRoleInfo role = new GameRoleInfo();
        role.setDataType(dataType);
        role.setFamilyName("");
        return role;
    }

    private static FsOrderInfo order(double money, int goodsCount, String name) {
        FsOrderInfo order = new FsOrderInfo();
        order.setPayMoney(money);
        order.setExchangeGoldRate(10);
        order.setGoodsCount(goodsCount);
        order.setGoodsName(name);
        return order;
    }

    /**
     * Reads the named keys back, in the order given, from the last OrderInfo the Payment stub
     * received.
     */
    private static List<Object> sentOrder(String... names) {
        return Stream.of(names).map(Payment.getInstance().getOrderInfo()::get).collect(Collectors.toList());
    }

    private static List<Object> sentRole(String... names) {
        return Stream.of(names).map(User.getInstance().getGameRoleInfo()::get).collect(Collectors.toList());
    }
}
