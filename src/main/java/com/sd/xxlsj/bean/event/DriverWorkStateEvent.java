/*
 * Carries the inner DataBean of an ApiDriveWorkState rather than the whole object; the reference
 * is stored as given and can be replaced through setWorkState.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiDriveWorkState;

public class DriverWorkStateEvent {
    ApiDriveWorkState.DataBean workState;

    public DriverWorkStateEvent(ApiDriveWorkState.DataBean workState) {
        this.workState = workState;
    }

    public ApiDriveWorkState.DataBean getWorkState() {
        return workState;
    }

    public void setWorkState(ApiDriveWorkState.DataBean workState) {
        this.workState = workState;
    }
}
