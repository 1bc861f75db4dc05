/*
 * Screen operations the login presenter calls, including the Context used to persist the logged-in
 * driver.
 */
package com.sd.xxlsj.core.user.login;

import android.content.Context;

import com.library.mvp.MvpView;

public interface LoginView extends MvpView {
    void showLoadding(String desc);
    void hideLoadding();
    void showTip(String desc);
    Context getContext();
    void loginSuccess();
}
