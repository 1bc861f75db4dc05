/*
 * Screen callbacks for registration: dialogs, tips, step switching, the company list and the
 * prompt for the next picture.
 */
package com.sd.xxlsj.core.user.register;

import com.library.mvp.MvpView;

public interface RegisterView extends MvpView {
    void registerSucess();
    void getYzmStart();
    void showLoadding(String desc);
    void hideLoadding();
    void showTip(String desc);
    void showStep1();
    void showStep2();
    void showStep3();
    void refreshCompanyList(String[] companys);
    void refreshPzDesc(String desc);
}
