package com.sd.xxlsj.bean.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 通用返回：code、msg 与 data 列表，data 的元素类型由 fromJson 给出
 */
public class ApiResultCommon<T> {

    private int code;
    private String msg;
    private List<T> data;

    /**
     * 解析失败返回 null
     */
    public static <T> ApiResultCommon<T> fromJson(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(ApiResultCommon.class, clazz).getType();
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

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
