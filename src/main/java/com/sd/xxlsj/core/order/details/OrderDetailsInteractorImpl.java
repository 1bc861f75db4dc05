/*
 * Issues order detail and cost requests through ApiWorks and turns each response into a post on
 * the default EventBus. Neither method returns a result, so callers must be registered on that bus
 * to receive the OrderCostEvent or OrderDetailsEvent.
 */
package com.sd.xxlsj.core.order.details;

import com.library.utils.LogUtil;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiOrderCost;
import com.sd.xxlsj.bean.event.OrderCostEvent;
import com.sd.xxlsj.bean.event.OrderDetailsEvent;
import com.sd.xxlsj.manger.api.ApiWorks;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsInteractorImpl implements OrderDetailsInteractor {

    /**
     * 请求费用信息
     */
    @Override
    public void getOrderCost(String orderId) {
        LogUtil.log("order", "刷新订单费用信息---数据");
        ApiWorks.getOrderCost(orderId, new ApiWorks.ResponseListener<ApiOrderCost>() {
            @Override
            public void onResponse(ApiOrderCost apiOrderCost) {
                LogUtil.log("order", "刷新订单费用信息---数据结果");
                // Only the first cost entry is posted. A null response, a null list or an empty
                // list posts nothing, so subscribers receive no event at all.
                if (apiOrderCost != null && apiOrderCost.getDataList() != null &&  apiOrderCost.getDataList().size() > 0) {
                    EventBus.getDefault().post(new OrderCostEvent(apiOrderCost.getDataList().get(0)));
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderDetails(String orderId) {
        LogUtil.log("applog", "获取订单详情----开始");
        ApiWorks.getPinOrderDetails(orderId, new ApiWorks.ResponseListener<Order>() {
            @Override
            public void onResponse(Order order) {
                LogUtil.log("applog", "获取订单详情----结果");
                // Posted even when the order is null, which leaves the null check to the
                // subscriber.
                EventBus.getDefault().post(new OrderDetailsEvent(order));
            }
        });
    }
}
