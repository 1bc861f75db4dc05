/*
 * Screen where the driver enters a phone number and sends it to the server with type "0". init
 * prefills the number from an optional ApiDutyInfo extra. clickSave validates the number, shows a
 * progress dialog and submits it, then closes the screen on success.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

/**
 * description: 离车接单
 */
public class SettingLcjdActivity extends BaseActivity {

    @BindView(R.id.lcjd_phone)
    ClearEditText et_phone;

    /**
     * This stays null unless the caller put an "info" extra, in which case the phone field starts
     * empty.
     */
    public ApiDutyInfo info;
    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_lcjd;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        // The driver is read once at start. If none is held, clickSave does nothing at all, not
        // even validation.
        this.driver = AppManger.getInstance().driver;

        ((TextView) findViewById(R.id.title_title)).setText("离车接单");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        refreshView(info);
    }

    @OnClick(R.id.lcjd_save)
    public void clickSave() {
        if (driver != null) {
            String phone = et_phone.getText().toString().trim();
            // Empty input and input that fails RegexUtils.isPhoneNo are both rejected with a
            // prompt before any request is made.
            if (StringUtils.isEmpty(phone) || !RegexUtils.isPhoneNo(phone)) {
                displayShort(getString(R.string.qingshuruzhengquedeshoujihao));
                return;
            }
            // The response callback dismisses this dialog first, whatever the outcome.
            showProDialog(null, getString(R.string.shezhitishi));
            // The request uses type "0" with only the phone set, and every other position is an
            // empty string.
            ApiWorks.setDriverRarelyDuty(driver.getWorkNo(), "0", phone, "", "", "", "",
                    new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult result) {
                            disProDialog();
                            // Code 1 means success and closes the screen. A null result or any
                            // other code shows a failure message and keeps the input for a retry.
                            if (result != null && result.getCode() == 1) {
                                displayShort(getString(R.string.shezhichenggong));
                                finish();
                            } else {
                                displayShort(getString(R.string.shezhishibai));
                            }
                        }
                    });
        }
    }

    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            // Concatenating with "" turns the value into a string whatever its type.
            et_phone.setText(info.getMobilePhone() + "");
        }
    }
}
