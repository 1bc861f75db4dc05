/*
 * Wraps one ApiDriverSr reference; the field is package-private, so classes in this package can
 * also reach it directly.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiDriverSr;

public class DriverIncomeEvent {
    ApiDriverSr info;

    public DriverIncomeEvent(ApiDriverSr info) {
        this.info = info;
    }

    public ApiDriverSr getInfo() {
        return info;
    }

    public void setInfo(ApiDriverSr info) {
        this.info = info;
    }
}
