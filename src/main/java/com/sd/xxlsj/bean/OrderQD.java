/*
 * Tracks one incoming order offered for grabbing. It holds the CmdXDResponse payload, the time the
 * order was placed, and two flags: whether it is in grab state and whether it is the one currently
 * shown. Both flags start false.
 */
package com.sd.xxlsj.bean;

import com.sd.xxlsj.bean.control.CmdXDResponse;

/**
 * @des 抢单
 */
public class OrderQD {
    /**
     * 是否是抢单状态
     */
    private boolean isQd = false;
    /**
     * 下单时间
     */
    private long xdTime;
    /**
     * 信息
     */
    private CmdXDResponse xdResponse;
    /**
     * 是否当前正在展示的
     */
    private boolean isCurrentShow = false;

    /**
     * Leaves xdResponse null and xdTime 0 until the setters are called.
     */
    public OrderQD() {
    }

    /**
     * Sets only the time and payload; both flags stay false.
     */
    public OrderQD(long xdTime, CmdXDResponse xdResponse) {
        this.xdTime = xdTime;
        this.xdResponse = xdResponse;
    }

    public boolean isQd() {
        return isQd;
    }

    public void setQd(boolean qd) {
        isQd = qd;
    }

    public long getXdTime() {
        return xdTime;
    }

    public void setXdTime(long xdTime) {
        this.xdTime = xdTime;
    }

    public CmdXDResponse getXdResponse() {
        return xdResponse;
    }

    public void setXdResponse(CmdXDResponse xdResponse) {
        this.xdResponse = xdResponse;
    }

    public boolean isCurrentShow() {
        return isCurrentShow;
    }

    public void setCurrentShow(boolean currentShow) {
        isCurrentShow = currentShow;
    }

    /**
     * Embeds xdResponse through its own toString, or the word null when unset.
     */
    @Override
    public String toString() {
        return "OrderQD{" +
                "isQd=" + isQd +
                ", xdTime=" + xdTime +
                ", xdResponse=" + xdResponse +
                ", isCurrentShow=" + isCurrentShow +
                '}';
    }
}
