/*
 * Declares two asynchronous order requests, details and cost, whose results arrive as events.
 */
package com.sd.xxlsj.core.order.details;

import com.library.mvp.MvpInteractor;

public interface OrderDetailsInteractor extends MvpInteractor {
    void getOrderDetails(String orderId);
    void getOrderCost(String orderId);
}
