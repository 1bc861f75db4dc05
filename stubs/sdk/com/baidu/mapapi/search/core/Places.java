// Stand-in for Baidu map SDK's place data: the small table of named places (all in 西安) that geocoding,
// suggestions, route search and the location city are answered from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /**
     * 超过这个距离（米）就不算附近
     */
    public static final double NEAR_METERS = 50000;

    /**
     * Geocoding, suggestions, route search and the location city are all answered from these ten
     * fixed points, unlike Baidu's online search, which covers any real address; a point farther
     * than NEAR_METERS from every one of them gets an empty near() list, so BDLocation's city is
     * null there.
     */
    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("钟楼", "西安市", "碑林区", 34.265960, 108.953430),
            new Place("永宁门", "西安市", "碑林区", 34.257340, 108.953450),
            new Place("大雁塔", "西安市", "雁塔区", 34.225510, 108.970570),
            new Place("大唐不夜城", "西安市", "雁塔区", 34.218450, 108.970980),
            new Place("小寨", "西安市", "雁塔区", 34.229360, 108.953350),
            new Place("回民街", "西安市", "莲湖区", 34.268290, 108.947640),
            new Place("西安火车站", "西安市", "新城区", 34.284140, 108.969320),
            new Place("西安北站", "西安市", "未央区", 34.383720, 108.945620),
            new Place("西安交通大学", "西安市", "碑林区", 34.250450, 108.990340),
            new Place("西安软件园", "西安市", "雁塔区", 34.195700, 108.880900)));

    private Places() {
    }

    public static final class Place {
        public final String name;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(String name, String city, String district, double lat, double lng) {
            this.name = name;
            this.city = city;
            this.district = district;
            this.location = new LatLng(lat, lng);
        }

        public String getAddress() {
            return city + district + name;
        }
    }

    /**
     * 地址里含有地名的第一个地点；给了城市时只在该城市里找
     */
    public static Place inAddress(String address, String city) {
        if (address == null) return null;
        for (Place place : ALL) {
            if (inCity(place, city) && address.contains(place.name)) {
                return place;
            }
        }
        return null;
    }

    /**
     * 地名含有关键字的地点；给了城市时只在该城市里找
     */
    public static List<Place> withKeyword(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            if (inCity(place, city) && place.name.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * NEAR_METERS 以内的地点，由近到远
     */
    public static List<Place> near(final LatLng point) {
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            if (distance(point, place.location) <= NEAR_METERS) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        return found;
    }

    /**
     * 两点间的直线距离（米）
     */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * "西安" 和 "西安市" 都算西安市
     */
    private static boolean inCity(Place place, String city) {
        return city == null || city.isEmpty() || place.city.startsWith(city);
    }
}
