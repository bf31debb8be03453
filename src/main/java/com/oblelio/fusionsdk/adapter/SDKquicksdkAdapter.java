/*
 * Bridges the fusion adapter interface to the QuickSDK library. initSDK stores the activity and
 * runs doInit, which registers notifier callbacks for init, logout, account switch, payment, exit
 * and login before calling Sdk.init, so later results reach the base class through its after*
 * methods. Login, logout, payment, role submission, float-view and exit calls are turned into
 * QuickSDK entity objects and forwarded, and each Activity lifecycle call goes to the base class
 * and then to Sdk. The shared mIsInTheGame flag is cleared by initSDK and login and set by a
 * data-type-3 role submission; it decides whether a logout notification is reported as a logout or
 * answered by reopening login with the stored mPlatformName.
 */
package com.oblelio.fusionsdk.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyLog;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKquicksdkAdapter extends BaseAdapter {
    private Activity _activity;
    /**
     * Set only by a role submission with data type 3; reset to false by initSDK and login, and
     * read by the logout callback.
     */
    protected boolean mIsInTheGame;
    /**
     * Platform name from the most recent login call, reused when the logout callback reopens
     * login.
     */
    private String mPlatformName;

    @Override
    public void initSDK(Activity activity) {
        this._activity = activity;
        mIsInTheGame = false;
        // Sdk.onCreate runs with the stored activity before any notifier is registered or Sdk.init
        // is called in doInit.
        Sdk.getInstance().onCreate(_activity);
        doInit(activity);
    }

    /**
     * All notifiers are set before Sdk.init so that init and login results already have listeners
     * when they come back; the READ_PHONE_STATE check runs last, after init has been started.
     */
    void doInit(final Activity activity) {
        setIsAdapterLoginDialog(true);
        JyLog.i("doInit()");
        // 设置是否横屏
        QuickSDK.getInstance().setIsLandScape(isLandScape());
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                //初始化成功回调
                afterInitSDK();
            }

            // Init failure is passed up with code -1 and the SDK message; the trace is dropped.
            @Override
            public void onFailed(String message, String trace) {
                //SDK初始化失败
                afterInitSDKFailed(-1, message);
            }
        });

        // 注销
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // A logout that arrives before any role reached data type 3 is treated as a return
                // to the login screen, so login is reopened with the stored platform name instead
                // of reporting a logout.
                if (mIsInTheGame) {
                    afterLogoutSDK();
                } else {
                    login(activity, mPlatformName);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                afterLogoutSDKFailed(-1, message);
            }
        });

        // 切换账号
        QuickSDK.getInstance().setSwitchAccountNotifier(
                new SwitchAccountNotifier() {
                    // 切换账号->注销
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A successful account switch is reported upward as a logout and the new
                        // UserInfo is ignored; cancel and failure are dropped without any
                        // callback.
                        afterLogoutSDK();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                    }
                });

        // 支付
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Success reaches the base class with no order data; the SDK order id, CP order id
                // and extras are discarded.
                afterPaySDK();
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                afterPaySDKFailed(-1, message);
            }

            // Cancellation goes through the same failure path as a failed payment, with code -1.
            @Override
            public void onCancel(String cpOrderID) {
                afterPaySDKFailed(-1, cpOrderID);
            }
        });

        // 退出
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                //退出SDK
                afterExitSDK();
            }

            // Exit failures are ignored, so the game is told only about a completed exit.
            @Override
            public void onFailed(String message, String trace) {
            }
        });

        // 登录
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The raw tokens and user name travel in the detail map beside the composed uid,
                // with the channel type stored as decimal text.
                Map<String, String> kvDetail = new HashMap<String, String>();
                kvDetail.put("token", userInfo.getToken());
                kvDetail.put("channelToken", userInfo.getChannelToken());
                kvDetail.put("userName", userInfo.getUserName());
                kvDetail.put("quick_channel_id", "" + Extend.getInstance().getChannelType());
                JyLog.i("platformUserId = " + userInfo.getPlatformUid() + ", quick_channel_id = " + Extend.getInstance().getChannelType());

                int quickId = Extend.getInstance().getChannelType();
                // The account id is the channel type, an underscore and the SDK uid, e.g. channel
                // 26 with uid 1001 gives 26_1001; a channel in the list below gets the bare uid,
                // e.g. channel 9 with uid 1001 gives 1001.
                String quickUid = quickId + "_" + userInfo.getUID();
                // 这些渠道直接使用渠道UID，不加渠道前缀
                List<Integer> noPrefixChannels = Arrays.asList(9, 12, 14, 15, 24, 32, 308);
                if (noPrefixChannels.contains(quickId)){
                    quickUid = userInfo.getUID();
                }
                JyLog.i("quickUid = " + quickUid);
                afterLoginSDK(new ApiLoginAccount(quickUid,kvDetail));
            }

            @Override
            public void onFailed(String message, String trace) {
                // Failures use code -2 with message and trace joined by a colon, kept apart from
                // cancellation, which uses -1.
                afterLoginSDKFailed(-2, message+":"+trace);
            }

            @Override
            public void onCancel() {
                afterLoginSDKFailed(-1, "cancel");
            }
        });
        //SDK初始化
        Sdk.getInstance().init(activity,
                getSdkParam("product_code"),
                getSdkParam("product_key"));
        JyLog.i("com.quicksdk.Sdk.getInstance().init");

        //Android 6.0系统需要SDK接入方调用的判断是否给予了权限
        int hasPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        // The granted branch does nothing; only a missing permission triggers a request, using
        // request code 1.
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            //SDK接入方接下来的处理
        } else {
            ActivityCompat
                    .requestPermissions(
                            activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            1);
        }
    }

    @Override
    public void logout(Activity activity) {
        // Only starts the SDK logout; the outcome comes back through the logout notifier.
        User.getInstance().logout(activity);
    }

    @Override
    public void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo,JSONObject jsPayArgs) {
        // 角色信息
        com.quicksdk.entity.GameRoleInfo qroleInfo = new com.quicksdk.entity.GameRoleInfo();
        // Numeric server id, level and VIP level are turned into decimal text for the QuickSDK
        // role entity.
        qroleInfo.setServerID(String.valueOf(roleInfo.getServerID()));
        qroleInfo.setServerName(roleInfo.getServerName());
        qroleInfo.setGameRoleName(roleInfo.getRoleName());
        qroleInfo.setGameRoleID(roleInfo.getRoleID());
        // 等级
        qroleInfo.setGameUserLevel(String.valueOf(roleInfo.getRoleLevel()));
        // vip等级，不一定有
        qroleInfo.setVipLevel(String.valueOf(roleInfo.getVipLevel()));
        // 用户余额，不一定有
        qroleInfo.setGameBalance(roleInfo.getCoinNum());
        // 所在工会，不一定有
        qroleInfo.setPartyName(roleInfo.getFamilyName());

        // 订单信息
        OrderInfo qorder = new OrderInfo();
        // The fusion bill number becomes the CP order id, which the pay notifier hands back on
        // success, failure and cancel.
        qorder.setCpOrderID(orderInfo.getFsBillNo());                // 订单号
        // The decimal product truncates toward zero, e.g. 6.0 money × rate 10 gives 60, and 0.99 × 10
        // gives 9.
        int goodCount = BigDecimal.valueOf(orderInfo.getPayMoney())
                .multiply(BigDecimal.valueOf(orderInfo.getExchangeGoldRate())).intValue();
        // An amount whose integer part is 18 is sent as one item under a fixed name, e.g. 18.0 and
        // 18.5 both match and replace the rate-derived count with 1.
        if ((int) orderInfo.getPayMoney() == 18) {
            qorder.setGoodsName("至尊成长礼包");
            goodCount = 1;
        } else {
            // Otherwise every run of digits is removed from the goods name, e.g. "60 Gold" becomes
            // " Gold".
            qorder.setGoodsName(orderInfo.getGoodsName().replaceAll("\\d+", ""));
        }
        qorder.setQuantifier("");
        qorder.setGoodsDesc(orderInfo.getGoodsDesc());               // 产品描述
        qorder.setCount(goodCount);                                 // 购买数量
        // Unit price divides the total by the fusion goods count, e.g. 30 over 3 gives 10, while
        // the count sent above comes from the exchange rate.
        qorder.setPrice(orderInfo.getPayMoney() / orderInfo.getGoodsCount());                      // 价格
        qorder.setAmount(orderInfo.getPayMoney());                       // 总额
        qorder.setGoodsID(orderInfo.getGoodsId());                  // 购买商品编号
        qorder.setCallbackUrl(orderInfo.getFsNotifyUrl());  // 支付回调地址

        qorder.setExtrasParams(orderInfo.getCpExt());                       // 透传信息

        JyLog.i("count = " + orderInfo.getGoodsCount() + ", Price = " + (orderInfo.getPayMoney() / orderInfo.getGoodsCount()) + ", Amount = " + orderInfo.getPayMoney());

        // Starts payment; the result arrives through the pay notifier set in doInit.
        Payment.getInstance().pay(activity, qorder, qroleInfo);
    }

    @Override
    public void exit(Activity activity) {
        Sdk.getInstance().exit(activity);
    }

    @Override
    public void login(Activity activity, String platformName) {
        // Clearing the in-game flag here makes a logout before role entry reopen login with this
        // platform name.
        this.mPlatformName = platformName;
        mIsInTheGame = false;
        User.getInstance().login(activity);
    }

    @Override
    public void submitGameRoleInfo(Activity activity,
                                   GameRoleInfo gameRoleInfo) {
        // The base class receives the fusion role first; the QuickSDK copy is built afterwards.
        super.submitGameRoleInfo(activity, gameRoleInfo);
        // 角色信息
        com.quicksdk.entity.GameRoleInfo roleInfo = new com.quicksdk.entity.GameRoleInfo();
        roleInfo.setServerID(String.valueOf(gameRoleInfo.getServerID()));
        roleInfo.setServerName(gameRoleInfo.getServerName());
        roleInfo.setGameRoleName(gameRoleInfo.getRoleName());
        roleInfo.setGameRoleID(gameRoleInfo.getRoleID());
        roleInfo.setGameBalance(gameRoleInfo.getCoinNum());
        // vip等级，不一定有
        roleInfo.setVipLevel(String.valueOf(gameRoleInfo.getVipLevel()));
        // 等级
        roleInfo.setGameUserLevel(String.valueOf(gameRoleInfo.getRoleLevel()));
        // 所在工会，不一定有
        roleInfo.setPartyName("".equals(gameRoleInfo.getFamilyName()) ? "无" : gameRoleInfo.getFamilyName());
        roleInfo.setRoleCreateTime(gameRoleInfo.getCreateRoleTime() + ""); // 角色创建时间，不一定有
        roleInfo.setProfession(gameRoleInfo.getRoleCategory());//职业描述，不一定有
        // Party id is always sent as "0", whatever family the role has.
        roleInfo.setPartyId("0"); // 工会ID，不一定有
        roleInfo.setGameRoleGender(gameRoleInfo.getRoleGender()); // 性别,不一定有
        roleInfo.setGameRolePower(gameRoleInfo.getRolePower()); // 战力,不一定有
        roleInfo.setPartyRoleId(gameRoleInfo.getFamilyRoleId()); // 角色在工会中的ID,不一定有
        roleInfo.setPartyRoleName(gameRoleInfo.getFamilyRoleName()); // 角色在工会中的名称,不一定有
        roleInfo.setProfessionId(gameRoleInfo.getRoleCategoryId()); // 角色职业ID,不一定有
        roleInfo.setProfession(gameRoleInfo.getRoleCategory());//职业描述，不一定有

        // Each friend id becomes one object at the same index in the array; if building an object
        // throws JSONException, the trace is printed and nothing is put at that index.
        if (gameRoleInfo.getFriendList() != null && gameRoleInfo.getFriendList().length() > 0) {
            JSONArray jsonFriendList = new JSONArray();
            for (int i = 0; i < gameRoleInfo.getFriendList().length(); i++) {
                JSONObject ob;
                try {
                    ob = new JSONObject();
                    ob.put("roleid", gameRoleInfo.getFriendList().get(i));
                    ob.put("intimacy", "0");
                    ob.put("nexusid", "6");
                    ob.put("nexusname", "好友");
                    jsonFriendList.put(i, ob);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //value的json字串是一个json数组，数组元素是json对象，每个对象有 "roleid","intimacy","nexusid","nexusname"四个元素(都是string类型) 。
            roleInfo.setFriendlist(jsonFriendList.toString()); // 角色朋友列表
            JyLog.i("gameRoleInfo.getDataType() = " + gameRoleInfo.getDataType() + ", jsonFriendList = " + jsonFriendList.toString());

        } else {
            JyLog.i("gameRoleInfo.getFriendList() = null");
            // A null or empty friend list is sent as the literal 无 rather than an empty JSON
            // array.
            roleInfo.setFriendlist("无"); // 角色朋友列表
        }
        // Type 3 also sets mIsInTheGame, which switches the logout callback from reopening login
        // to reporting a logout; type 1 is the only case that passes true to setGameRoleInfo, and
        // every other type passes false.
        switch (gameRoleInfo.getDataType()) {
            case 3:
                mIsInTheGame = true;
                User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                break;
            case 1:
                User.getInstance().setGameRoleInfo(activity, roleInfo, true);
                break;
            default:
                User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                break;
        }
    }

    /*
    * 生命周期函数
    * */
    @Override
    public void onStart(Activity activity) {
        // Each lifecycle hook below calls the base class first and then forwards the same event to
        // the QuickSDK Sdk.
        super.onStart(activity);
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void switchLogin(Activity activity, String platformName) {
        // 107：切换账号
        if (Extend.getInstance().isFunctionSupported(107)) {
            Extend.getInstance().callFunction(activity, 107);
        } else {
            User.getInstance().login(activity);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        Sdk.getInstance().onCreate(activity);
    }

    @Override
    public void showFloatView(Activity activity, boolean isShow) {
        // 103：显示悬浮窗，104：隐藏悬浮窗
        if (isShow) {
            // A float-view function the channel does not support is skipped without any callback.
            if (Extend.getInstance().isFunctionSupported(103)) {
                Extend.getInstance().callFunction(activity, 103);
            }

        } else {
            if (Extend.getInstance().isFunctionSupported(104)) {
                Extend.getInstance().callFunction(activity, 104);
            }
        }
    }

    @Override
    public boolean isShowExitDialog() {
        // The answer comes straight from QuickSDK.
        return QuickSDK.getInstance().isShowExitDialog();
    }
}
