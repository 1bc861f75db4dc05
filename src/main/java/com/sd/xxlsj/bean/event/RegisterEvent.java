/*
 * Reports a registration attempt as a success flag plus a description that can be displayed.
 */
package com.sd.xxlsj.bean.event;

/**
 * 注册结果
 */
public class RegisterEvent {
    private boolean success;
    private String desc;

    public RegisterEvent(boolean success, String desc) {
        this.success = success;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
