/*
 * Content for a forced off-duty order, holding only a reason string and the broadcast action used
 * to deliver it.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 强制司机下班
 */
public class CmdQzXbResponse extends CmdContentBase {
    private String reasonDesc;    //原因

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    @Override
    public String toString() {
        return "CmdQzXbResponse{" +
                "reasonDesc='" + reasonDesc + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        // The same action for every instance.
        return Constants.ACTION_CONTROL_RESPONSE_QZXB;
    }
}
