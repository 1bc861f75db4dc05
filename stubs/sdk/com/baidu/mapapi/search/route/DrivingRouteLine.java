// Stand-in for Baidu map SDK's DrivingRouteLine: one route, here the straight line from start to end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;

    DrivingRouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /**
     * 直线距离（米）
     */
    public int getDistance() {
        return (int) Math.round(Places.distance(starting.getLocation(), terminal.getLocation()));
    }
}
