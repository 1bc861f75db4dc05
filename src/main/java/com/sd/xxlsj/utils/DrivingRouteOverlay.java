/*
 * Draws a driving route on a Baidu map as a start marker, an end marker and one straight line
 * between their two locations, and can animate the map so both ends fit. setData only stores the
 * route. addToMap first removes whatever its previous call drew, then adds three overlays and
 * records them, and removeFromMap takes the recorded ones off. Marker icons come from two
 * overridable getters that return null here.
 */
package com.sd.xxlsj.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 驾车路线图层：起点、终点图标和路线
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    protected BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    /**
     * Overlays from the last addToMap, in the order start marker, end marker, line; cleared after
     * removal so a second removeFromMap does nothing.
     */
    private List<Overlay> overlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 起点图标，子类覆盖
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，子类覆盖
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * 先清掉上次画的，再画起点、终点和路线；没有路线数据时什么也不画
     */
    public final void addToMap() {
        removeFromMap();
        // With no route set the map ends up empty, because the earlier drawing was already
        // removed.
        if (routeLine == null) return;
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(start).icon(getStartMarker())));
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(end).icon(getTerminalMarker())));
        overlays.add(baiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end))));
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 缩放地图，使路线全部可见
     */
    public void zoomToSpan() {
        if (routeLine == null) return;
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(routeLine.getStarting().getLocation())
                .include(routeLine.getTerminal().getLocation())
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /**
     * 点击起终点不做处理
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // False leaves the click unconsumed.
        return false;
    }
}
