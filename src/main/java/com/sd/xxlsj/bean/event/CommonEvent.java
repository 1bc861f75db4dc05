/*
 * The params map is stored by reference without a copy, so later changes by the sender show
 * through getParams.
 */
package com.sd.xxlsj.bean.event;

import java.util.Map;

/**
 * 通用事件：mode 区分用途（0 刷新司机信息，1 预约单提醒），params 为附带参数
 */
public class CommonEvent {
    private int mode;
    private Map<String, Object> params;

    public CommonEvent(int mode, Map<String, Object> params) {
        this.mode = mode;
        this.params = params;
    }

    public int getMode() {
        return mode;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
