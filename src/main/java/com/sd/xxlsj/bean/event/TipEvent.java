/*
 * Wraps one message string so it can be posted as an event.
 */
package com.sd.xxlsj.bean.event;

/**
 * 提示信息
 */
public class TipEvent {
    private String msg;

    public TipEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
