package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 中心取消订单
 */
public class CmdZxQxDdResponse extends CmdContentBase {
    private String orderSno;

    public String getOrderSno() {
        return orderSno;
    }

    public void setOrderSno(String orderSno) {
        this.orderSno = orderSno;
    }

    @Override
    public String toString() {
        return "CmdZxQxDdResponse{" +
                "orderSno='" + orderSno + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        // Fixed action name for centre cancellation; keep it unique among the subclasses.
        return Constants.ACTION_CONTROL_RESPONSE_ZXQXDD;
    }
}
