/*
 * Wraps the driver info returned by a login so it can be posted as an event.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.DriverInfo;

/**
 * 登录结果，info 为 null 表示登录失败
 */
public class LoginEvent {
    private DriverInfo info;

    public LoginEvent(DriverInfo info) {
        this.info = info;
    }

    public DriverInfo getInfo() {
        return info;
    }
}
