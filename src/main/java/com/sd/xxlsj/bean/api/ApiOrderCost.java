/*
 * Carries a fare-progress snapshot for an order. A wrapper holds a list of DataListEntity records,
 * and each record pairs the start and current positions and times with distance, duration and
 * money figures. Values go in through setters and come back unchanged through getters, with no
 * checks, conversion or derived values. totalMoney is stored as given and is not computed from
 * distanceMoney and timeLongMoney. Coordinates and times stay strings, so any parsing falls to the
 * caller.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiOrderCost {
    /**
     * orderID : 订单号
     * startLat : 起点纬度
     * startLng : 起点经度
     * startOrderTime : 开始计费时间
     * currentLat : 当前纬度
     * currentLng : 当前经度
     * currentTime : 当前时间
     * distance : 当前里程
     * distanceMoney : 里程费用
     * timeLong : 已计时长
     * timeLongMoney : 时长费用
     * totalMoney : 本次总费用
     * FeeDesc : 费用描述
     */

    private List<DataListEntity> dataList;

    /**
     * Stores the caller's list reference as is. Until this is called dataList is null, so
     * getDataList callers must handle null as well as an empty list.
     */
    public void setDataList(List<DataListEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it are seen by this
     * object.
     */
    public List<DataListEntity> getDataList() {
        return dataList;
    }

    /**
     * One cost record. Numeric fields default to 0.0 and string fields to null when never set.
     */
    public static class DataListEntity {
        private String orderID;
        private String startLat;
        private String startLng;
        private String startOrderTime;
        private String currentLat;
        private String currentLng;
        private String currentTime;
        /**
         * Distance and the three money amounts are doubles, while position, time and duration
         * values are strings. A caller parses those itself, for example
         * Double.parseDouble(getCurrentLat()), which throws on null or non-numeric text.
         */
        private double distance;
        private double distanceMoney;
        private String timeLong;
        private double timeLongMoney;
        private double totalMoney;
        /**
         * Capitalised unlike the other fields. Its accessors are getFeeDesc and setFeeDesc.
         */
        private String FeeDesc;

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public void setStartLng(String startLng) {
            this.startLng = startLng;
        }

        public void setStartOrderTime(String startOrderTime) {
            this.startOrderTime = startOrderTime;
        }

        public void setCurrentLat(String currentLat) {
            this.currentLat = currentLat;
        }

        public void setCurrentLng(String currentLng) {
            this.currentLng = currentLng;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDistanceMoney(double distanceMoney) {
            this.distanceMoney = distanceMoney;
        }

        public void setTimeLong(String timeLong) {
            this.timeLong = timeLong;
        }

        public void setTimeLongMoney(double timeLongMoney) {
            this.timeLongMoney = timeLongMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getStartLat() {
            return startLat;
        }

        public String getStartLng() {
            return startLng;
        }

        public String getStartOrderTime() {
            return startOrderTime;
        }

        public String getCurrentLat() {
            return currentLat;
        }

        public String getCurrentLng() {
            return currentLng;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public double getDistance() {
            return distance;
        }

        public double getDistanceMoney() {
            return distanceMoney;
        }

        public String getTimeLong() {
            return timeLong;
        }

        public double getTimeLongMoney() {
            return timeLongMoney;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public String getFeeDesc() {
            return FeeDesc;
        }

        /**
         * The parameter differs from the field only in case, so the assignment reaches the field
         * without this.
         */
        public void setFeeDesc(String feeDesc) {
            FeeDesc = feeDesc;
        }

        @Override
        public String toString() {
            // Builds a debug string of all thirteen fields. Unset strings print as null and unset
            // doubles as 0.0, e.g. distance=0.0.
            return "DataListEntity{" +
                    "orderID='" + orderID + '\'' +
                    ", startLat='" + startLat + '\'' +
                    ", startLng='" + startLng + '\'' +
                    ", startOrderTime='" + startOrderTime + '\'' +
                    ", currentLat='" + currentLat + '\'' +
                    ", currentLng='" + currentLng + '\'' +
                    ", currentTime='" + currentTime + '\'' +
                    ", distance=" + distance +
                    ", distanceMoney=" + distanceMoney +
                    ", timeLong='" + timeLong + '\'' +
                    ", timeLongMoney=" + timeLongMoney +
                    ", totalMoney=" + totalMoney +
                    ", FeeDesc='" + FeeDesc + '\'' +
                    '}';
        }
    }
}
