/* Stand-in for QuickSDK. */
package com.quicksdk.entity;

import java.util.HashMap;

/** An order as the game hands it to payment; each value set is kept under its name: get("count"). */
public class OrderInfo extends HashMap<String, Object> {
    public void setCpOrderID(String cpOrderID) { put("cpOrderID", cpOrderID); }
    public void setGoodsID(String goodsID) { put("goodsID", goodsID); }
    public void setGoodsName(String goodsName) { put("goodsName", goodsName); }
    public void setGoodsDesc(String goodsDesc) { put("goodsDesc", goodsDesc); }
    public void setQuantifier(String quantifier) { put("quantifier", quantifier); }
    public void setCount(int count) { put("count", count); }
    public void setPrice(double price) { put("price", price); }
    public void setAmount(double amount) { put("amount", amount); }
    public void setCallbackUrl(String callbackUrl) { put("callbackUrl", callbackUrl); }
    public void setExtrasParams(String extrasParams) { put("extrasParams", extrasParams); }
}
