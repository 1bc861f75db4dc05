/*
 * Callbacks MainPresenterImpl uses to update or close the home page; AppHomeActivity implements
 * them.
 */
package com.sd.xxlsj.core.main;

import com.library.mvp.MvpView;
import com.sd.xxlsj.bean.DriverInfo;

public interface MainView extends MvpView {
    void finishAty();

    void refreshDriverInfoView(DriverInfo driverInfo);

    void refreshSr(String sjSr);

    void showLoginView();

    void refreshWorkState(String workState);
}
