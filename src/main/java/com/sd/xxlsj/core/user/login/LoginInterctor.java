/*
 * Contract for the login network calls: credential check, then a driver-type lookup by work
 * number.
 */
package com.sd.xxlsj.core.user.login;

import com.library.mvp.MvpInteractor;

public interface LoginInterctor extends MvpInteractor {
    void login(String phone,String pwd);
    void getDriverType(String workNo);
}
