/*
 * Serializable bean for an order: identity, type and status codes, pickup and destination text
 * with string coordinates, passenger phone, tip, amounts, seat counts and a list of Contact
 * entries. It has only getters and setters plus a toString that shows some of the fields. Because
 * Order and Contact are both Serializable, a whole order can be stored, e.g. through ACache.put,
 * as long as the list given to setContacts is itself serializable.
 */
package com.sd.xxlsj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @des 订单
 */
public class Order implements Serializable {
    /**
     * String fields are null until set; int and double fields default to 0.
     */
    private String orderID;         //订单号
    private int orderType;          //订单类型
    private String useDate;         //用车时间
    private String startAddr;       //上车地址
    private String endAddr;         //目的地
    /**
     * Coordinates are strings, so callers convert them before doing arithmetic.
     */
    private String passgerLat;      //乘客纬度
    private String passgerLng;      //乘客经度
    private String endLat;
    private String endLng;
    /**
     * The tip is text, while total and onePrice are doubles.
     */
    private String tip;             //小费
    private String passgerPhone;    //乘客电话
    /**
     * Type, order status and pay status are bare int codes with no constants defined in this
     * class.
     */
    private int orderStatus;        //订单状态
    private int payStatus;          //支付状态
    private String createDate;
    private double total;           //总金额
    /**
     * Unlike orderStatus, this status is kept as a String.
     */
    private String localStatus;
    private int lineZuoNum;         //线路座位数
    private int orderZuoNum;        //订单座位数
    private double onePrice;        //单价
    /**
     * Null when never set; getContacts returns the same list object that setContacts stored, not a
     * copy.
     */
    private List<Contact> contacts; //拼车乘客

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

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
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

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPassgerPhone() {
        return passgerPhone;
    }

    public void setPassgerPhone(String passgerPhone) {
        this.passgerPhone = passgerPhone;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }

    public int getLineZuoNum() {
        return lineZuoNum;
    }

    public void setLineZuoNum(int lineZuoNum) {
        this.lineZuoNum = lineZuoNum;
    }

    public int getOrderZuoNum() {
        return orderZuoNum;
    }

    public void setOrderZuoNum(int orderZuoNum) {
        this.orderZuoNum = orderZuoNum;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public String toString() {
        // Leaves out coordinates, phone, dates, tip, seats, price and contacts, so log output
        // shows only the order ID, type, statuses, addresses and total.
        return "Order{" +
                "orderID='" + orderID + '\'' +
                ", orderType=" + orderType +
                ", orderStatus=" + orderStatus +
                ", payStatus=" + payStatus +
                ", startAddr='" + startAddr + '\'' +
                ", endAddr='" + endAddr + '\'' +
                ", total=" + total +
                '}';
    }

    /**
     * 拼车联系人
     */
    public static class Contact implements Serializable {
        /**
         * Contact fields stay null or 0 until their setters are called.
         */
        private String name;
        private String phone;
        private int people;     //人数

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }
    }
}
