/*
 * Immutable holder for a coordinate pair and a name, with latitude and longitude kept as strings;
 * all values are set in the constructor.
 */
package com.sd.xxlsj.bean;

/**
 * @des 导航地址
 */
public class NavAddressInfo {
    private String lat;
    private String lng;
    private String name;

    public NavAddressInfo(String lat, String lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
