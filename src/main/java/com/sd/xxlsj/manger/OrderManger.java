package com.sd.xxlsj.manger;

/**
 * 订单管理类
 */

public class OrderManger {

    /**
     * 新增订单
     */
    public static void addNewOrder(){

    }

    /**
     * 删除订单
     */
    public static void delOrder(){

    }


    /**
     * 取消订单
     */
    public static void cancleOrder(){

    }

}
