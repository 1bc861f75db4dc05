/*
 * Drives login as two chained requests. login validates and encrypts the password; the LoginEvent
 * reply stores the driver and triggers the driver-type lookup; the DriverTypeEvent reply merges
 * the type fields into that stored driver, persists it and tells the view. The handlers fire only
 * between init, which registers on EventBus, and destory. currentDriver is the state shared
 * between the two handlers.
 */
package com.sd.xxlsj.core.user.login;

import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.StringUtils;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.event.DriverTypeEvent;
import com.sd.xxlsj.bean.event.LoginEvent;
import com.sd.xxlsj.bean.event.TipEvent;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.ModuleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenterImpl extends MvpBasePresenter<LoginView,LoginInterctor> implements LoginPresenter {
    /**
     * Set by handLoginEvent and completed by handGetTypeEvent; null until the first login reply
     * arrives.
     */
    private DriverInfo currentDriver;
    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public LoginInterctor createInteractor() {
        return new LoginInterctorImpl();
    }

    /**
     * Declared without a thread mode, so EventBus runs it on the thread that posted the event,
     * which is the thread of the ApiWorks callback.
     */
    @Subscribe
    public void handGetTypeEvent(DriverTypeEvent driverTypeEvent){

        DriverInfo driverInfo = driverTypeEvent.getInfo();
        // Both the lookup result and the earlier login result are required; if either is missing,
        // the login fails with a tip and the loading dialog is closed.
        if(driverInfo != null && currentDriver != null) {
            // Only these four type and car fields come from the lookup; everything else keeps the
            // value returned by login.
            currentDriver.setDriverType(driverInfo.getDriverType());
            currentDriver.setDriverChildType(driverInfo.getDriverChildType());
            currentDriver.setTerminalType(driverInfo.getTerminalType());
            currentDriver.setCarID(driverInfo.getCarID());

            //保存用户信息
            AppManger.getInstance().loginSuccess(view.getContext(),currentDriver);
            view.hideLoadding();
            view.loginSuccess();
        }else{
            loginError("登陆失败!");
        }

    }

    @Subscribe
    public void handLoginEvent(LoginEvent loginEvent){
        DriverInfo driverInfo = loginEvent.getInfo();
        // A null login reply closes the loading dialog without a tip, because loginError skips
        // showTip for null.
        if(driverInfo == null){
            loginError(null);
        }else{
            currentDriver = driverInfo;
            // Second request; the loading dialog stays visible until the type reply arrives.
            getDriverType(driverInfo.getWorkNo());
        }
    }

    /**
     * Unlike the other handlers, this one is moved to the main thread before it touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handTipEvent(TipEvent event){
        view.showTip(event.getMsg());
    }

    /**
     * desc may be null or empty, which closes the dialog silently.
     */
    private void loginError(String desc){
        if(!StringUtils.isEmpty(desc)) {
            view.showTip(desc);
        }
        view.hideLoadding();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);

    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void login(String phone, String pwd) {
        // ModuleUtils checks return a message on failure and null when the input is valid; the
        // phone is checked first, so only one tip shows at a time.
        String msg = ModuleUtils.checkPhone(phone);
        if(msg != null){
            view.showTip(msg);
        }else{
            msg = ModuleUtils.checkPwd(pwd);
            if(msg != null){
                view.showTip(msg);
            }else{
                // Only the encrypted password is sent; the loading dialog opened next is closed by
                // one of the event handlers.
                String pwdjm = ModuleUtils.DesEncry(pwd);
                view.showLoadding("登录中，请稍候");
                interactor.login(phone,pwdjm);
            }
        }
    }
    @Override
    public void getDriverType(String workNO){
        interactor.getDriverType(workNO);
    }
}
