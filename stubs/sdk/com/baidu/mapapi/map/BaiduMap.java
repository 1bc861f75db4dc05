// Stand-in for Baidu map SDK's BaiduMap: keeps what the app puts on the map (overlays, map status, my-location data) without drawing it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    final List<Overlay> overlays = new ArrayList<>();
    MapStatus mapStatus;
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * 没有动画，直接换成新的地图状态；按范围更新时中心取范围中心，缩放级别不变
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status != null) {
            mapStatus = update.status;
        } else {
            float zoom = mapStatus != null ? mapStatus.zoom : MapStatus.DEFAULT_ZOOM;
            mapStatus = new MapStatus(update.bounds.getCenter(), zoom, update.bounds);
        }
    }

    /**
     * The listener is only stored and nothing here calls it, whereas the Baidu SDK calls it when a
     * marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }
}
