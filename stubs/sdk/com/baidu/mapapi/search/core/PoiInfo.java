// Stand-in for Baidu map SDK's PoiInfo: a named place near a reverse-geocoded point.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
