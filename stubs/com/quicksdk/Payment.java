/* Stand-in for QuickSDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Billing stand-in: it answers unpaid unless a test's own call has set it to pay. */
public class Payment {
    private static final Payment INSTANCE = new Payment();
    private boolean paying;
    private OrderInfo orderInfo;

    public static Payment getInstance() { return INSTANCE; }

    /** For tests only. */
    public void setPaying(boolean paying) { this.paying = paying; }
    public OrderInfo getOrderInfo() { return orderInfo; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        orderInfo = order;
        String cpOrderID = (String) order.get("cpOrderID");
        if (paying) {
            QuickSDK.getInstance().payNotifier.onSuccess("Q" + cpOrderID, cpOrderID, (String) order.get("extrasParams"));
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(cpOrderID, "unpaid", "Payment.pay");
        }
    }
}
