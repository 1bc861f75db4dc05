/*
 * Result holder with a status code, text data and a message. The no-argument constructor leaves
 * every field 0 or null for later setters; the full one fills all three at once.
 */
package com.sd.xxlsj.bean.api;

/**
 * 本地通用结果：code 1 为成功
 */
public class CommonResult {

    private int code;
    private String data;
    private String msg;

    public CommonResult() {
    }

    public CommonResult(int code, String data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
