/*
 * Wraps one looked-up order so it can be sent to subscribers.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.Order;

/**
 * 订单详情结果，order 可为 null
 */
public class OrderDetailsEvent {
    private Order order;

    public OrderDetailsEvent(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
