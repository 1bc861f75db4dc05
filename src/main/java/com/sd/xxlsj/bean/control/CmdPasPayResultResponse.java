/*
 * Holds a passenger payment outcome for one platform order: the order number, an integer payment
 * status and a free-text description. It adds no logic beyond accessors, and like its siblings it
 * reports a fixed broadcast action through CmdContentBase.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 乘客支付结果
 */
public class CmdPasPayResultResponse extends CmdContentBase {
    private String orderID;          //平台订单号
    /**
     * Kept as the raw integer; this class gives its values no meaning.
     */
    private int payResult;              //支付状态
    private String desc;                 //支付描述

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CmdPasPayResultResponse{" +
                "orderID='" + orderID + '\'' +
                ", payResult=" + payResult +
                ", desc='" + desc + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_PASPAYRESULT;
    }
}
