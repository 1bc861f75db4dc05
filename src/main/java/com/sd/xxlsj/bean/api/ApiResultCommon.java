/*
 * Decodes a code/msg/list reply into a list whose element type is given at call time.
 */
package com.sd.xxlsj.bean.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 通用返回：与 ApiCommonT 同形（code、msg 与 data 列表），data 的元素类型由 fromJson 给出
 */
public class ApiResultCommon<T> extends ApiCommonT<T> {

    /**
     * 解析失败返回 null
     */
    public static <T> ApiResultCommon<T> fromJson(String json, Class<T> clazz) {
        // Builds the type ApiResultCommon<clazz> at run time, because type erasure would leave
        // Gson decoding list elements as generic maps.
        Type type = TypeToken.getParameterized(ApiResultCommon.class, clazz).getType();
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
