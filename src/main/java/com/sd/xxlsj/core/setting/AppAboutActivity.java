/*
 * About screen: when init runs, it shows the app's version name, read through AppUtils, in the
 * version text view of aty_app_about.
 */
package com.sd.xxlsj.core.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.library.utils.AppUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;

public class AppAboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView tv_version;

    @Override
    public int getLayoutID() {
        return R.layout.aty_app_about;
    }

    @Override
    public void init() {
        tv_version.setText(AppUtils.getVersionName(this));
    }
}
