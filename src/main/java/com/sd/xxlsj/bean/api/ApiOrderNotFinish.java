/*
 * Holds one unfinished order as a single flat object rather than a wrapper with a list. It carries
 * the order id, endpoints, voice and payment values, a phone number and the driver id, name and
 * car number. Each field is set and read through its own accessor with no checks or conversion, so
 * the object mirrors exactly what was put into it.
 */
package com.sd.xxlsj.bean.api;

public class ApiOrderNotFinish {

    /**
     * The order key is named ID here, unlike OrderID in ApiOrderList and ApiOrderDetails, so its
     * accessor is getID rather than getOrderID.
     */
    private String ID;
    /**
     * OrderAttritute and IsVoice are ints here, defaulting to 0 when never set, while the other
     * order classes keep them as strings. Converting e.g. "1" needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private int OrderAttritute;
    private int IsVoice;
    private String BookingTime;
    private String StartAddr;
    private String StartLat;
    private String StartLng;
    private String EndAddr;
    private String EndLat;
    private String EndLng;
    private String CreateDate;
    private String VoiceID;
    private String Status;
    private String PayTotal;
    private String PayStatus;
    private String MobilePhone;
    private String DriversID;
    /**
     * Kept under its upper-case name, with accessors setLOCALNAME and getLOCALNAME.
     */
    private String LOCALNAME;
    private String DriverName;
    /**
     * The String fields start as null, so any of them not yet set returns null from its getter,
     * e.g. getCarNum() on a new object.
     */
    private String CarNum;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrderAttritute(int OrderAttritute) {
        this.OrderAttritute = OrderAttritute;
    }

    public void setIsVoice(int IsVoice) {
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

    public void setVoiceID(String VoiceID) {
        this.VoiceID = VoiceID;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setPayTotal(String PayTotal) {
        this.PayTotal = PayTotal;
    }

    public void setPayStatus(String PayStatus) {
        this.PayStatus = PayStatus;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public void setCarNum(String CarNum) {
        this.CarNum = CarNum;
    }

    public void setLOCALNAME(String LOCALNAME) {
        this.LOCALNAME = LOCALNAME;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    /**
     * Setters are not in field order. Call order does not matter, since each setter touches only
     * its own field.
     */
    public void setDriversID(String DriversID) {
        this.DriversID = DriversID;
    }

    public String getID() {
        return ID;
    }

    public int getOrderAttritute() {
        return OrderAttritute;
    }

    public int getIsVoice() {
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

    public String getVoiceID() {
        return VoiceID;
    }

    public String getStatus() {
        return Status;
    }

    public String getPayTotal() {
        return PayTotal;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getCarNum() {
        return CarNum;
    }

    public String getLOCALNAME() {
        return LOCALNAME;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * No toString, equals or hashCode is defined. Two objects with identical fields are therefore
     * not equal, and printing one shows only the default identity form.
     */
    public String getDriversID() {
        return DriversID;
    }


}
