/*
 * Connects the splash view to its interactor: view requests are forwarded to the interactor, and
 * results come back as EventBus events that the two @Subscribe handlers translate into SplashView
 * calls. sub must be called before results are expected, and unSub once they are no longer wanted,
 * because registration is what lets the handlers receive events. checkLogin works without the
 * interactor, restoring a cached driver from local storage.
 */
package com.sd.xxlsj.core.splash;

import android.content.Context;

import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.FileUtils;
import com.library.utils.SpUtils;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiUpVersion;
import com.sd.xxlsj.bean.event.DownLoadEvent;
import com.sd.xxlsj.bean.event.UpEvent;
import com.sd.xxlsj.manger.AppManger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashPresenterImpl extends MvpBasePresenter<SplashView, SplashInteractor> implements SplashPresenter {
    /**
     * Fixed download directory under the SD card root, evaluated once when the class loads.
     */
    private static final String APK_PATH= FileUtils.getSDCardPath()+ File.separator+"rrcx"+File.separator+"tmp";
    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public SplashInteractor createInteractor() {
        return new SplashInteractorImpl();
    }

    @Override
    public void checkAppVersion() {
        interactor.checkAppVersion();
    }

    @Override
    public void downApp(String apkUrl) {
        interactor.downApp(apkUrl,APK_PATH);
    }

    @Override
    public void checkLogin(Context context) {
        // The key of the remembered driver is read from shared preferences and used to look up the
        // cached DriverInfo; a hit logs the driver in and opens the main screen, and anything else
        // opens login.
        String user_key = (String) SpUtils.getParam(context, Constants.SP_DRIVER_REMBER, "");
        DriverInfo driverInfo = (DriverInfo) AppManger.getInstance().getAcacheByKey(user_key);
        if (driverInfo != null) {
            AppManger.getInstance().loginSuccess(context, driverInfo);
            view.splashFinish(SplashView.TYPE_Main);
        }else{
            view.splashFinish(SplashView.TYPE_LOGIN);
        }
    }

    @Override
    public void sub() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unSub() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handDownLoadEvent(DownLoadEvent downLoadEvent){
        // Type codes match those posted by SplashInteractorImpl: 2 for progress, 3 for finished
        // with a path, 4 for error.
        if(downLoadEvent.getType()==1){

        }else if(downLoadEvent.getType()==2){
            view.showDowning(downLoadEvent.getProcess());
        }else if(downLoadEvent.getType()==3){
            view.downFinish(downLoadEvent.getApk_path());
        }else if(downLoadEvent.getType()==4){
            view.downError();
        }
    }

    @Subscribe
    public void handUpEvent(UpEvent upEvent){
        ApiUpVersion apiUpVersion=upEvent.getApiUpVersion();
        if(apiUpVersion!=null){
            // Only the first data entry is used, and isUpdate 1 makes the update forced; a code
            // other than 1 or an empty list is reported as no update, sending the view to the
            // login check.
            if(apiUpVersion.getCode()==1&&apiUpVersion.getData().size()>0){
                ApiUpVersion.VersionEntity versionEntity=apiUpVersion.getData().get(0);
                if(versionEntity.getIsUpdate()==1){
                    view.showUpAppTip(versionEntity,true);
                }else{
                    view.showUpAppTip(versionEntity,false);
                }
            }else{
                view.showUpAppTip(null,true);
            }
        }
    }
}
