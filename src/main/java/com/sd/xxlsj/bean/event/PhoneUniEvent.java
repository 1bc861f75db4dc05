/*
 * Reports a phone-number registration check: a flag plus text that can be shown to the user.
 */
package com.sd.xxlsj.bean.event;

/**
 * 手机号是否已注册，desc 为提示
 */
public class PhoneUniEvent {
    private boolean uni;
    private String desc;

    public PhoneUniEvent(boolean uni, String desc) {
        this.uni = uni;
        this.desc = desc;
    }

    public boolean isUni() {
        return uni;
    }

    public String getDesc() {
        return desc;
    }
}
