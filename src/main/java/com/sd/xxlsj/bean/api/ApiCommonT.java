/*
 * Generic reply holder whose list payload is typed by T. It has only getters and setters, so any
 * field missing from the input stays 0 or null.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

/**
 * 推送服务通用返回：code、msg 与 data 列表
 */
public class ApiCommonT<T> {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
