/*
 * Drives the startup screen: on creation it requests location, network, phone-state and storage
 * permissions, and once they are granted asks the presenter to check for a newer app version. The
 * presenter answers through the SplashView callbacks. These either show an update dialog, relay
 * download progress and install the finished package, or route to the login or main screen and
 * close this activity. The presenter listens on EventBus only between onStart and onStop, so
 * results posted while the activity is stopped do not reach it.
 */
package com.sd.xxlsj.core.splash;

import android.Manifest;
import android.view.View;

import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.weiget.UpAppDlg;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.bean.api.ApiUpVersion;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.UIHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.Observer;

public class AppSplashActivity extends MvpActivity<SplashPresenter> implements SplashView {
    /**
     * Stays null until showUpAppTip receives a version, which is why the download callbacks test
     * it before use.
     */
    private UpAppDlg upVersionDlg;
    @Override
    public int getLayoutID() {
        return R.layout.aty_app_splash;
    }

    @Override
    public void initM() {
        checkPermissions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.sub();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unSub();
    }

    private void checkPermissions() {
        // With several permissions the request emits a single Boolean that is true only if every
        // listed permission is granted; a denial ends the flow here with a message, with no
        // version check and no navigation.
        RxPermissions.getInstance(this).request(
                Manifest.permission.ACCESS_COARSE_LOCATION
                ,Manifest.permission.ACCESS_FINE_LOCATION
                ,Manifest.permission.ACCESS_WIFI_STATE
                ,Manifest.permission.ACCESS_NETWORK_STATE
                ,Manifest.permission.CHANGE_WIFI_STATE
                ,Manifest.permission.READ_PHONE_STATE
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                LogUtil.log("debug","权限:"+e.toString());
            }
            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    //检查app最新版本
                    presenter.checkAppVersion();
                }else{
                    LogUtil.log("debug","权限不被允许");
                    displayShort("定位相关被禁止，请关闭应用，并前往设置-应用管理-权限管理开启");
                }
            }
        });
    }

    @Override
    public SplashPresenterImpl createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void showUpAppTip(ApiUpVersion.VersionEntity versionEntity, boolean isForce) {
        // A null entry means no update is needed, so the flow moves straight to the stored-login
        // check.
        if(versionEntity==null){
            //无版本更新
            presenter.checkLogin(this);
        }else{
            upVersionDlg = UIHelper.getUpVersionDlg(this);
            // With isForce true, the first and third listeners do nothing, so the dialog offers no
            // way forward except downloading; otherwise they continue to the login check.
            upVersionDlg.setCommon(versionEntity.getVersionNO(), "", versionEntity.getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isForce) {
                        //不强制更新
                        presenter.checkLogin(AppSplashActivity.this);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upVersionDlg.showProcess();
                    presenter.downApp(versionEntity.getAndroidurl());
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isForce) {
                        //不强制更新
                        presenter.checkLogin(AppSplashActivity.this);
                    }
                }
            });
            // Touches outside the dialog must not dismiss it, or a forced update could be skipped
            // that way.
            upVersionDlg.setCanceledOnTouchOutside(false);
            upVersionDlg.show();
        }
    }

    @Override
    public void showDowning(int process){
        if(upVersionDlg!=null){
            upVersionDlg.refreshProcess(process);
        }
    }

    @Override
    public void downFinish(String apk_path) {
        if(upVersionDlg!=null){
            upVersionDlg.dismiss();
        }
        // The activity finishes right after handing the package to the installer, so the splash
        // screen is not left behind it.
        AppUtils.installApk(new File(apk_path),this);
        finish();
    }

    @Override
    public void downError() {
        if(upVersionDlg!=null){
            upVersionDlg.dismiss();
        }
        // Running the version check again reopens the update dialog, so the user can retry the
        // download.
        displayShort("下载失败，请重试");
        //重新检查版本，再次提示更新
        presenter.checkAppVersion();
    }

    @Override
    public void splashFinish(int type) {
        // Any other type only closes this activity without opening another screen.
        if(type==TYPE_LOGIN){
            IntentUtils.goLoginPage(this);
        }else if(type==TYPE_Main){
            IntentUtils.goMainActivity(this,0);
        }
        finish();
    }
}
