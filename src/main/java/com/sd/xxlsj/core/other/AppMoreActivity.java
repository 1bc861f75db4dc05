/*
 * Menu screen whose entries each open another page. The driver-info entry starts UserInfoActivity
 * directly; the setting, history, wallet and pin-line entries go through IntentUtils; back closes
 * the screen. init hides the wallet entry, so its click handler stays bound but the view cannot be
 * tapped while hidden.
 */
package com.sd.xxlsj.core.other;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.core.user.info.UserInfoActivity;
import com.sd.xxlsj.utils.IntentUtils;

/**
 * APP更多界面
 */

public class AppMoreActivity extends BaseActivity {


    @BindView(R.id.more_wallect)
    TextView tv_wallect;


    @Override
    public int getLayoutID() {
        return R.layout.aty_more;
    }


    @Override
    public void init() {
        tv_wallect.setVisibility(View.GONE);
    }

    /**
     * Back only finishes this screen and sets no result.
     */
    @OnClick(R.id.title_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.more_driverinfo)
    public void clickInfo() {
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    @OnClick(R.id.more_setting)
    public void clickSetting() {
        IntentUtils.goSettingPage(this);
    }

    @OnClick(R.id.more_order_history)
    public void clickHistory() {
        IntentUtils.goOrderHistoryPage(this);
    }

    @OnClick(R.id.more_wallect)
    public void clickWallect() {
        IntentUtils.goWallectPage(this);
    }


    @OnClick(R.id.more_pin_line)
    public void clickPinLine() {
        IntentUtils.goPinLinePage(this);
    }


}
