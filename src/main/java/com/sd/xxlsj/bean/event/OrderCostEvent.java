/*
 * Wraps one ApiOrderCost.DataListEntity, a single cost entry rather than the whole ApiOrderCost,
 * in a package-private field.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiOrderCost;

public class OrderCostEvent {
    ApiOrderCost.DataListEntity cost;

    public OrderCostEvent(ApiOrderCost.DataListEntity cost) {
        this.cost = cost;
    }

    public ApiOrderCost.DataListEntity getCost() {
        return cost;
    }

    public void setCost(ApiOrderCost.DataListEntity cost) {
        this.cost = cost;
    }
}
