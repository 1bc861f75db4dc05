/*
 * Mutable data holder for one order's description: addresses, distance, contact number, amount and
 * an int order type, with one getter and setter per field. Except for OT, every field is a string
 * stored exactly as set. Unlike DriverInfo, it does not implement Serializable.
 */
package com.sd.xxlsj.bean;

/**
 * @des 订单描述
 */
public class OrderDesc {
    private String DT;
    /**
     *发起人地址
     */
    private String FA;

    /**
     * 	目的地地址
     */
    private String TA;
    /**
     * 行车距离
     */
    private String SF;
    /**
     *当前地址
     */
    private String Me;

    /**
     * 订单类型
     */
    private int OT;
    /**
     *送达时间
     */
    private String OP;
    /**
     *联系电话
     */
    private String PN;
    /**
     * 现场金额
     */
    private String TP;

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getFA() {
        return FA;
    }

    public void setFA(String FA) {
        this.FA = FA;
    }

    public String getTA() {
        return TA;
    }

    public void setTA(String TA) {
        this.TA = TA;
    }

    public String getSF() {
        return SF;
    }

    public void setSF(String SF) {
        this.SF = SF;
    }

    public String getMe() {
        return Me;
    }

    public void setMe(String me) {
        Me = me;
    }

    /**
     * OT is a primitive int, so it reads 0 until setOT is called.
     */
    public int getOT() {
        return OT;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public String getOP() {
        return OP;
    }

    public void setOP(String OP) {
        this.OP = OP;
    }

    public String getPN() {
        return PN;
    }

    public void setPN(String PN) {
        this.PN = PN;
    }

    public String getTP() {
        return TP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }
}
