/*
 * Resets a forgotten password in two steps on one screen. Step one checks the phone number through
 * the API, sends a verification code and locks the code button for a 60-second countdown, then
 * verifies the entered code. On success the first panel is hidden and the second shown. Step two
 * takes the new password twice and, if the entries match, sends it with the phone number. Success
 * returns RESULT_OK to the caller and closes the activity.
 */
package com.sd.xxlsj.core.user.forgetpwd;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.api.ApiWorks;

public class UserForgetPwdActivity extends BaseActivity {
    @BindView(R.id.forgetpwd_step1)LinearLayout ll_step1;
    @BindView(R.id.forgetpwd_step2)LinearLayout ll_step2;
    @BindView(R.id.forgetpwd_phone)ClearEditText et_phone;
    @BindView(R.id.forgetpwd_yzm)ClearEditText et_yzm;
    @BindView(R.id.forgetpwd_newpwd)ClearEditText et_pwdn;
    @BindView(R.id.forgetpwd_newpwd2)ClearEditText et_pwdqr;

    @BindView(R.id.forgetpwd_getyzm)Button bt_getyzm;
    /**
     * Set by clickYzm and clickNext from the phone field; resetPwd sends this value rather than a
     * fresh read of the field.
     */
    String phone;
    @Override
    public int getLayoutID() {
        return R.layout.aty_user_forgetpwd;
    }

    @Override
    public void init() {
        initHandler();

        ((TextView)findViewById(R.id.title_title)).setText("忘记密码");

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the activity is destroyed.
        countDownTimer.cancel();
    }

    @OnClick(R.id.forgetpwd_getyzm)
    public void clickYzm(){
        phone=et_phone.getText().toString().trim();
        // Both an empty number and one rejected by the phone pattern stop here, before any request
        // is made.
        if(StringUtils.isEmpty(phone)||!RegexUtils.isPhoneNo(phone)){
            displayShort(getString(R.string.qingshuruzhengquedeshoujihaoma));
            return;
        }
        checkPhoneUni(phone);
    }
    @OnClick(R.id.forgetpwd_next)
    public void clickNext(){
        phone=et_phone.getText().toString().trim();
        if(StringUtils.isEmpty(phone)||!RegexUtils.isPhoneNo(phone)){
            displayShort(getString(R.string.qingshuruzhengquedeshoujihaoma));
            return;
        }
        // Only emptiness is checked locally; whether the code is valid is left to the server.
        String code=et_yzm.getText().toString().trim();
        if(StringUtils.isEmpty(code)){
            displayShort(getString(R.string.qingshuruzhengquedeyanzhengma));
            return;
        }
        //验证验证码
        checkYzm();
    }
    @OnClick(R.id.forgetpwd_qrxg)
    public void clickQrxg(){
        String pwdn=et_pwdn.getText().toString().trim();
        String pwdqr=et_pwdqr.getText().toString().trim();
        // An empty new password, or a confirmation that differs, keeps the user on step two with a
        // message.
        if(StringUtils.isEmpty(pwdn)||!pwdn.equals(pwdqr)){
            displayShort(getString(R.string.qingshuruzhegnquedemima));
            return;
        }
        //重置密码
        resetPwd(pwdn);
    }

    /**
     * 检查手机号唯一性
     * @param phone
     */
    private void checkPhoneUni(final String phone) {
        showProDialog(null,getString(R.string.jianceshoujihaoshifouzhuce));
        ApiWorks.isUniquePhone(phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult commonResult) {
                disProDialog();
                if(commonResult!=null){
                    // A result code of 1 lets the flow continue, and any other code shows the
                    // server's message; a null result only closes the progress dialog.
                    if(commonResult.getCode()==1){
                        //发送验证码并开始倒计时
                        ApiWorks.sendAuthCode(phone,"0");
                        countDownTimer.start();

                    }else{
                        displayShort(commonResult.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Runs for 60 seconds with a tick each second; each tick disables the button and shows whole
     * seconds left (42500 ms left shows 42 plus the seconds suffix), and finishing re-enables it
     * with the get-code label.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_getyzm.setEnabled(false);
            bt_getyzm.setText(millisUntilFinished/1000+getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            bt_getyzm.setEnabled(true);
            bt_getyzm.setText(getString(R.string.huoquyanzhengma));
        }
    };
    /**
     * 校验验证码
     */
    private void checkYzm() {
        showProDialog(null,getString(R.string.qiaoyanyanzhengma));
        String phone=et_phone.getText().toString().trim();
        String code=et_yzm.getText().toString().trim();
        ApiWorks.checkYzm(phone,code,"0", new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult commonResult) {
                disProDialog();
                if(commonResult!=null&&commonResult.getCode()==1){
                    //验证码校验成功
                    ll_step1.setVisibility(View.GONE);
                    ll_step2.setVisibility(View.VISIBLE);
                }else{
                    displayShort(getString(R.string.yanzhegnmajiaoyanshibai));
                }
            }
        });
    }

    private void resetPwd(String pwd) {
        ApiWorks.resetPwd(pwd,phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult commonResult) {
                if(commonResult!=null&&commonResult.getCode()==1){
                    displayShort(getString(R.string.mimachongzhichenggong));
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    displayShort("密码重置失败 ");
                }
            }
        });
    }
}
