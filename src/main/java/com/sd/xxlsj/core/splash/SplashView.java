/*
 * Callbacks the splash presenter uses to drive the screen, plus the two destination codes that
 * splashFinish accepts.
 */
package com.sd.xxlsj.core.splash;

import com.library.mvp.MvpView;
import com.sd.xxlsj.bean.api.ApiUpVersion;

public interface SplashView extends MvpView {
    int TYPE_LOGIN=0;
    int TYPE_Main=1;
    void showUpAppTip(ApiUpVersion.VersionEntity versionEntity, boolean isForce);
    void showDowning(int process);
    void downFinish(String apk_path);
    void downError();

    void splashFinish(int type);
}
