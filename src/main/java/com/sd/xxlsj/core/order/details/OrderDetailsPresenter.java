/*
 * Declares the presenter for the order details screen: init and destory for the lifecycle, trip
 * actions that send control commands, and accessors for the loaded order and for the current
 * navigation start and end points.
 */
package com.sd.xxlsj.core.order.details;

import com.baidu.mapapi.model.LatLng;
import com.library.mvp.MvpPresenter;
import com.sd.xxlsj.bean.Order;

import java.util.List;

 interface OrderDetailsPresenter  extends MvpPresenter{
    /**
     * 初始化
     */
    void init(String orderId);
    /**
     * 释放数据
     */
    void destory();
    /**
     * 开始预约单
     */
    void startYYD();
    /**
     * 乘车出发
     */
    void jdCk();

    /**
     * 到达目的地
     */
    void ddMdd();
    /**
     * 点击取消订单
     */
    void clickCancleOrder();
    /**
     * 订单取消
     */
    void cancleOrder();
    /**
     * 获取订单详情
     */
    void getOrderDetails(String orderId);

    /**
     *  获取订单乘客电话
     */
    String getPassgerPhone();

    /**
     * Like getPassgerPhone, these read the loaded order, so call them only after the order details
     * have arrived.
     */
    int getOrderType();
    List<Order.Contact> getContacts();

    void searchRoute(LatLng start,LatLng end);

    /**
     * 获取订单费用信息
     */
    void getOrderCost();

     LatLng getStart();
     LatLng getEnd();

}
