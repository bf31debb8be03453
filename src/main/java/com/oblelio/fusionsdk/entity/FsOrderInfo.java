/*
 * A mutable holder for one order that the game fills and an adapter's pay reads. No setter checks
 * its value, so unset strings stay null and unset numbers stay 0.
 */
package com.oblelio.fusionsdk.entity;

/** An order that the game asks the fusion SDK to pay. */
public class FsOrderInfo {
    private String fsBillNo, goodsId, goodsName, goodsDesc, fsNotifyUrl, cpExt;
    /**
     * A double, so an amount such as 0.99 is held as the nearest binary value rather than exactly.
     */
    private double payMoney;
    /**
     * Both default to 0 when unset: the example never sets exchangeGoldRate, while the test helper
     * uses 10.
     */
    private int exchangeGoldRate, goodsCount;

    public String getFsBillNo() { return fsBillNo; }
    public void setFsBillNo(String fsBillNo) { this.fsBillNo = fsBillNo; }
    public double getPayMoney() { return payMoney; }
    public void setPayMoney(double payMoney) { this.payMoney = payMoney; }
    public int getExchangeGoldRate() { return exchangeGoldRate; }
    public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getGoodsDesc() { return goodsDesc; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public int getGoodsCount() { return goodsCount; }
    public void setGoodsCount(int goodsCount) { this.goodsCount = goodsCount; }
    public String getFsNotifyUrl() { return fsNotifyUrl; }
    public void setFsNotifyUrl(String fsNotifyUrl) { this.fsNotifyUrl = fsNotifyUrl; }
    public String getCpExt() { return cpExt; }
    public void setCpExt(String cpExt) { this.cpExt = cpExt; }
}
