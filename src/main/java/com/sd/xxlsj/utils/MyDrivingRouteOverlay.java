/*
 * Driving-route overlay whose start and end marker icons depend on a type set through refrshType,
 * either TYPE_QJK or TYPE_SC. Both marker getters read the current type each time they are called,
 * so changing it affects markers requested afterwards.
 */
package com.sd.xxlsj.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.sd.xxlsj.R;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public static final int TYPE_QJK = 0;
    public static final int TYPE_SC = 1;

    /**
     * Defaults to TYPE_QJK. refrshType accepts any int, and a value other than the two constants
     * makes both getters return null.
     */
    private int type = TYPE_QJK;

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void refrshType(int type){
        this.type = type;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // Both known types use the same def_transtant start icon; any other type returns null.
        return type == TYPE_QJK ?
                BitmapDescriptorFactory.fromResource(R.mipmap.def_transtant) :
                (type == TYPE_SC ? BitmapDescriptorFactory.fromResource(R.mipmap.def_transtant) : null);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        // TYPE_QJK uses the n_def_passger image, TYPE_SC uses n_def_end_small, and any other type
        // returns null.
        return type == TYPE_QJK ?
                BitmapDescriptorFactory.fromResource(R.mipmap.n_def_passger) :
                (type == TYPE_SC ? BitmapDescriptorFactory.fromResource(R.mipmap.n_def_end_small) : null);
    }

}
