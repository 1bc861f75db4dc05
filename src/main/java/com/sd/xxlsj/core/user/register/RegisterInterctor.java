/*
 * Declares the registration steps: company list, verification-code request and check,
 * phone-uniqueness check, picture upload and the final registration call. Every method returns
 * void, so results must reach callers by some other path.
 */
package com.sd.xxlsj.core.user.register;

import android.graphics.Bitmap;

import com.library.mvp.MvpInteractor;

public interface RegisterInterctor extends MvpInteractor {
    void getCompanyList();

    void getYzm(String phone, String type);

    void checkPhoneUni(String phone);

    void checkYzm(String phone, String yzm, String type);

    void upPic(Bitmap bitmap);

    void register(String phone, String pwd, String companyID, String name, String yybh, String carcode, String sfzh, String icon, String cyzgz, String sfz, String jsz, String yyz);
}
