// Stand-in for Baidu location SDK's LocationClient: while started it hands the platform LocationManager's GPS fixes
// to its listeners on the main looper, each new fix at once and the last known fix again every scan span.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * 每个定位间隔把最近一次定位再发一遍
     */
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                notifyListeners(last);
            }
            scheduleScan();
        }
    };

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            notifyListeners(location);
            scheduleScan();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * 开始后马上发一次最近的定位（有的话）
     */
    public void start() {
        if (!started) {
            started = true;
            // With a scan span of 0, every GPS fix is still passed on here (the platform minimum
            // time is then 0), while the Baidu SDK locates only once for a span of 0.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, gpsListener, Looper.getMainLooper());
            handler.post(scan);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(gpsListener);
            handler.removeCallbacks(scan);
        }
    }

    /**
     * 立刻再发一次最近的定位，间隔从此重新计算
     */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(scan);
            handler.post(scan);
        }
    }

    private void scheduleScan() {
        handler.removeCallbacks(scan);
        if (started && option.scanSpan > 0) {
            handler.postDelayed(scan, option.scanSpan);
        }
    }

    private void notifyListeners(Location fix) {
        BDLocation location = new BDLocation(fix);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
