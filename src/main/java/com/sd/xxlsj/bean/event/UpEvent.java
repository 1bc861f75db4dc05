/*
 * Wraps the full ApiUpVersion response, unlike UpAppEvent, which carries only its VersionEntity
 * and a mode.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiUpVersion;

public class UpEvent {

    public UpEvent(ApiUpVersion apiUpVersion) {
        this.apiUpVersion = apiUpVersion;
    }

    private ApiUpVersion apiUpVersion;

    public ApiUpVersion getApiUpVersion() {
        return apiUpVersion;
    }

    public void setApiUpVersion(ApiUpVersion apiUpVersion) {
        this.apiUpVersion = apiUpVersion;
    }
}
