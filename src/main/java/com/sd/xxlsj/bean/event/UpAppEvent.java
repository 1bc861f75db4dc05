/*
 * Pairs an update mode with version details. The constants give 0 for no update, 1 for an optional
 * update and 2 for a forced one, but the constructor accepts any int and any info, including null.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiUpVersion;

public class UpAppEvent {
    public  static final  int APP_UPDATE_NEED=1;//需要升级
    public  static final  int APP_UPDATE_NO=0;//不需要升级
    public  static final  int APP_UPDATE_FORCE=2;//强制升级


    private int mode;
    private ApiUpVersion.VersionEntity info;

    public UpAppEvent(int mode, ApiUpVersion.VersionEntity info) {
        this.mode = mode;
        this.info = info;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ApiUpVersion.VersionEntity getInfo() {
        return info;
    }

    public void setInfo(ApiUpVersion.VersionEntity info) {
        this.info = info;
    }

}
