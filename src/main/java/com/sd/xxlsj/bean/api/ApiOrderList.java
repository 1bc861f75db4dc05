/*
 * Models a list of orders. ApiOrderList wraps a List of OrderListEntity rows, each a flat summary
 * of one order with its id, dates, endpoints, status, voice, phone and payment values, all kept as
 * Strings. The wrapper and rows are filled through setters and read back unchanged through
 * getters; nothing here sorts, filters, validates or parses. Each row's toString is for debugging
 * and covers most but not all of its fields.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiOrderList {

    /**
     * Stores the given list reference directly. Passing null, or never calling this, leaves
     * getOrderList returning null, so callers need a null check before iterating.
     */
    public void setOrderList(List<OrderListEntity> OrderList) {
        this.OrderList = OrderList;
    }

    public List<OrderListEntity> getOrderList() {
        return OrderList;
    }

    /**
     * Declared after its accessors, which has no effect in Java. It is the wrapper's only state.
     */
    private List<OrderListEntity> OrderList;

    /**
     * Row type for the list. It shares many field names with ApiOrderDetails.InfosEntity but is a
     * separate class with no conversion between them.
     */
    public static class OrderListEntity {
        private String OrderID;
        /**
         * OrderDate, BookingTime and CreateDate are three independent strings. No code here
         * derives one from another or checks their order.
         */
        private String OrderDate;
        private String OrderAttritute;
        private String OrderType;
        private String IsVoice;
        private String BookingTime;
        private String StartAddr;
        private String StartLat;
        private String StartLng;
        private String EndAddr;
        private String EndLat;
        private String EndLng;
        private String CreateDate;
        private String Status;
        /**
         * VoiceID appears here and in ApiOrderNotFinish but not in ApiOrderDetails.InfosEntity.
         */
        private String VoiceID;
        private String MobilePhone;
        private String PayStatus;
        /**
         * PayTotal is text, so totalling rows requires parsing each value, e.g. new
         * BigDecimal("12.50"). Adding the strings would concatenate them: "12.50" + "3" gives
         * "12.503".
         */
        private String PayTotal;
        private String MultiUserInfo;

        public String getOrderDate() {
            return OrderDate;
        }

        /**
         * Assigns without this. because the parameter's case differs from the field.
         * setMultiUserInfo and setOrderType follow the same form.
         */
        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getMultiUserInfo() {
            return MultiUserInfo;
        }

        public void setMultiUserInfo(String multiUserInfo) {
            MultiUserInfo = multiUserInfo;
        }

        /**
         * Parameter and field share one name, so this. is needed to reach the field. Without it
         * the assignment would only overwrite the parameter.
         */
        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderAttritute(String OrderAttritute) {
            this.OrderAttritute = OrderAttritute;
        }

        public void setOrderType(String orderType) {
            OrderType = orderType;
        }

        public void setIsVoice(String IsVoice) {
            this.IsVoice = IsVoice;
        }

        public void setBookingTime(String BookingTime) {
            this.BookingTime = BookingTime;
        }

        public void setStartAddr(String StartAddr) {
            this.StartAddr = StartAddr;
        }

        public void setStartLat(String StartLat) {
            this.StartLat = StartLat;
        }

        public void setStartLng(String StartLng) {
            this.StartLng = StartLng;
        }

        public void setEndAddr(String EndAddr) {
            this.EndAddr = EndAddr;
        }

        public void setEndLat(String EndLat) {
            this.EndLat = EndLat;
        }

        public void setEndLng(String EndLng) {
            this.EndLng = EndLng;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setVoiceID(String VoiceID) {
            this.VoiceID = VoiceID;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public void setPayStatus(String PayStatus) {
            this.PayStatus = PayStatus;
        }

        public void setPayTotal(String PayTotal) {
            this.PayTotal = PayTotal;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getOrderAttritute() {
            return OrderAttritute;
        }

        public String getOrderType() {
            return OrderType;
        }

        public String getIsVoice() {
            return IsVoice;
        }

        public String getBookingTime() {
            return BookingTime;
        }

        public String getStartAddr() {
            return StartAddr;
        }

        public String getStartLat() {
            return StartLat;
        }

        public String getStartLng() {
            return StartLng;
        }

        public String getEndAddr() {
            return EndAddr;
        }

        public String getEndLat() {
            return EndLat;
        }

        public String getEndLng() {
            return EndLng;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getStatus() {
            return Status;
        }

        public String getVoiceID() {
            return VoiceID;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getPayStatus() {
            return PayStatus;
        }

        public String getPayTotal() {
            return PayTotal;
        }

        @Override
        public String toString() {
            // Prints sixteen fields. OrderDate, OrderType and MultiUserInfo are not included, so
            // log output will not show them even when set, and unset fields print as null.
            return "OrderListEntity{" +
                    "OrderID='" + OrderID + '\'' +
                    ", OrderAttritute='" + OrderAttritute + '\'' +
                    ", IsVoice='" + IsVoice + '\'' +
                    ", BookingTime='" + BookingTime + '\'' +
                    ", StartAddr='" + StartAddr + '\'' +
                    ", StartLat='" + StartLat + '\'' +
                    ", StartLng='" + StartLng + '\'' +
                    ", EndAddr='" + EndAddr + '\'' +
                    ", EndLat='" + EndLat + '\'' +
                    ", EndLng='" + EndLng + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", Status='" + Status + '\'' +
                    ", VoiceID='" + VoiceID + '\'' +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", PayStatus='" + PayStatus + '\'' +
                    ", PayTotal='" + PayTotal + '\'' +
                    '}';
        }
    }

}
