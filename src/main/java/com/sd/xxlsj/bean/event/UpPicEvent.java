/*
 * Reports a picture upload as a success flag and a description; callers read desc as the file name
 * only when the upload succeeded.
 */
package com.sd.xxlsj.bean.event;

/**
 * 图片上传结果，成功时 desc 为服务器保存的文件名
 */
public class UpPicEvent {
    private boolean success;
    private String desc;

    public UpPicEvent(boolean success, String desc) {
        this.success = success;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
