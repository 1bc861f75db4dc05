/*
 * Actions the home page asks of its presenter; call init first and destory last.
 */
package com.sd.xxlsj.core.main;

import com.library.mvp.MvpPresenter;

public interface MainPresenter extends MvpPresenter {
    void init();
    void destory();

    void getSjSr();

    void getDriverStatus();
}
