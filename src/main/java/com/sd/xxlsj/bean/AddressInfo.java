/*
 * Serializable data holder for an address: a name, detail text, latitude and longitude kept as
 * strings, and int type and count fields that default to 0.
 */
package com.sd.xxlsj.bean;

import java.io.Serializable;

/**
 * @des 地址信息
 */
public class AddressInfo implements Serializable {
    /**
     * Stays null until setId is called.
     */
    private String id;
    private String name;    //名称
    private String addr;    //详细地址
    /**
     * Latitude and longitude are plain strings, so any conversion to numbers is left to callers.
     */
    private String lati;    //纬度
    private String longi;   //经度
    private int type;       //类型
    private int count;      //使用次数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
