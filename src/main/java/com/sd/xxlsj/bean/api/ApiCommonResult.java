/*
 * Plain holder for a reply's status code, description and text payload; nothing is parsed here, so
 * callers decode the payload text themselves.
 */
package com.sd.xxlsj.bean.api;

/**
 * 通用返回：code、desc，data 为文本（列表时为单引号 JSON 数组文本）
 */
public class ApiCommonResult {

    private int code;
    private String desc;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
