/*
 * Carries the platform's general reply to an earlier message: the message ID and serial number it
 * answers, and an integer result code. Through CmdContentBase it names the broadcast action that
 * receivers of this reply listen for.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 平台通用应答内容
 */
public class CmdCommonResponse extends CmdContentBase {
    private String msgID;
    private int msgSerno;           //原消息流水号
    private int result;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public int getMsgSerno() {
        return msgSerno;
    }

    public void setMsgSerno(int msgSerno) {
        this.msgSerno = msgSerno;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CmdCommonResponse{" +
                "msgID='" + msgID + '\'' +
                ", msgSerno=" + msgSerno +
                ", result=" + result +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        // The action is fixed for every common reply, whatever the result value.
        return Constants.ACTION_CONTROL_RESPONSE_COMMON;
    }
}
