/*
 * Only type is set at construction. The other fields are set according to type, and fields that go
 * unset stay 0 or null.
 */
package com.sd.xxlsj.bean.event;

/**
 * 下载事件：type 2 进度，3 完成，4 出错
 */
public class DownLoadEvent {
    private int type;
    private int process;        //进度百分比
    private String apk_path;    //下载完成的文件路径
    private String errorMsg;

    /**
     * Callers pair type with the matching setter: process for 2, apk_path for 3, errorMsg for 4.
     */
    public DownLoadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getApk_path() {
        return apk_path;
    }

    public void setApk_path(String apk_path) {
        this.apk_path = apk_path;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
