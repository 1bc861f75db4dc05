/*
 * Operations the splash activity asks for: version check, APK download, login routing and EventBus
 * subscription.
 */
package com.sd.xxlsj.core.splash;

import android.content.Context;

import com.library.mvp.MvpPresenter;

interface SplashPresenter extends MvpPresenter {
    void checkAppVersion();
    void downApp(String apkUrl);
    void checkLogin(Context context);
    void sub();
    void unSub();
}
