/*
 * Models a reply carrying an int code, a message and a list of DataBean records. Each record holds
 * creator and company IDs, a creation time, prices and a people count, start and end coordinates
 * and address texts, a LinePoints string, start and end times, audit and open status, validity
 * dates, and driver and car IDs. Nothing is computed, and the field set is that of
 * ApiMyLineList.DataBean plus LinePoints.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiMyLineDetail {

    /**
     * An int that reads 0 when absent; which values signal success is not defined here.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns this same list, so callers that change it change
     * this object too.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * CreatID and EndTime are typed Object, so callers must test the runtime type before
         * casting; every other field has a fixed type.
         */
        private Object CreatID;
        private String CreateTime;
        private String CompanyID;
        /**
         * OnePrice is a double but AllPrice is an int, so AllPrice keeps only whole numbers;
         * nothing here multiplies by PeopleNum, so OnePrice 12.5 with PeopleNum 3 is not turned
         * into 37.5.
         */
        private double OnePrice;
        private int PeopleNum;
        private int AllPrice;
        /**
         * StarAdsLng, StarAdsLat, EndAdsLng and EndAdsLat are strings, so numeric use needs
         * parsing, e.g. Double.parseDouble, which throws on null or non-numeric text.
         */
        private String StarAdsLng;
        private String StarAdsLat;
        private String EndAdsLng;
        private String EndAdsLat;
        private String StarAdstxt;
        private String EndAdstxt;
        /**
         * LinePoints is one string, not a list, and any structure in it is left for the caller to
         * parse; it is the only field missing from ApiMyLineList.DataBean.
         */
        private String LinePoints;
        private String StarTime;
        private Object EndTime;
        private String CT;
        /**
         * AuditStatus and IsOpen read 0 when never set; their value meanings are not defined here.
         */
        private int AuditStatus;
        private int IsOpen;
        private String ID;
        /**
         * Validity dates are kept as strings with no parsing or ordering check, so a start after
         * the end is stored as given.
         */
        private String ValidStartDate;
        private String ValidEndDate;
        private String DriverID;
        private String CarID;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getStarAdsLng() {
            return StarAdsLng;
        }

        public void setStarAdsLng(String StarAdsLng) {
            this.StarAdsLng = StarAdsLng;
        }

        public String getStarAdsLat() {
            return StarAdsLat;
        }

        public void setStarAdsLat(String StarAdsLat) {
            this.StarAdsLat = StarAdsLat;
        }

        public String getEndAdsLng() {
            return EndAdsLng;
        }

        public void setEndAdsLng(String EndAdsLng) {
            this.EndAdsLng = EndAdsLng;
        }

        public String getEndAdsLat() {
            return EndAdsLat;
        }

        public void setEndAdsLat(String EndAdsLat) {
            this.EndAdsLat = EndAdsLat;
        }

        public String getStarAdstxt() {
            return StarAdstxt;
        }

        public void setStarAdstxt(String StarAdstxt) {
            this.StarAdstxt = StarAdstxt;
        }

        public String getEndAdstxt() {
            return EndAdstxt;
        }

        public void setEndAdstxt(String EndAdstxt) {
            this.EndAdstxt = EndAdstxt;
        }

        public String getLinePoints() {
            return LinePoints;
        }

        /**
         * The parameter is lower-case linePoints, so the plain assignment reaches the field
         * without a this qualifier; the other setters name the parameter like the field and need
         * it.
         */
        public void setLinePoints(String linePoints) {
            LinePoints = linePoints;
        }

        public String getStarTime() {
            return StarTime;
        }

        public void setStarTime(String StarTime) {
            this.StarTime = StarTime;
        }

        public Object getEndTime() {
            return EndTime;
        }

        public void setEndTime(Object EndTime) {
            this.EndTime = EndTime;
        }

        public double getOnePrice() {
            return OnePrice;
        }

        public void setOnePrice(double OnePrice) {
            this.OnePrice = OnePrice;
        }

        public int getPeopleNum() {
            return PeopleNum;
        }

        public void setPeopleNum(int PeopleNum) {
            this.PeopleNum = PeopleNum;
        }

        public int getAllPrice() {
            return AllPrice;
        }

        public void setAllPrice(int AllPrice) {
            this.AllPrice = AllPrice;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public Object getCreatID() {
            return CreatID;
        }

        public void setCreatID(Object CreatID) {
            this.CreatID = CreatID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCT() {
            return CT;
        }

        public void setCT(String CT) {
            this.CT = CT;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getValidStartDate() {
            return ValidStartDate;
        }

        public void setValidStartDate(String ValidStartDate) {
            this.ValidStartDate = ValidStartDate;
        }

        public String getValidEndDate() {
            return ValidEndDate;
        }

        public void setValidEndDate(String ValidEndDate) {
            this.ValidEndDate = ValidEndDate;
        }

        public String getDriverID() {
            return DriverID;
        }

        public void setDriverID(String DriverID) {
            this.DriverID = DriverID;
        }

        public String getCarID() {
            return CarID;
        }

        public void setCarID(String CarID) {
            this.CarID = CarID;
        }
    }
}
