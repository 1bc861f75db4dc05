/*
 * Screen for editing the duty record of type 1: the user enters a destination address and picks a
 * search radius on a seek bar. Saving geocodes the typed address within the current city using the
 * Baidu Map SDK. Only a successful geocode lets setDuty post the address, its coordinates and the
 * radius. A stored address has the form text^latitude^longitude, and refreshView shows only the
 * text part.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

/**
 * 返程设置
 */
public class SettingFcActivity extends BaseActivity {

    @BindView(R.id.fc_fw)
    SeekBar seekBar;
    @BindView(R.id.fc_ddmc)
    ClearEditText et_dd;
    Button bt_save;

    /**
     * Set by the geocode callback and read by setDuty, so setDuty must run only after a successful
     * geocode.
     */
    private LatLng mLatLng;
    private GeoCoder mSearch;
    /**
     * city is taken from the current location during init. addr holds the typed text and setDuty
     * later extends it with coordinates.
     */
    private String city, addr;
    private DriverInfo driver;
    /**
     * Record passed in the intent extra "info"; it stays null without that extra, and refreshView
     * then leaves the form empty.
     */
    public ApiDutyInfo info;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_fc;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("返程");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFcActivity.this.onBackPressed();
            }
        });
        mSearch = GeoCoder.newInstance();
        // A null or failed result closes the loading dialog that clickSave opened and posts
        // nothing; a success stores the location and continues to setDuty.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    displayShort(getString(R.string.wuxiaodizhiqingchagnshijutishuru));
                    disProDialog();
                } else {
                    mLatLng = result.getLocation();
                    setDuty();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        // The current location is read once here, so every geocode searches the city known when
        // the screen opened.
        city = AppManger.getInstance().currentLocation.getCity();
        refreshView(info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            // Releases the GeoCoder together with the activity.
            mSearch.destroy();
        }
    }

    @OnClick(R.id.fc_save)
    public void clickSave() {
        showProDialog("", getString(R.string.shezhitishi));
        // The trimmed text is geocoded, and setDuty later appends coordinates to this same addr.
        addr = et_dd.getText().toString().trim();
        mSearch.geocode(new GeoCodeOption().city(city).address(addr));
    }

    private void refreshView(ApiDutyInfo info){
        if(info!=null){
            // Stored addresses use ^ as a separator. split takes a regex, so the caret is escaped.
            // For "Station^30.1^120.2" the field shows "Station".
            String[] split = info.getDestinationAddr().split("\\^");
            if(split!=null && split.length>0) {
                et_dd.setText(split[0]);
            }
            // The stored search radius is used directly as seek bar progress, the same value
            // setDuty sends back.
            seekBar.setProgress(info.getSearchRadius());
        }
    }

    private void setDuty() {
        // Builds text^latitude^longitude, e.g. "Station^30.1^120.2", the format that refreshView
        // splits.
        addr = addr + "^" + mLatLng.latitude + "^" + mLatLng.longitude;
        int progress = seekBar.getProgress();
        if (driver != null) {
            // "1" is the duty type, matching dutyType 1 in SettingActivity, and empty strings fill
            // the arguments this screen does not set. Code 1 closes the screen, and
            // SettingActivity's onResume then reloads the record.
            ApiWorks.setDriverRarelyDuty(
                    driver.getWorkNo(),
                    "1",
                    "",
                    addr,
                    progress + "",
                    "",
                    "",
                    new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult commonResult) {
                            disProDialog();
                            if (commonResult != null && commonResult.getCode() == 1) {
                                displayShort(getString(R.string.shezhichenggong));
                                finish();
                            } else {
                                displayShort(getString(R.string.shezhishibai));
                            }
                        }
                    });
        } else {
            // Without a driver nothing is posted; only the loading dialog is closed.
            disProDialog();
        }
    }

}
