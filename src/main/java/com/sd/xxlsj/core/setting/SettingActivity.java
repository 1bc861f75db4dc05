/*
 * Settings screen for the signed-in driver. It shows the app version, opens the help, feedback,
 * terms, about and support-call pages, logs out, checks for app updates and downloads them, and
 * manages four duty records of types 0 to 3 shown as toggle buttons. On each resume it fetches the
 * driver's duty list, and refreshDutyInfo sets each toggle and keeps the matching record. A toggle
 * click then posts the new state, or opens the record's page if no record was loaded. Download
 * callbacks report progress, failure and completion to handMsg through the handler as message
 * codes 2, 0 and 1.
 */
package com.sd.xxlsj.core.setting;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.AppUtils;
import com.library.utils.FileUtils;
import com.library.utils.StringUtils;
import com.library.weiget.UpAppDlg;
import com.liulishuo.filedownloader.FileDownloader;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.bean.api.ApiUpVersion;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.GsonUtils;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.ModuleUtils;
import com.sd.xxlsj.utils.UIHelper;

import java.io.File;
import java.util.List;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_lcjd_switch)
    ToggleButton tg_lcjd;
    @BindView(R.id.setting_fc_switch)
    ToggleButton tg_fc;
    @BindView(R.id.setting_hb_switch)
    ToggleButton tg_hb;
    @BindView(R.id.setting_rs_switch)
    ToggleButton tg_rs;
    @BindView(R.id.setting_upapk_version)
    TextView tv_version;
    @BindView(R.id.setting_receive_scope)
    LinearLayout ll_jdfw;
    @BindView(R.id.setting_mzsm)
    LinearLayout ll_yhtl;
    @BindView(R.id.setting_fc)
    LinearLayout ll_fc;
    @BindView(R.id.setting_hb)
    LinearLayout ll_hb;
    /**
     * Created anew by each showUpAppDialog call; the download messages in handMsg update or
     * dismiss the dialog shown last.
     */
    private UpAppDlg upVersionDlg;
    private DriverInfo driver;
    /**
     * Local path of the finished download, set in onComplted and read by handMsg code 1 to install
     * the package.
     */
    private String apkPath;
    /**
     * Latest download progress, written by the download callback and read by handMsg code 2; it
     * travels through this field because the message carries only its code.
     */
    private int processn = 0;
    /**
     * Duty records by dutyType: lcjd 0, fc 1, hb 2, rs 3. Each stays null until refreshDutyInfo
     * sees that type, and that decides whether a toggle click posts a state or opens the detail
     * page.
     */
    private ApiDutyInfo lcjd, fc, hb, rs;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting;
    }

    @Override
    public void init() {
        // Read once here; getDutyDetails and setDutySwitch do nothing while this is null.
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("设置");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        initHandler();
        String appVer = AppUtils.getVersionName(this);
        tv_version.setText("V" + appVer);
        // ll_fc, ll_hb, ll_jdfw and ll_yhtl start hidden, and this class never makes them visible
        // again.
        ll_fc.setVisibility(View.GONE);
        ll_hb.setVisibility(View.GONE);
        ll_jdfw.setVisibility(View.GONE);
        ll_yhtl.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the duty records on every resume, so the toggles reflect changes saved on the
        // detail pages opened from this screen.
        getDutyDetails();
    }

    /**
     * 检查更新
     */
    @OnClick(R.id.setting_upapk)
    public void clickUpApp() {
        checkVersion();
    }

    /**
     * 关于
     */
    @OnClick(R.id.setting_about)
    public void clickAbout() {
        Intent in = new Intent(this, AppAboutActivity.class);
        startActivity(in);
    }

    /**
     * 建议反馈
     */
    @OnClick(R.id.setting_advice)
    public void clickAdvice() {
        IntentUtils.goHtmlActivity(
                this,
                "建议",
                ModuleUtils.getHtmlUrlById(
                        getString(R.string.url_bs_advice),
                        AppManger.getInstance().driver.getWorkNo()));
    }

    /**
     * 使用帮助
     */
    @OnClick(R.id.setting_help)
    public void clickHelp() {
        IntentUtils.goHtmlActivity(
                this,
                "帮助",
                ModuleUtils.getHtmlUrl(getString(R.string.url_bs_guide))
        );
    }

    /**
     * 免责声明
     */
    @OnClick(R.id.setting_mzsm)
    public void clickMzsm() {
        IntentUtils.goTermsPage(this, "用户条例");
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.setting_hjkf)
    public void clickHjkf() {
        UIHelper.showCallPhoneDialog(this, getString(R.string.kefudianhuaa));
    }

    @OnClick(R.id.setting_lcjd)
    public void clickLcjd() {
        IntentUtils.goLcjdPage(this,lcjd);
    }

    /**
     * 返程
     */
    @OnClick(R.id.setting_fc)
    public void clickFc() {
        IntentUtils.goFcPage(this, fc);
    }

    /**
     * 后备
     */
    @OnClick(R.id.setting_hb)
    public void clickHb() {
        IntentUtils.goHbPage(this, hb);
    }

    /**
     * 接单范围
     */
    @OnClick(R.id.setting_receive_scope)
    public void clickRs() {
        IntentUtils.goRsPage(this,rs);
    }

    /**
     * 退出
     */
    @OnClick(R.id.setting_exit)
    public void clickExit() {
        // driverExit runs before the login page opens; finish then removes this screen so that
        // back does not return to it.
        AppManger.getInstance().driverExit();
        IntentUtils.goLoginPage(this);
        finish();
    }

    /**
     * The toggle has already flipped when the click arrives, so isChecked is the new state, sent
     * as "1" or "0" with duty type "0". With no record loaded, nothing is posted and the detail
     * page opens with a null record.
     */
    @OnClick(R.id.setting_lcjd_switch)
    public void clickLcjdS(){
        if(lcjd!=null){
            setDutySwitch("0",tg_lcjd.isChecked()? "1":"0");
        }else{
            IntentUtils.goLcjdPage(this,lcjd);
        }
    }

    /**
     * Same pattern as clickLcjdS, with duty type "1" and the fc record.
     */
    @OnClick(R.id.setting_fc_switch)
    public void clickFcS(){
        if(fc!=null){
            setDutySwitch("1",tg_fc.isChecked()? "1":"0");
        }else{
            IntentUtils.goFcPage(this, fc);
        }
    }

    /**
     * Same pattern, with duty type "2" and the hb record.
     */
    @OnClick(R.id.setting_hb_switch)
    public void clickHbS() {
        if(hb!=null){
            setDutySwitch("2",tg_hb.isChecked()? "1":"0");
        }else{
            IntentUtils.goHbPage(this, hb);
        }
    }

    /**
     * Same pattern, with duty type "3" and the rs record.
     */
    @OnClick(R.id.setting_rs_switch)
    public void clickRsSwitch(){
        if(rs!=null){
            setDutySwitch("3",tg_rs.isChecked()? "1":"0");
        }else{
            IntentUtils.goRsPage(this,rs);
        }
    }

    @Override
    protected void handMsg(Message msg) {
        super.handMsg(msg);
        // The codes come from downApp: 0 means the download failed, 1 means it finished and 2
        // means progress changed. Handling them here keeps dialog updates and installation on the
        // handler's thread rather than on the download callback's thread.
        switch (msg.what) {
            case 0:
                if (upVersionDlg != null)
                    upVersionDlg.dismiss();
                displayShort("下载失败，请重试");
                break;
            case 1:
                AppUtils.installApk(new File(apkPath), this);
                break;
            case 2:
                if (upVersionDlg != null)
                    upVersionDlg.refreshProcess(processn);
                break;
        }
    }

    /**
     * 显示更新
     */
    private void showUpAppDialog(final ApiUpVersion.VersionEntity version, boolean isForce) {
        // A null version shows nothing.
        if (null != version) {
            upVersionDlg = UIHelper.getUpVersionDlg(this);
            upVersionDlg.setCommon(
                    version.getVersionNO(),
                    "",
                    version.getContent(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For a forced update this button and the cancel button do nothing,
                            // and touches outside are ignored, so the dialog stays until the
                            // download finishes or fails (a failure dismisses it in handMsg).
                            if (!isForce) {
                                //不强制更新
                                upVersionDlg.dismiss();
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switches the dialog to its progress view, then starts the download;
                            // progress comes back through handMsg code 2.
                            upVersionDlg.showProcess();
                            downApp(version.getAndroidurl());
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!isForce) {
                                //不强制更新：停止下载
                                FileDownloader.getImpl().pauseAll();
                                upVersionDlg.dismiss();
                            }
                        }
                    }
            );
            upVersionDlg.setCanceledOnTouchOutside(false);
            upVersionDlg.show();
        }
    }

    private void checkVersion() {
        showProDialog(null, getString(R.string.qianchabanbenzhongqingshaohou));
        ApiWorks.checkAppVersion(new ApiWorks.ResponseListener<ApiUpVersion>() {
            @Override
            public void onResponse(ApiUpVersion result) {
                disProDialog();
                // A null result only closes the loading dialog and shows no message. Code 1 with a
                // non-empty list uses the first entry, and isUpdate 1 makes the update forced. Any
                // other code, or code 1 with an empty list, reports that the app is up to date.
                if (null != result) {
                    if (result.getCode() == 1 && result.getData().size() > 0) {
                        final ApiUpVersion.VersionEntity version = result.getData().get(0);
                        if (version.getIsUpdate() == 1) {
                            showUpAppDialog(version, true);
                        } else {
                            showUpAppDialog(version, false);
                        }
                    } else {
                        displayShort("已是最新版本！");
                    }
                }
            }
        });
    }

    /**
     * 下载app
     */
    private void downApp(String url) {
        // The download goes into a directory on the SD card; downFile reports the final file path
        // in onComplted.
        String APK_PATH = FileUtils.getSDCardPath() + File.separator + "rrcx" + File.separator + "tmp";
        ModuleUtils.downFile(url, APK_PATH, new ModuleUtils.DownListenre() {
            @Override
            public void onProcess(int process) {
                // These callbacks only post message codes; the progress value itself is handed
                // over through processn.
                processn = process;
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError(Throwable ex) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onComplted(String apkP) {
                handler.sendEmptyMessage(1);
                apkPath = apkP;
            }
        });

    }

    /**
     * 获取兼职详情
     */
    private void getDutyDetails() {
        if (driver != null) {
            showProDialog("", getString(R.string.shujujiazaizhongqingshaohou));
            ApiWorks.getDutyInfo(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiCommonResult>() {
                @Override
                public void onResponse(ApiCommonResult apiCommonResult) {
                    disProDialog();
                    if (apiCommonResult != null) {
                        // Only code 1 with non-empty data is parsed. On any other response, or on
                        // a parse error, the toggles and stored records keep their previous
                        // values.
                        if (apiCommonResult.getCode() == 1 && !StringUtils.isEmpty(apiCommonResult.getData())) {
                            try {
                                // The data is a JSON array string of ApiDutyInfo objects.
                                List<ApiDutyInfo> apiDutyInfos = GsonUtils.fromJsonArray(apiCommonResult.getData(), ApiDutyInfo.class);
                                refreshDutyInfo(apiDutyInfos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置兼职开关
     */
    private void setDutySwitch(String dutyType, String ison) {
        // dutyType "0" to "3" matches the dutyType values read in refreshDutyInfo, and ison is "1"
        // for on or "0" for off. The response is not inspected beyond closing the loading dialog.
        if (driver != null) {
            showProDialog("", getString(R.string.shezhizhongqingshaohou));
            ApiWorks.setDriverDutyState(driver.getWorkNo(), dutyType, ison, new ApiWorks.ResponseListener<CommonResult>() {
                @Override
                public void onResponse(CommonResult commonResult) {
                    disProDialog();
                }
            });
        }
    }

    /**
     * 刷新兼职信息
     */
    private void refreshDutyInfo(List<ApiDutyInfo> apiDutyInfos) {
        // Each record sets the toggle for its type and is kept for the switch and page handlers. A
        // null or empty list changes nothing, types outside 0 to 3 are ignored, and if a type
        // appears twice the later entry wins. For example, [{dutyType 1, isOn 1}] checks tg_fc and
        // sets fc, while lcjd, hb and rs stay as they were.
        if (apiDutyInfos == null || apiDutyInfos.size() < 1)
            return;
        for (ApiDutyInfo info : apiDutyInfos) {
            if (info.getDutyType() == 0) {
                if (info.getIsOn() == 1) {
                    tg_lcjd.setChecked(true);
                } else {
                    tg_lcjd.setChecked(false);
                }
                lcjd = info;
            } else if (info.getDutyType() == 1) {
                if (info.getIsOn() == 1) {
                    tg_fc.setChecked(true);
                } else {
                    tg_fc.setChecked(false);
                }
                fc = info;
            } else if (info.getDutyType() == 2) {
                if (info.getIsOn() == 1) {
                    tg_hb.setChecked(true);
                } else {
                    tg_hb.setChecked(false);
                }
                hb = info;
            } else if (info.getDutyType() == 3) {
                if (info.getIsOn() == 1) {
                    tg_rs.setChecked(true);
                } else {
                    tg_rs.setChecked(false);
                }
                rs = info;
            }
        }
    }
}
