/*
 * Test screen with one button that asks the Baidu map app to plan a driving route. The start is a
 * fixed coordinate and the destination is a name within a named city. init does nothing, and
 * onPause only writes a log line.
 */
package com.sd.xxlsj.core.other;

import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.library.utils.LogUtil;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;

/**
 * Demo类
 */

public class DemoActivity extends BaseActivity {


    @Override
    public int getLayoutID() {
        return R.layout.aty_demo;
    }


    @Override
    public void init() {

    }


    @OnClick(R.id.demo_click)
    public void clickDemo() {
        startDH();
    }

    private void startDH() {

        double mLat1 = 34.264642646862;
        double mLon1 = 108.95108518068;
        double mLat2 = 40.056858;
        double mLon2 = 116.308194;
        // 构建 导航起点、终点Poi信息

        LatLng ptStart = new LatLng(mLat1, mLon1);
        LatLng ptEnd = new LatLng(mLat2, mLon2);
        // The start is given as a coordinate, and the destination only as a name and city name.
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .endName("大雁塔")
                .cityName("西安");
        // Any exception from the launch is printed and shown as a short message saying the map app
        // is missing or too old.
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            displayShort("您尚未安装百度地图app或app版本过低");
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("debug", "界面不可见");
    }
}
