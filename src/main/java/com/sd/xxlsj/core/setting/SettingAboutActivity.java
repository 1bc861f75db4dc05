/*
 * Settings about screen: init writes the app's version name from AppUtils into the
 * app_about_version text view of aty_setting_about.
 */
package com.sd.xxlsj.core.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.library.utils.AppUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;

public class SettingAboutActivity extends BaseActivity {
    @BindView(R.id.app_about_version)
    TextView tv_version;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_about;
    }

    @Override
    public void init() {
        tv_version.setText(AppUtils.getVersionName(this));
    }
}
