/*
 * Registration actions in the order the screen uses them: getYzm, then doStep1, doStep2 and
 * repeated doStep3 calls, all between init and destory.
 */
package com.sd.xxlsj.core.user.register;

import android.graphics.Bitmap;

import com.library.mvp.MvpPresenter;

interface RegisterPresenter extends MvpPresenter {
    void init();
    void destory();
    void getYzm(String phone);
    void doStep1(String phone,String yzm,String pwd,boolean xyChecked);
    void doStep2(String name,String yyzgz,String carlic,String sfzid,int company_pos,Bitmap bitmap);
    void doStep3(Bitmap bitmap);
    void upPic(Bitmap bitmap);
}
