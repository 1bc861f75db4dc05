/*
 * Screen where the driver enters an address, a forward time and a clock time, and sends them to
 * the server with type "2". init prefills the form from an optional ApiDutyInfo extra and prepares
 * a Baidu GeoCoder. Tapping save geocodes the typed address within the current city. Only a
 * successful geocode result reaches setDuty, which appends the coordinates to the address and
 * submits the form. The time picker writes the chosen time into both the time field and the label,
 * and onDestroy releases the geocoder.
 */
package com.sd.xxlsj.core.setting;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.library.utils.LogUtil;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

import java.util.Calendar;

/**
 * description: 换班
 */

public class SettingHbActivity extends BaseActivity {
    /**
     * This is the prefill source passed as the "info" extra. It stays null when the extra is
     * absent, and the form then starts empty.
     */
    public ApiDutyInfo info;
    @BindView(R.id.hb_hbdd)
    ClearEditText et_addr;
    @BindView(R.id.hb_tqsj)
    ClearEditText et_sj;
    @BindView(R.id.hb_hbsj)
    TextView tv_time;


    private DriverInfo driver;
    /**
     * addr first holds the typed address and, after geocoding, the address with coordinates
     * appended. city limits the geocode search. time is the clock time sent to the server, either
     * as received in the extra or as H:mm:00 from the picker.
     */
    private String addr, city, time;
    private GeoCoder mSearch;//地理编码
    /**
     * This is the location from the last successful geocode, and setDuty reads it.
     */
    private LatLng mLatLng;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_hb;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        this.driver = AppManger.getInstance().driver;

        ((TextView) findViewById(R.id.title_title)).setText("换班");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mSearch = GeoCoder.newInstance();
        // Geocoding is asynchronous, so submission continues from this callback rather than from
        // save.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result or any error code ends the flow here with a prompt, and no request
                // is sent.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//接口未搜索到返回
                    displayShort("无效地址，请尝试输入具体一点！");
                    disProDialog();
                    return;
                }

                mLatLng = result.getLocation();
                setDuty();

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            }
        });

        // This is the city of the app's current location, which must already be set when this
        // screen opens.
        city = AppManger.getInstance().currentLocation.getCity();

        refreshView(info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            // Releases the geocoder once the screen is gone.
            mSearch.destroy();
        }
    }

    @OnClick(R.id.hb_save)
    public void save() {
        // The address is stored in a field so the geocode callback can later build the submitted
        // address from it.
        addr = et_addr.getText().toString().trim();
        /**首先通过地址获取经纬度**/
        mSearch.geocode(new GeoCodeOption().city(city).address(addr));
    }

    @OnClick(R.id.hb_hbsj)
    public void selTime() {
        showTimePickDialog();
    }


    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            time = info.getChangeWorkTime();
            tv_time.setText(info.getChangeWorkTime());
            et_sj.setText(info.getForwardTime());
            // The stored address has the form text^lat^lng, as setDuty builds it, and only the
            // text part is shown. String.split always yields at least one element, so split[0]
            // exists.
            String[] split = info.getDestinationAddr().split("\\^");
            if (split != null && split.length > 0) {
                et_addr.setText(split[0]);
            }
        }
    }


    private void setDuty() {
        // For example, address "X" at 31.2, 121.5 becomes "X^31.2^121.5", which is the format that
        // refreshView splits on ^.
        addr = addr + "^" + mLatLng.latitude + "^" + mLatLng.longitude;
        String dtime = et_sj.getText().toString().trim();
        // If no driver is held, nothing is sent.
        if (driver != null) {
            // The arguments are positional, as in the other setting screens: type "2", no phone,
            // the address, no radius, the clock time and the forward time from et_sj.
            ApiWorks.setDriverRarelyDuty(driver.getWorkNo(), "2", "", addr, "", time, dtime,
                    new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult result) {
                            disProDialog();
                            // Only code 1 counts as success and closes the screen. A null result
                            // or any other code leaves the screen open so the user can try again.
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

    /**
     * 显示时间选择对话框
     */
    private void showTimePickDialog() {
        LogUtil.log(SettingHbActivity.class, "show time dialog");
        // The dialog opens at the current hour and minute, in 24-hour mode.
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Minutes are zero-padded but hours are not. For example, 9:05 gives "9:05:00" and
                // 14:30 gives "14:30:00".
                time = hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + ":00";
                tv_time.setText(time);
            }
        }, hourOfDay, minute, true);
        dialog.show();
    }
}
