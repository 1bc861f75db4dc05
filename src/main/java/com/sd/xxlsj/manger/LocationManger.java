/*
 * Wraps the Baidu location client. init stores a context, and start builds the client once with
 * fixed options and a listener, then starts it. stop and request act only after a client exists.
 * Each fix goes to an optional callback, is posted on EventBus and is stored as the app-wide
 * current location.
 */
package com.sd.xxlsj.manger;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.library.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位管理类
 */

public class LocationManger {


    private LocationClient locationClient;

    private Context context;

    /**
     * 定位回调接口
     */
    public interface LocationListener{
        void onLocation(BDLocation mLocation);
    }
    private LocationListener locationListener;

    public LocationManger(){

    }

    public void init(Context context){
        this.context = context;
    }

    public void start() {
        // Without init, start does nothing, so init must come first.
        if (context != null) {
            // The client and its listener are created only on the first start. Later starts reuse
            // them, so only one listener is ever registered.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getBdMapOption());
                locationClient.registerLocationListener(new myBdLocationListener());
            }
            locationClient.start();
        }
    }

    public void stop() {
        if (locationClient != null) {
            // The client is kept after stopping, so a later start resumes it with the same
            // options.
            locationClient.stop();
        }
    }

    public void request() {
        if (locationClient != null) {
            locationClient.requestLocation();
        }
    }


    /**
     * 设置接口
     * @param locationListener
     */
    public void setLocationListener(LocationListener locationListener){
        this.locationListener = locationListener;
    }


        //获取LocationClientOption对象
        private LocationClientOption getBdMapOption() {
            LocationClientOption mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
            // LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；

            mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
            // gcj02：国测局坐标；
            // bd09ll：百度经纬度坐标；
            // bd09：百度墨卡托坐标；
            // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

            mOption.setScanSpan(3000);//可选，设置发起定位请求的间隔，int类型，单位ms
            // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
            // 如果设置非0，需设置1000ms以上才有用

            mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息

            mOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息

            mOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果

            mOption.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false

            mOption.setIgnoreKillProcess(true);//可选，定位SDK内部是一个SERVICE，并放到了独立进程。
            // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

            mOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
            // 如果设置需要->true

            mOption.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息，默认为不需要，即参数为false
            // 如果设置需要->true
            mOption.SetIgnoreCacheException(false);//可选，设置是否忽略异常信息

            // With the 3000 ms scan span set above, a running client reports about every three
            // seconds, and each result reaches onReceiveLocation.
            return mOption;
        }

    /**
     * 百度地图回调
     */
    private class myBdLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results are dropped entirely, so currentLocation keeps the previous fix.
            if (location != null) {
                LogUtil.log(LocationManger.class,"百度定位结果："+location.getLatitude()+","+location.getLongitude());
                if(locationListener != null){
                    locationListener.onLocation(location);
                }
                // Subscribers receive the BDLocation object itself as the event. AppManger does
                // not give its instance a callback, so EventBus and currentLocation are how its
                // fixes reach the rest of the app.
                EventBus.getDefault().post(location);
                AppManger.getInstance().currentLocation = location;
            }
        }
    }
}
