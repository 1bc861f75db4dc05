/*
 * Home screen for a driver: it shows the driver's name, avatar, star level and an income figure,
 * and routes taps to exit, go on duty, the wallet page and a more page. Its logic lives in the
 * MainPresenterImpl built in createPresenter. initM starts that presenter and asks it for the work
 * state and income, and the presenter calls back through the MainView methods once replies arrive
 * on the event bus. Going on duty, confirming exit, being sent to login and finishAty each finish
 * this activity.
 */
package com.sd.xxlsj.core.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.library.weiget.CustomFiveStars;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.core.other.AppMoreActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.UIHelper;

public class AppHomeActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Intent extra key for where this page was opened from; initM reads it with FROM_SPLASH as the
     * default when the extra is absent.
     */
    public static final String FROM = "from";
    public static final int FROM_SPLASH = 0;
    public static final int FROM_LOGIN = 1;
    public static final int FROM_DUTY = 2;

    @BindView(R.id.ll_income)
    LinearLayout ll_income;

    @BindView(R.id.ll_income_money)
    TextView tv_income;
    @BindView(R.id.main_driver_name)
    TextView tv_name;
    @BindView(R.id.main_driver_icon)
    ImageView iv_icon;
    @BindView(R.id.main_driver_level)
    CustomFiveStars rt_level;

    @Override
    public int getLayoutID() {
        return R.layout.aty_app_home;
    }

    @Override
    public void initM() {
        // The income row is hidden here, and nothing in this class makes it visible again.
        ll_income.setVisibility(View.GONE);
        // init must run first because it registers the presenter on the event bus, so the replies
        // to the requests below can reach this page.
        presenter.init();
        // The work state is not queried when coming from the duty page
        if (getIntent().getIntExtra(FROM, FROM_SPLASH) != FROM_DUTY) {
            presenter.getDriverStatus();
        }
        presenter.getSjSr();
    }


    @OnClick({R.id.driver_exit})
    public void exitApp() {
        // Only a confirm listener is passed. On confirm, AppManger.driverExit runs, the login page
        // opens and this page closes.
        UIHelper.showDialog(this, null, null, "是否退出应用？", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManger.getInstance().driverExit();
                IntentUtils.goLoginPage(AppHomeActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from the event bus so no more events reach this destroyed
        // page.
        presenter.destory();
    }


    @OnClick({R.id.driver_sb})
    public void onDuty() {
        // Also reached from refreshWorkState when the server reports state "0", so that state
        // moves the driver straight to the duty page.
        AppManger.getInstance().driverOnDuty();
        IntentUtils.goDutyOnActivity(AppHomeActivity.this);
        finish();
    }

    @OnClick(R.id.ll_income)
    public void clickIncome() {
        IntentUtils.goWallectPage(this);
    }

    @OnClick(R.id.title_right)
    public void clickMore() {
        Intent intent = new Intent(this, AppMoreActivity.class);
        startActivity(intent);
    }

    @Override
    public MainPresenterImpl createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void refreshDriverInfoView(DriverInfo driverInfo) {
        LogUtil.log("driverInfo", "刷新主页司机信息：" + driverInfo.toString());
        tv_name.setText(driverInfo.getName());
        ImageLoader.getInstance().displayImage(driverInfo.getHeadImg(), iv_icon, UIHelper.getDisplayOptions());
        // An empty service level falls back to 5 stars; a level of "3" is parsed and shown as 3
        // stars.
        rt_level.show(Integer.parseInt(StringUtils.isEmpty(driverInfo.getServiceLevel()) ? "5" : driverInfo.getServiceLevel()));
    }

    @Override
    public void refreshSr(String sjsr) {
        tv_income.setText(sjsr);
    }

    @Override
    public void showLoginView() {
        IntentUtils.goLoginPage(this);
        finish();
    }

    @Override
    public void refreshWorkState(String workStateCode) {
        if (workStateCode.equals("0")) {
            onDuty();
        }
    }

}
