/*
 * Actions the login screen calls; init must run before login so the presenter's event handlers are
 * registered.
 */
package com.sd.xxlsj.core.user.login;

import com.library.mvp.MvpPresenter;

interface LoginPresenter extends MvpPresenter {
    void init();
    void destory();
    void login(String phone,String pwd);
    void getDriverType(String workNo);
}
