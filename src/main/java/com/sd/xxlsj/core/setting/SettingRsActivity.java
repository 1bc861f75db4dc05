/*
 * Screen where the driver picks a search radius on a seek bar and sends it to the server with type
 * "3". init prefills the bar from an optional ApiDutyInfo extra. clickSave delegates to setDuty,
 * which submits the current progress behind a progress dialog and closes the screen on success.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

/**
 * description: 接单范围
 */
public class SettingRsActivity extends BaseActivity {

    @BindView(R.id.rs_fw)
    SeekBar seekBar;

    public ApiDutyInfo info;
    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_rs;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        this.driver = AppManger.getInstance().driver;

        ((TextView) findViewById(R.id.title_title)).setText("接单范围");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        refreshView(info);
    }

    @OnClick(R.id.rs_save)
    public void clickSave() {
        setDuty();
    }

    /**
     * Without the extra, the bar keeps the value set by its layout.
     */
    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            // SeekBar.setProgress clamps to the bar's range, so a stored radius outside that range
            // is shown at the nearest end.
            seekBar.setProgress(info.getSearchRadius());
        }
    }

    private void setDuty() {
        // The progress is sent as text in the fifth position, so a progress of 5 becomes "5".
        int rs = seekBar.getProgress();
        // If no driver is held, nothing is sent and no dialog appears.
        if (driver != null) {
            showProDialog(null, getString(R.string.shezhitishi));
            ApiWorks.setDriverRarelyDuty(driver.getWorkNo(), "3", "", "", rs + "", "", "",
                    new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult result) {
                            disProDialog();
                            // Only code 1 closes the screen. Any other result shows a failure
                            // message.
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
}
