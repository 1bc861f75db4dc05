/*
 * Serializable holder for a driver's profile, car and account details, reached only through plain
 * getters and setters that never validate. Most values, money and points included, are strings
 * stored exactly as set. carStatus, driverType and driverChildType are ints. toString prints most
 * fields for logging but leaves out CarID and todayIncome.
 */
package com.sd.xxlsj.bean;

import java.io.Serializable;

/**
 * @des 司机信息
 */
public class DriverInfo implements Serializable{

    /**
     * 车辆ID
     */
    private String CarID;

    /**
     * Returns whatever setCarID last stored, or null if it was never called.
     */
    public String getCarID() {
        return CarID;
    }

    public void setCarID(String carID) {
        CarID = carID;
    }

    /**
     * A primitive int, so an unset status reads as 0 rather than null; driverType and
     * driverChildType behave the same.
     */
    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    /**
     * 车辆状态
     */
    private int carStatus;

    /**
     * 认证状态
     */
    private String VerifyStatus;
    /**
     * None of the setters trim, check or convert their input; a null argument is stored as is.
     */
    public void setVerifyStatus(String VerifyStatus) {
        this.VerifyStatus = VerifyStatus;
    }

    public void setWorkNo(String WorkNo) {
        this.WorkNo = WorkNo;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }
    public void setSex(String Sex) {
        this.Sex = Sex;
    }
    public void setJoinDate(String JoinDate) {
        this.JoinDate = JoinDate;
    }
    public void setRMBMoney(String RMBMoney) {
        this.RMBMoney = RMBMoney;
    }
    public void setCredits(String Credits) {
        this.Credits = Credits;
    }
    public void setServiceLevel(String ServiceLevel) {
        this.ServiceLevel = ServiceLevel;
    }
    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }
    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }
    public void setTaxiDriverPermitNumber(String TaxiDriverPermitNumber) {
        this.TaxiDriverPermitNumber = TaxiDriverPermitNumber;
    }
    public void setTerminal(String Terminal) {
        this.Terminal = Terminal;
    }


    /**
     * Getters return the stored references unchanged, so any string field never set comes back
     * null.
     */
    public String getVerifyStatus() {
        return VerifyStatus;
    }
    public String getWorkNo() {
        return WorkNo;
    }
    public String getHeadImg() {
        return HeadImg;
    }
    public String getName() {
        return Name;
    }
    public String getMobilePhone() {
        return MobilePhone;
    }
    public String getSex() {
        return Sex;
    }
    public String getJoinDate() {
        return JoinDate;
    }
    public String getRMBMoney() {
        return RMBMoney;
    }
    public String getCredits() {
        return Credits;
    }
    public String getServiceLevel() {
        return ServiceLevel;
    }
    public String getCarNo() {
        return CarNo;
    }
    public String getCompanyId() {
        return CompanyId;
    }
    public String getTaxiDriverPermitNumber() {
        return TaxiDriverPermitNumber;
    }
    public String getTerminal() {
        return Terminal;
    }

    //司机类型
    private int driverType;
    public int getDriverType() {
        return driverType;
    }
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }
    //司机子类型
    private int driverChildType;
    public int getDriverChildType() {
        return driverChildType;
    }
    public void setDriverChildType(int driverChildType) {
        this.driverChildType = driverChildType;
    }



    public String getTerminalType() {
        return TerminalType;
    }

    /**
     * Stored separately from Terminal; setting one does not touch the other.
     */
    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    private String TerminalType; //终端类型

    /**
     * 今日收入
     */
    private String todayIncome;

    /**
     * Kept as text, so callers must parse it before doing arithmetic, as with RMBMoney and
     * Credits.
     */
    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    private String WorkNo; //司机编号
    private String HeadImg; //头像
    private String Name; //名称
    private String MobilePhone; //手机号码
    private String Sex; //性别
    private String JoinDate; //入驻时间
    /**
     * Money held as a string, with no numeric format enforced.
     */
    private String RMBMoney; //现金金额
    private String Credits; //积分额度
    private String ServiceLevel; //评论等级
    private String CarNo; //车牌号
    private String CompanyId; //所属公司
    private String TaxiDriverPermitNumber; //从业证书编号
    private String Terminal; //终端


    /**
     * Builds the text field by field; null values print as the word null.
     */
    @Override
    public String toString() {
        return "DriverInfo{" +
                "VerifyStatus='" + VerifyStatus + '\'' +
                ", WorkNo='" + WorkNo + '\'' +
                ", HeadImg='" + HeadImg + '\'' +
                ", Name='" + Name + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Sex='" + Sex + '\'' +
                ", JoinDate='" + JoinDate + '\'' +
                ", RMBMoney='" + RMBMoney + '\'' +
                ", Credits='" + Credits + '\'' +
                ", ServiceLevel='" + ServiceLevel + '\'' +
                ", CarNo='" + CarNo + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", TaxiDriverPermitNumber='" + TaxiDriverPermitNumber + '\'' +
                ", Terminal='" + Terminal + '\'' +
                ", driverType=" + driverType +
                ", driverChildType=" + driverChildType +
                ", TerminalType='" + TerminalType + '\'' +
                ", carStatus=" + carStatus +
                '}';
    }


}
