/*
 * Holds one set of fare settings as strings: start, mileage, time and over-mileage prices, an
 * over-mileage threshold, night start and end times, a night time price and a Lists value, each
 * with a plain getter and setter. It implements Serializable, so instances can be written out
 * whole.
 */
package com.sd.xxlsj.bean.api;

import java.io.Serializable;

public class ApiJfList implements Serializable{

    /**
     * Every price and time is a String, so arithmetic or comparison needs parsing by the caller,
     * and a null or non-numeric value fails there, not here.
     */
    private String StartPrice;
    private String MileagePrice;
    private String TimePrice;
    private String OverMileagePrice;
    private String OverMileage;
    private String NightStartTime;
    private String NightEndTime;
    private String NightTimePrice;
    /**
     * Lists is a single String, not a collection; any structure inside it is left for the caller
     * to read.
     */
    private String Lists;

    public void setStartPrice(String StartPrice) {
        this.StartPrice = StartPrice;
    }

    public void setMileagePrice(String MileagePrice) {
        this.MileagePrice = MileagePrice;
    }

    public void setTimePrice(String TimePrice) {
        this.TimePrice = TimePrice;
    }

    public void setOverMileagePrice(String OverMileagePrice) {
        this.OverMileagePrice = OverMileagePrice;
    }

    public void setOverMileage(String OverMileage) {
        this.OverMileage = OverMileage;
    }

    public void setNightStartTime(String NightStartTime) {
        this.NightStartTime = NightStartTime;
    }

    public void setNightEndTime(String NightEndTime) {
        this.NightEndTime = NightEndTime;
    }

    public void setNightTimePrice(String NightTimePrice) {
        this.NightTimePrice = NightTimePrice;
    }

    public void setLists(String Lists) {
        this.Lists = Lists;
    }

    public String getStartPrice() {
        return StartPrice;
    }

    public String getMileagePrice() {
        return MileagePrice;
    }

    public String getTimePrice() {
        return TimePrice;
    }

    public String getOverMileagePrice() {
        return OverMileagePrice;
    }

    public String getOverMileage() {
        return OverMileage;
    }

    public String getNightStartTime() {
        return NightStartTime;
    }

    public String getNightEndTime() {
        return NightEndTime;
    }

    public String getNightTimePrice() {
        return NightTimePrice;
    }

    public String getLists() {
        return Lists;
    }
}
