/*
 * Holds a new order's ID, type, pickup address description and date, and reformats the date as it
 * is set. setDate parses the incoming compact timestamp and stores a display form. Every other
 * field is stored as given.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下单信息
 */
public class CmdXDResponse extends CmdContentBase {
    private String orderID;      //订单号
    private int orderType;         //订单类型
    private String date;              //传入为yyMMddHHmmss，保存为yyyy/MM/dd HH:mm
    private String orderAddrDesc;              //订单中上车地址描述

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

    public String getDate() {
        return date;
    }

    /**
     * Parses with yyMMddHHmmss and reformats to yyyy/MM/dd HH:mm, which drops the seconds.
     * SimpleDateFormat expands the two-digit year to a year within 80 years before and 20 years
     * after the current time. If parsing throws ParseException, the stack trace is printed and the
     * raw input is stored instead, so getDate can return either form.
     */
    public void setDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        try {
            Date parsedDate = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            date = simpleDateFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.date = date;
    }

    public String getOrderAddrDesc() {
        return orderAddrDesc;
    }

    public void setOrderAddrDesc(String orderAddrDesc) {
        this.orderAddrDesc = orderAddrDesc;
    }

    @Override
    public String toString() {
        return "CmdXDResponse{" +
                "orderID='" + orderID + '\'' +
                ", orderType=" + orderType +
                ", date='" + date + '\'' +
                ", orderAddrDesc='" + orderAddrDesc + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_XD;
    }
}
