/*
 * Holds the fields of a text message sent from the centre to a driver's phone as plain mutable
 * properties, with no validation or derived values. Unlike the Cmd*Response classes beside it, it
 * does not extend CmdContentBase, so it names no broadcast action and does not implement
 * Serializable. Every field starts as null or zero until its setter runs.
 */
package com.sd.xxlsj.bean.control;

/**
 * 中心向驾驶员手机发送文本信息
 */
public class CenterResponse {
    /**
     * Message identifier kept as text; nothing in this class checks its form.
     */
    protected String centerMsgID;
    protected int centerContentLen;   //内容长度
    protected int centerSerno;        //交易流水号
    protected String centerDriverPhone;   //驾驶员手机号
    protected String content;         //文本信息
    protected String checkNo;         //校验码
    /**
     * Stored next to checkNo, but this class never compares the two, so any match check must
     * happen outside it.
     */
    protected String checkNoCalc;

    public String getCenterMsgID() {
        return centerMsgID;
    }

    public void setCenterMsgID(String centerMsgID) {
        this.centerMsgID = centerMsgID;
    }

    public int getCenterContentLen() {
        return centerContentLen;
    }

    public void setCenterContentLen(int centerContentLen) {
        this.centerContentLen = centerContentLen;
    }

    public int getCenterSerno() {
        return centerSerno;
    }

    public void setCenterSerno(int centerSerno) {
        this.centerSerno = centerSerno;
    }

    public String getCenterDriverPhone() {
        return centerDriverPhone;
    }

    public void setCenterDriverPhone(String centerDriverPhone) {
        this.centerDriverPhone = centerDriverPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckNoCalc() {
        return checkNoCalc;
    }

    public void setCheckNoCalc(String checkNoCalc) {
        this.checkNoCalc = checkNoCalc;
    }

    @Override
    public String toString() {
        // Prints every field, including the phone number and message text, so any log line built
        // from it contains them.
        return "CenterResponse{" +
                "centerMsgID='" + centerMsgID + '\'' +
                ", centerContentLen=" + centerContentLen +
                ", centerSerno=" + centerSerno +
                ", centerDriverPhone='" + centerDriverPhone + '\'' +
                ", content='" + content + '\'' +
                ", checkNo='" + checkNo + '\'' +
                ", checkNoCalc='" + checkNoCalc + '\'' +
                '}';
    }
}
