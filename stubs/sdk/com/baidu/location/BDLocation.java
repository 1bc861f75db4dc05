// Stand-in for Baidu location SDK's BDLocation: a platform fix as the app reads it (speed in km/h, city from the Places table).
package com.baidu.location;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.List;

public class BDLocation {

    /**
     * GPS定位结果
     */
    public static final int TypeGpsLocation = 61;

    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float direction;
    private final float radius;
    private final String city;

    BDLocation(Location fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        speed = fix.getSpeed() * 3.6f;
        direction = fix.getBearing();
        radius = fix.getAccuracy();
        List<Places.Place> near = Places.near(new LatLng(latitude, longitude));
        city = near.isEmpty() ? null : near.get(0).city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    /**
     * 只接 GPS 的定位，所以总是 TypeGpsLocation
     */
    public int getLocType() {
        return TypeGpsLocation;
    }
}
