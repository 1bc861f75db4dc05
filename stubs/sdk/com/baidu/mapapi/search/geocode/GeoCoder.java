// Stand-in for Baidu map SDK's GeoCoder: answers from the Places table, on the main looper like the real callbacks.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's GeoCoder, which asks Baidu's online service, this stub answers both searches from
 * the local Places table. It posts the result to the main looper, and geocode and reverseGeoCode
 * always return true.
 */
public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * 地址里含有哪个地名就是哪个地点
     */
    public boolean geocode(GeoCodeOption option) {
        Places.Place place = Places.inAddress(option.address, option.city);
        final GeoCodeResult result = new GeoCodeResult(place == null ? null : place.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * 地址取最近的地点，附近地点由近到远
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        List<PoiInfo> poiList = new ArrayList<>();
        for (Places.Place place : Places.near(option.location)) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.name;
            poi.address = place.getAddress();
            poi.location = place.location;
            poiList.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(poiList);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * 之后不再回调
     */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
