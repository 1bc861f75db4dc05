/*
 * Carries a single order serial number as its whole payload and reports a fixed broadcast action
 * through CmdContentBase, so receivers tell it apart from the other single-order messages by that
 * action alone.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 确认查看上车地点
 */
public class CmdQrCkScResponse extends CmdContentBase {
    private String orderSno;

    public String getOrderSno() {
        return orderSno;
    }

    public void setOrderSno(String orderSno) {
        this.orderSno = orderSno;
    }

    @Override
    public String toString() {
        return "CmdQrCkScResponse{" +
                "orderSno='" + orderSno + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_QRCKSC;
    }
}
