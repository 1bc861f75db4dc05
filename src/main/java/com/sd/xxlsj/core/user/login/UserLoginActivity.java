/*
 * Login screen that binds the phone and password fields, forwards button and keyboard actions to
 * the presenter, and implements LoginView for loading, tips and navigation. The presenter is
 * registered for events in initM and unregistered in onDestroy, which brackets every login
 * attempt.
 */
package com.sd.xxlsj.core.user.login;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.SpUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.utils.IntentUtils;

public class UserLoginActivity extends MvpActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.login_input_phone)
    ClearEditText et_phone;
    @BindView(R.id.login_input_pwd)
    ClearEditText et_pwd;
    @Override
    public int getLayoutID() {
        return R.layout.aty_user_login;
    }

    @Override
    public void initM() {
        presenter.init();
        // Prefills the phone field with the last saved login number, defaulting to an empty
        // string.
        et_phone.setText((String) SpUtils.getParam(this, Constants.SP_DRIVER_LASTLOGIN,""));
        et_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Next action on the password field submits; returning true consumes
                // every editor action, including those that do not submit.
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    // Input is trimmed before validation, the same as for the login button.
                    presenter.login(et_phone.getText().toString().trim(),et_pwd.getText().toString().trim());
                }
                return true;
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
    }

    @Override
    public LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl(this);
    }

    @OnClick(R.id.login_aty_tv_forgetpwd)
    void clickForgetPwd(){
        IntentUtils.goForgetPwdActivity(this,true);
    }
    @OnClick(R.id.login_aty_btn_login)
    void clickLogin(){
      presenter.login(et_phone.getText().toString().trim(),et_pwd.getText().toString().trim());
    }
    @OnClick(R.id.login_aty_tv_register)
    void clickRegister(){
        IntentUtils.goRegisterActivity(this,true);
    }

    @Override
    public void showLoadding(String desc) {
        showProDialog(null,desc);
    }

    @Override
    public void hideLoadding() {
        disProDialog();
    }

    @Override
    public void showTip(String desc) {
        Toast.makeText(this,desc,Toast.LENGTH_SHORT).show();
    }
    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public void loginSuccess() {
        // The activity finishes before it opens the main screen with argument 1, so back
        // navigation does not return to the login screen.
        finish();
        IntentUtils.goMainActivity(this,1);
    }


}
