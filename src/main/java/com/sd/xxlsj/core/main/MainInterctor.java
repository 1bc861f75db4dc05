/*
 * Declares the two server requests the home page makes for a driver id.
 */
package com.sd.xxlsj.core.main;

import com.library.mvp.MvpInteractor;

public interface MainInterctor extends MvpInteractor {

    void getSjSr(String dirverId);

    void getDriverStatus(String dirverId);
}
