/*
 * Sets up app-wide services once per process and tracks whether any activity is on screen.
 * onCreate skips all setup inside the LeakCanary analyzer process. Otherwise init runs the crash
 * handler, app manager, map SDK, speech engine, image loader and main-service binding only when
 * AppUtils reports the app's own process. The downloader and push SDK are initialised either way.
 * The lifecycle listener counts started activities, flips isForeground, and re-initialises push
 * when the app returns from background. mainService is filled in later, when the bind completes.
 */
package com.sd.xxlsj.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.library.utils.AppException;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.manger.service.MainService;
import com.sd.xxlsj.utils.UIHelper;
import com.squareup.leakcanary.LeakCanary;

/**
 * @des 全局Application类，程序入口
 */
public class BaseApplication extends Application{

    /**
     * Set only inside init's app-process branch, so getInstance returns null in other processes or
     * before onCreate has run.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Number of activities that have passed onStart but not onStop; when it reaches zero in
     * onActivityStopped, the app counts as backgrounded.
     */
    private int activityCount = 0;
    /**
     * Starts true so the very first onActivityStarted does not re-initialise push.
     */
    public boolean isForeground = true;
    /**
     * 主服务
     */
    public MainService mainService;


    @Override
    public void onCreate() {
        super.onCreate();

        // LeakCanary does its heap analysis in a separate process; skipping setup there keeps the
        // SDKs and service binding out of that process.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
            //初始化
            init();
            //生命周期
            addListeners();
        }
    }

    /**
     * @des 初始化
     */
    private void init() {
        //判断是否是当前APP进程
        if (AppUtils.isProcessRunning(getApplicationContext())) {
            LogUtil.log("app", "全局初始化！");
            instance = this;
            //异常捕获模块
            AppException.getInstance().init(getApplicationContext());
            //应用管理
            AppManger.getInstance().init(getApplicationContext());
            //Baidu 地图初始化
            SDKInitializer.initialize(getApplicationContext());
            //语音初始化
            TtsManger.getInstance().init(getApplicationContext());
            TtsManger.getInstance().start();
            //imageloader
            UIHelper.initImageLoader(getApplicationContext());
            //启动主服务
            bindMainService();
        }
        // Sits outside the process check, so it runs in every process that reaches init.
        FileDownloader.init(getApplicationContext());
        //推送初始化与注册
        LogUtil.log("push", "推送初始化_application");
        PushManager.getInstance().initialize(getApplicationContext(), null);
    }

    /**
     * Binding is skipped only when an instance is already held and the service is reported
     * running. Otherwise it binds with BIND_AUTO_CREATE, which creates the service if needed.
     * mainService stays null until onServiceConnected fires later on the main thread, so code
     * running right after this call cannot rely on it.
     */
    public void bindMainService() {
        //启动主服务
        if (mainService != null && AppUtils.isServiceRunning(getApplicationContext(), MainService.class.getName())) {
            LogUtil.log_d(BaseApplication.class, "主服务已经启动，无须再启动");
        } else {
            ServiceConnection serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    LogUtil.log_d(BaseApplication.class, "主服务启动，绑定成功！");
                    // The cast assumes the binder is a MainService.LocalBinder; any other binder
                    // type would throw ClassCastException here.
                    mainService = ((MainService.LocalBinder) service).getMainService();
                }
                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            final Intent i = new Intent(getApplicationContext(), MainService.class);
            bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 监听Activity状态
     */
    private void addListeners() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                    // Only a return from zero visible activities re-runs push setup. For example,
                    // A starts (count 1), B starts (2), then A stops (1), and isForeground never
                    // turns false.
                    if (!isForeground) {
                        LogUtil.log("push", "程序从后台切换回前台，重新初始化个推");
                        //重新初始化
                        PushManager.getInstance().initialize(getApplicationContext(), null);
                    }
                isForeground = true;
                activityCount += 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Updated on every resume, so the stored current activity follows whichever one
                // came to the top last.
                ActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount -= 1;
                // With two started activities, stopping one leaves 1 and the app stays in the
                // foreground. Stopping the last gives 0 and marks background, which the next
                // onActivityStarted detects.
                if (activityCount == 0) {
                    isForeground = false;
                }
                LogUtil.log("app", "当前程序是否在前台：" + isForeground);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
