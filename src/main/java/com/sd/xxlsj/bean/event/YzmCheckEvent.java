/*
 * Reports a verification-code check as a pass flag plus a description for the user.
 */
package com.sd.xxlsj.bean.event;

/**
 * 验证码校验结果
 */
public class YzmCheckEvent {
    private boolean pass;
    private String desc;

    public YzmCheckEvent(boolean pass, String desc) {
        this.pass = pass;
        this.desc = desc;
    }

    public boolean isPass() {
        return pass;
    }

    public String getDesc() {
        return desc;
    }
}
