/*
 * Turns JSON text into an object, or into a list of one element type, through a single shared
 * Gson. It returns null instead of throwing on empty text or a parse failure, so callers must
 * handle null.
 */
package com.sd.xxlsj.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.library.utils.StringUtils;

import java.io.StringReader;
import java.util.List;

/**
 * Gson 解析工具
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * 解析对象，空串或解析失败返回 null
     */
    public static <T> T getObj(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析数组，宽松模式（接受单引号），空串或解析失败返回 null
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            // List<T> is erased at runtime, so the list type is built from clazz; lenient reading
            // lets single-quoted text, as munged replies carry, parse.
            return gson.fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
