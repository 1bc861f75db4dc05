/*
 * Holds the details of an order returned for a Qd request: order ID and type, use time, passenger
 * and destination coordinates, tip, passenger phone and description, plus a success flag.
 * Coordinates and use time are stored as the text received. setTip rescales a numeric tip from
 * tenths into whole units. The success flag is not an incoming field; it starts false and changes
 * only through setQdSuccess.
 */
package com.sd.xxlsj.bean.control;

import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.sd.xxlsj.Constants;

/**
 * 请求抢答结果
 */
public class CmdQdResultResponse extends CmdContentBase {
    private String orderID;             //交易平台订单号
    private int orderType;              //订单类型
    private String useDate;             //用车时间
    private String passgerLat;          //乘客纬度
    private String passgerLng;          //乘客经度
    private String endLat;              //目的纬度
    private String endLng;              //目的经度
    /**
     * Holds whatever setTip stored, so a value that passed its numeric check is read back already
     * divided by ten, never as the raw tenths.
     */
    private String tip;                 //乘客小费（元）
    private String passgerPhone;     //乘客电话
    private String orderDesc;           //订单描述
    /**
     * Defaults to false, so an object filled only from incoming fields reads as unsuccessful until
     * setQdSuccess(true) is called.
     */
    private boolean isQdSuccess = false;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getPassgerLat() {
        return passgerLat;
    }

    public void setPassgerLat(String passgerLat) {
        this.passgerLat = passgerLat;
    }

    public String getPassgerLng() {
        return passgerLng;
    }

    public void setPassgerLng(String passgerLng) {
        this.passgerLng = passgerLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getTip() {
        return tip;
    }

    /**
     * A value that StringUtils.isEmpty rejects as empty and RegexUtils.isNumStr accepts is parsed
     * as an integer count of tenths, divided by 10.0 and turned back into text: "15" is stored as
     * "1.5", "5" as "0.5", and "100" as "10.0", keeping the trailing ".0". A value that fails
     * either check is stored unchanged.
     */
    public void setTip(String tip) {
        //230表示23元
        this.tip = (!StringUtils.isEmpty(tip) && RegexUtils.isNumStr(tip)) ? Integer.parseInt(tip) / 10.0 + "" : tip;
    }

    public String getPassgerPhone() {
        return passgerPhone;
    }

    public void setPassgerPhone(String passgerPhone) {
        this.passgerPhone = passgerPhone;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isQdSuccess() {
        return isQdSuccess;
    }

    public void setQdSuccess(boolean qdSuccess) {
        isQdSuccess = qdSuccess;
    }

    @Override
    public String toString() {
        return "CmdQdResultResponse{" +
                "orderID='" + orderID + '\'' +
                ", orderType=" + orderType +
                ", useDate='" + useDate + '\'' +
                ", passgerLat='" + passgerLat + '\'' +
                ", passgerLng='" + passgerLng + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLng='" + endLng + '\'' +
                ", tip='" + tip + '\'' +
                ", passgerPhone='" + passgerPhone + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", isQdSuccess=" + isQdSuccess +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_QDRESULT;
    }
}
