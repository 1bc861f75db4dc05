/*
 * Flat bean for one record of route, time, status, payment and driver fields, with setters,
 * getters and a toString that prints most of them. Three fields are int, two are Object and the
 * rest are String, so defaults differ: 0 for the ints and null for everything else.
 */
package com.sd.xxlsj.bean.api;

public class ApiYYD {

    private String ID;
    /**
     * In ApiPinOrderDetails OrderAttritute and IsVoice are Strings, but here they are int, so code
     * copying values between the two beans must convert, e.g. Integer.parseInt("1") gives 1.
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
    /**
     * Status is int too; 0 is both its default and a possible real value, so an unset status
     * cannot be told apart from one set to 0.
     */
    private int Status;
    /**
     * Declared as Object, so the field holds whatever type is passed in, such as a String, a
     * Number or null; callers need instanceof checks or String.valueOf before using it, and
     * toString prints it through its own toString.
     */
    private Object PayTotal;
    private Object PayStatus;
    private String DriverName;
    private String CarNum;
    private String LOCALNAME;
    private String MobilePhone;
    private String DriversID;

    /**
     * Declared ahead of the field it returns; a field is in scope across the whole class body in
     * Java, so this behaves the same as if the field came first.
     */
    public String getParentOrderID() {
        return ParentOrderID;
    }

    public void setParentOrderID(String parentOrderID) {
        ParentOrderID = parentOrderID;
    }

    /**
     * ParentOrderID is the one field left out of toString below, so printed output of this bean
     * does not show it.
     */
    private String ParentOrderID;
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

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setPayTotal(Object PayTotal) {
        this.PayTotal = PayTotal;
    }

    public void setPayStatus(Object PayStatus) {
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

    public int getStatus() {
        return Status;
    }

    public Object getPayTotal() {
        return PayTotal;
    }

    public Object getPayStatus() {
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

    public String getDriversID() {
        return DriversID;
    }

    /**
     * Builds the text by string concatenation, so a null String field prints as the word null
     * inside quotes, e.g. ID='null', and int fields print as plain numbers; the layout is for
     * reading, not for parsing back.
     */
    @Override
    public String toString() {
        return "ApiYYD{" +
                "ID='" + ID + '\'' +
                ", OrderAttritute=" + OrderAttritute +
                ", IsVoice=" + IsVoice +
                ", BookingTime='" + BookingTime + '\'' +
                ", StartAddr='" + StartAddr + '\'' +
                ", StartLat='" + StartLat + '\'' +
                ", StartLng='" + StartLng + '\'' +
                ", EndAddr='" + EndAddr + '\'' +
                ", EndLat='" + EndLat + '\'' +
                ", EndLng='" + EndLng + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", VoiceID='" + VoiceID + '\'' +
                ", Status=" + Status +
                ", PayTotal=" + PayTotal +
                ", PayStatus=" + PayStatus +
                ", DriverName='" + DriverName + '\'' +
                ", CarNum='" + CarNum + '\'' +
                ", LOCALNAME='" + LOCALNAME + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", DriversID='" + DriversID + '\'' +
                '}';
    }
}
