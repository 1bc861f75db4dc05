/*
 * Wraps the driver info from a vehicle-type lookup so it can be posted as an event.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.DriverInfo;

/**
 * 司机车辆类型结果，info 为 null 表示获取失败
 */
public class DriverTypeEvent {
    private DriverInfo info;

    public DriverTypeEvent(DriverInfo info) {
        this.info = info;
    }

    public DriverInfo getInfo() {
        return info;
    }
}
