/*
 * Carries a fare fixed before the trip ends for one platform order: time used, total distance,
 * cost and tip. Every value is kept as a string, so any arithmetic needs parsing first. As a
 * CmdContentBase subtype, it names the broadcast action under which this content is sent, which
 * lets receivers tell it apart from other command contents.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 提前确定费用
 */
public class CmdCostResponse extends CmdContentBase {
    private String orderID;          //平台订单号
    private String useTime;          //用时
    private String totalDistance;    //总里程
    private String cost;             //费用
    private String tip;              //小费

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        // Each field is quoted even when null, so an unset tip shows as tip='null' in the text.
        return "CmdCostResponse{" +
                "orderID='" + orderID + '\'' +
                ", useTime='" + useTime + '\'' +
                ", totalDistance='" + totalDistance + '\'' +
                ", cost='" + cost + '\'' +
                ", tip='" + tip + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        // Same constant for every instance; a receiver must listen for this action to get cost
        // contents.
        return Constants.ACTION_CONTROL_RESPONSE_COST;
    }
}
