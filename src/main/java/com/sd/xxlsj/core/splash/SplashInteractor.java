/*
 * Background work for the splash screen: version lookup and APK download.
 */
package com.sd.xxlsj.core.splash;

import com.library.mvp.MvpInteractor;

public interface SplashInteractor extends MvpInteractor {
    void checkAppVersion();

    void downApp(String apkUrl, String apkPath);//下载apk
}
