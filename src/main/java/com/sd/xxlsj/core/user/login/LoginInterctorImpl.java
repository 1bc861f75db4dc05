/*
 * Runs each login request through ApiWorks and republishes the callback result on the default
 * EventBus instead of returning it, so results reach LoginPresenterImpl, which subscribes to both
 * event types.
 */
package com.sd.xxlsj.core.user.login;

import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.event.DriverTypeEvent;
import com.sd.xxlsj.bean.event.LoginEvent;
import com.sd.xxlsj.manger.api.ApiWorks;

import org.greenrobot.eventbus.EventBus;

public class LoginInterctorImpl implements LoginInterctor {
    @Override
    public void login(String phone,String pwd) {
        ApiWorks.login(phone, pwd, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo driverInfo) {
                // The DriverInfo is wrapped unchecked; the presenter's handlers treat a null one
                // as a failed login.
                EventBus.getDefault().post(new LoginEvent(driverInfo));
            }
        });
    }

    @Override
    public void getDriverType(String workNo) {
        ApiWorks.getCarType(workNo, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo driverInfo) {
                EventBus.getDefault().post(new DriverTypeEvent(driverInfo));
            }
        });

    }


}
