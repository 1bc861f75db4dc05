/*
 * Holds one Activity reference in a singleton created on the first getInstance call; callers set
 * and read the reference, and it stays null until the first set.
 */
package com.sd.xxlsj.base;

import android.app.Activity;

/**
 * @des 记录当前在前台的Activity
 */
public class ActivityManager {
    private static ActivityManager instance;

    /**
     * 最近一次 onResume 的Activity，没有时为 null
     */
    private Activity currentActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }
}
