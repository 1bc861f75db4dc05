/*
 * Logs any exception no thread catches, then passes it on to whichever default handler was
 * installed before init. Calling init again keeps the first saved handler instead of chaining the
 * handler to itself.
 */
package com.library.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局未捕获异常处理：记录日志后交给原来的处理器
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static AppException instance;

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private AppException() {
    }

    public static synchronized AppException getInstance() {
        if (instance == null) {
            instance = new AppException();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复初始化时不能把自己当成原处理器
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("AppException", "未捕获异常，线程：" + thread.getName(), ex);
        // Without an earlier handler, the crash is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
