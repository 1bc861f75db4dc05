/*
 * Performs the registration network calls without returning anything directly: each ApiWorks
 * callback becomes a typed event on the default EventBus, where RegisterPresenterImpl picks it up.
 * Response codes are mapped to success flags here, so the presenter only sees booleans and
 * messages. getYzm posts no event at all. upPic first converts the bitmap to a URL-encoded Base64
 * string on an RxJava io thread and then uploads that string.
 */
package com.sd.xxlsj.core.user.register;

import android.graphics.Bitmap;

import com.library.utils.Base64;
import com.library.utils.LogUtil;
import com.sd.xxlsj.bean.api.ApiCompanyList;
import com.sd.xxlsj.bean.api.ApiResult;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.bean.event.CompanyListEvent;
import com.sd.xxlsj.bean.event.PhoneUniEvent;
import com.sd.xxlsj.bean.event.RegisterEvent;
import com.sd.xxlsj.bean.event.UpPicEvent;
import com.sd.xxlsj.bean.event.YzmCheckEvent;
import com.sd.xxlsj.manger.api.ApiWorks;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterInterctorImpl implements RegisterInterctor {
    @Override
    public void getCompanyList() {
        ApiWorks.getCompanyListCt(new ApiWorks.ResponseListener<ApiCompanyList>() {
            @Override
            public void onResponse(ApiCompanyList apiCompanyList) {
                EventBus.getDefault().post(new CompanyListEvent(apiCompanyList));
            }
        });
    }

    @Override
    public void getYzm(String phone,String type) {
        // There is no callback, so the result of sending the code is not reported back.
        ApiWorks.sendAuthCode(phone,type);
    }

    @Override
    public void checkPhoneUni(String phone) {
        ApiWorks.isUniquePhone(phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult apiResult) {
                if(apiResult != null){
                    // Code 1 posts true and any other code posts false; the presenter sends a
                    // verification code only when the flag is false and otherwise shows the
                    // message.
                    if(apiResult.getCode() ==  1) {
                        EventBus.getDefault().post(new PhoneUniEvent(true,apiResult.getMsg()));
                    }else{
                        EventBus.getDefault().post(new PhoneUniEvent(false,apiResult.getMsg()));
                    }
                }else{
                    // A null reply also posts true, so the presenter shows this failure text and
                    // stops without sending a code.
                    EventBus.getDefault().post(new PhoneUniEvent(true,"验证手机号失败"));
                }
            }
        });
    }

    @Override
    public void checkYzm(String phone, String yzm,String type) {
        ApiWorks.checkYzm(phone, yzm,type, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult apiResult) {
                // Only code 1 passes; a null reply or any other code posts a fixed failure
                // message.
                if(apiResult != null && apiResult.getCode()==1){
                    EventBus.getDefault().post(new YzmCheckEvent(true,""));
                }else{
                    EventBus.getDefault().post(new YzmCheckEvent(false,"验证码验证失败"));
                }
            }
        });
    }

    @Override
    public void upPic(Bitmap bitmap) {
        // Encoding runs on an io scheduler thread, and the upload subscriber is observed on an io
        // thread too, so the ApiWorks call and its event start from there.
        Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                String imgBase64Str = "";
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Android ignores the quality value 60 for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
                    //将字节流转换成文本通信
                    //使用时一定别忘了URLENcoder
                    imgBase64Str = URLEncoder.encode(Base64.encode(baos.toByteArray()),"utf-8");

                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after an exception, in which case an empty string is uploaded;
                // onNext is called exactly once, and onCompleted is never called.
                subscriber.onNext(imgBase64Str);

            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action1<String>() {

            @Override
            public void call(String s) {
                ApiWorks.upImg(s, new ApiWorks.ResponseListener<CommonResult>() {
                    @Override
                    public void onResponse(CommonResult commonResult) {
                        if(commonResult != null) {
                            // Logged for every non-null reply, before the success check.
                            LogUtil.log("upimg","msg:"+commonResult.getMsg()+"code:"+commonResult.getCode()+"data:"+commonResult.getData());
                        }
                        if(commonResult != null && commonResult.getCode() == 1){
                            // On success, the reply's data field travels as the event text; the
                            // presenter stores that text in the field for the current step.
                            EventBus.getDefault().post(new UpPicEvent(true,commonResult.getData()));
                        }else{
                            EventBus.getDefault().post(new UpPicEvent(false,"图片上传失败"));
                        }
                    }
                });

            }
        });
    }

    @Override
    public void register(String phone, String pwd, String companyID, String name, String yybh, String carcode, String sfzh, String icon, String cyzgz, String sfz, String jsz, String yyz) {
        // The argument order differs from this method's own: companyID moves after icon when it is
        // passed to driverRegister3.
        ApiWorks.driverRegister3(phone,pwd,name,yybh,carcode,sfzh,icon,companyID,cyzgz,sfz,jsz,yyz, new ApiWorks.ResponseListener<ApiResult>() {
            @Override
            public void onResponse(ApiResult apiResult) {
                if(apiResult != null){
                    // Any result string without "US" counts as success; "US0021" contains it, so
                    // it falls through to the next check and reports success with a review
                    // message, while other "US" codes fail.
                    if(apiResult != null && apiResult.getResult().indexOf("US")< 0){
                        EventBus.getDefault().post(new RegisterEvent(true,"注册成功"));
                    }else if(apiResult != null && "US0021".equals(apiResult.getResult())){
                        EventBus.getDefault().post(new RegisterEvent(true,"账户信息审核中.."));
                    }else{
                        EventBus.getDefault().post(new RegisterEvent(false,"注册失败"));
                    }
                }else{
                    // A null reply is reported as a failure.
                    EventBus.getDefault().post(new RegisterEvent(false,"注册失败"));
                }
            }
        });
    }


}
