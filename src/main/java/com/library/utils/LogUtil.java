/*
 * Writes info-level (log) and debug-level (log_d) messages through android.util.Log; the Class
 * overloads use the class's simple name as the tag.
 */
package com.library.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), msg);
    }

    public static void log_d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log_d(Class<?> clazz, String msg) {
        Log.d(clazz.getSimpleName(), msg);
    }
}
