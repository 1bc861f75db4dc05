/*
 * Holds one duty record: IDs for the duty, driver and company, a mobile number, a destination
 * address, a search radius, two time values kept as strings, and an int duty type and on/off flag.
 * It implements Serializable so an instance can be written out whole, and toString lists every
 * field.
 */
package com.sd.xxlsj.bean.api;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class ApiDutyInfo implements Serializable {

    private String DutyID;
    private String DriverID;
    private String MobilePhone;
    private String DestinationAddr;
    /**
     * SearchRadius, DutyType and IsOn are ints that read as 0 when never set; no unit or value
     * range is given here.
     */
    private int SearchRadius;
    /**
     * Both time fields are stored exactly as received, with no parsing or format check.
     */
    private String ChangeWorkTime;
    private String ForwardTime;
    private int DutyType;
    private int IsOn;
    private String CompanyID;

    public void setDutyID(String DutyID) {
        this.DutyID = DutyID;
    }

    public void setDriverID(String DriverID) {
        this.DriverID = DriverID;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setDestinationAddr(String DestinationAddr) {
        this.DestinationAddr = DestinationAddr;
    }

    public void setSearchRadius(int SearchRadius) {
        this.SearchRadius = SearchRadius;
    }

    public void setChangeWorkTime(String ChangeWorkTime) {
        this.ChangeWorkTime = ChangeWorkTime;
    }

    public void setForwardTime(String ForwardTime) {
        this.ForwardTime = ForwardTime;
    }

    public void setDutyType(int DutyType) {
        this.DutyType = DutyType;
    }

    public void setIsOn(int IsOn) {
        this.IsOn = IsOn;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getDutyID() {
        return DutyID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getDestinationAddr() {
        return DestinationAddr;
    }

    public int getSearchRadius() {
        return SearchRadius;
    }

    public String getChangeWorkTime() {
        return ChangeWorkTime;
    }

    public String getForwardTime() {
        return ForwardTime;
    }

    public int getDutyType() {
        return DutyType;
    }

    public int getIsOn() {
        return IsOn;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so a fresh instance prints
        // DutyID='null' and SearchRadius=0; MobilePhone appears in the output unchanged.
        return "ApiDutyInfo{" +
                "DutyID='" + DutyID + '\'' +
                ", DriverID='" + DriverID + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", DestinationAddr='" + DestinationAddr + '\'' +
                ", SearchRadius=" + SearchRadius +
                ", ChangeWorkTime='" + ChangeWorkTime + '\'' +
                ", ForwardTime='" + ForwardTime + '\'' +
                ", DutyType=" + DutyType +
                ", IsOn=" + IsOn +
                ", CompanyID='" + CompanyID + '\'' +
                '}';
    }
}
