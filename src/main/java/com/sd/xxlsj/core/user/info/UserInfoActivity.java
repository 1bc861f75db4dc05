package com.sd.xxlsj.core.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.library.weiget.CustomFiveStars;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiDriverInfo;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.ModuleUtils;
import com.sd.xxlsj.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {

	@BindView(R.id.info_icon)
	ImageView iv_icon;
	@BindView(R.id.info_name)
	TextView tv_name;
	@BindView(R.id.info_carno)
	TextView tv_carno;
	@BindView(R.id.info_company)
	TextView tv_company;
	@BindView(R.id.info_serlevel)
	CustomFiveStars rb_level;
	@BindView(R.id.info_yhk_no)
	TextView tv_yhkno;
	@BindView(R.id.info_yhk_name)
	TextView tv_yhkname;
	@BindView(R.id.info_zfb_no)
	TextView tv_zfbname;
	@BindView(R.id.info_sernum)
	TextView tv_levelnum;
	@BindView(R.id.info_sjpm)
	TextView tv_driverpm;

	@BindView(R.id.title_title)
	TextView tv_title;

	@BindView(R.id.info_yhk)
	LinearLayout ll_yhk;
	@BindView(R.id.info_zfb)
	LinearLayout ll_zfb;
	@BindView(R.id.info_grade)
	LinearLayout ll_grade;
	@BindView(R.id.info_tsdj)
	LinearLayout ll_tsdj;
	@BindView(R.id.info_msg_dot)
	TextView msg_dot;

	private DriverInfo driver;

	@Override
	public int getLayoutID() {
		return R.layout.aty_user_info;
	}

	@Override
	public void init() {
		EventBus.getDefault().register(this);
		driver = AppManger.getInstance().driver;
		tv_title.setText("账户详情");
		getDriverInfo();

		//隐藏不需要的
		ll_yhk.setVisibility(View.GONE); //绑定银行卡
		ll_zfb.setVisibility(View.GONE); //绑定支付宝
		ll_grade.setVisibility(View.GONE);//司机等级
		ll_tsdj.setVisibility(View.GONE);//提升等级
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (AppManger.getInstance().getUnreadMsgCount() > 0) {
			msg_dot.setVisibility(View.VISIBLE);
			msg_dot.setText("" + AppManger.getInstance().getUnreadMsgCount());
		} else {
			msg_dot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handUnreadMsgCount(String str) {
		LogUtil.log_d("count", "---------------handUnreadMsgCount:" + str);
		msg_dot.setText(str);
		msg_dot.setVisibility(View.VISIBLE);
	}

	//network
	private void getDriverInfo() {
		if (driver == null) {
			Toast.makeText(this, "数据异常，请稍候再试...", Toast.LENGTH_SHORT).show();
		} else {
			ApiWorks.getDriverInfoDetails(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiDriverInfo>() {
				@Override
				public void onResponse(ApiDriverInfo data) {
					if (data != null)
						refreshDriverView(data.getData());
				}
			});
		}
	}

	private void refreshDriverView(ApiDriverInfo.DataEntity driverInfo) {
		LogUtil.log("driverInfo", "刷新个人主页的司机信息：" + driverInfo.toString());
		ImageLoader.getInstance().displayImage(driverInfo.getHeadImg(), iv_icon, UIHelper.getDisplayOptions());
		tv_name.setText(driverInfo.getName());
		tv_carno.setText(driverInfo.getCarNo());
		tv_company.setText(driverInfo.getCompanyName());

		int level = Integer.parseInt(StringUtils.isEmpty(driverInfo.getServiceLevel()) ? "0" : driverInfo.getServiceLevel());
		rb_level.show(level);

		tv_yhkno.setText(driverInfo.getBank_Account());
		tv_yhkname.setText(driverInfo.getBank_BankCode());
		tv_zfbname.setText(driverInfo.getZFB_Account());
		tv_levelnum.setText("" + driverInfo.getSuccess());
		tv_driverpm.setText(driverInfo.getRanking() == 0 ? "暂无排名" : "" + driverInfo.getRanking());
	}

	//event
	@OnClick(R.id.title_back)
	public void clickBack() {
		finish();
	}

	@OnClick(R.id.info_yhk)
	public void clickYhk() {
		IntentUtils.goBindPayPage(this, 4);
	}

	@OnClick(R.id.info_zfb)
	public void clickZfb() {
		IntentUtils.goBindPayPage(this, 1);
	}

	@OnClick(R.id.info_tsdj)
	public void clickTsdj() {
		IntentUtils.goHtmlActivity(this, "提升等级", ModuleUtils.getHtmlUrl(getString(R.string.url_bs_tsdj)));
	}

	@OnClick(R.id.info_xgmm)
	public void clickXgmm() {
		IntentUtils.goPwdChangedActivity(this);
	}

	@OnClick(R.id.info_xtxx)
	public void clickXtxx() {
		IntentUtils.goSysMsgActivity(this);
	}
}
