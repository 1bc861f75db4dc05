/*
 * Lets the logged-in driver change their password. init reads the shared driver from AppManger and
 * wires the title bar. The bound update button calls clickUpdate, and resetPwd validates the three
 * fields before sending one request through ApiWorks.upPwd. The screen closes only when the server
 * reports success.
 */
package com.sd.xxlsj.core.user.rsetpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

public class UserChangePwdActivity extends BaseActivity {

    @BindView(R.id.user_uppwd_opwd) ClearEditText et_oldpwd;
    @BindView(R.id.user_uppwd_npwd) ClearEditText et_newpwd;
    @BindView(R.id.user_uppwd_npwd2) ClearEditText et_newpwd2;

    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_changepwd;
    }

    @Override
    public void init() {
        // Read once here; if it is null, clickUpdate does nothing, not even show a message.
        driver= AppManger.getInstance().driver;
        ((TextView)findViewById(R.id.title_title)).setText("修改密码");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**修改*/
    @OnClick(R.id.user_uppwd_update)
    public void clickUpdate(){
        if(driver !=null){
            resetPwd();
        }
    }

    private void resetPwd() {
        // All three inputs are trimmed first, so surrounding spaces never count toward the
        // six-character minimum: "  12345 " becomes "12345", length 5, and is rejected.
        String oldpwd=et_oldpwd.getText().toString().trim();
        String npwd = et_newpwd.getText().toString().trim();
        String npwd2 = et_newpwd2.getText().toString().trim();

        if(StringUtils.isEmpty(oldpwd) || StringUtils.isEmpty(npwd)){
            displayShort("请输入密码");
        }else{
            // Checks run in this order and stop at the first failure; an empty confirmation field
            // is caught by the mismatch check below rather than by the empty check above.
            if(oldpwd.equals(npwd)){
                displayShort(getString(R.string.mimaxiangtong));
            }else if(npwd.length()<6){
                displayShort(getString(R.string.mimachagnduzuishaowei6wei));
            }else if(!npwd.equals(npwd2)){
                displayShort(getString(R.string.mimashurubuyizhi));
            }else{
                //修改密码
                ApiWorks.upPwd(oldpwd,npwd, driver.getWorkNo(), new ApiWorks.ResponseListener<CommonResult>() {
                    @Override
                    public void onResponse(CommonResult commonResult) {
                        // Only a non-null result with code 1 counts as success; a null result or
                        // any other code shows the failure message and keeps the screen open for
                        // another try.
                        if(commonResult !=null && commonResult.getCode() ==1){
                            displayShort(getString(R.string.xiugaichenggong));
                            finish();
                        }else{
                            displayShort(getString(R.string.xiugaishibai));
                        }
                    }
                });
            }
        }
    }
}
