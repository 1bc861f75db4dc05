/*
 * Pairs an order ID with an integer order attribute. Both fields are declared at the end of the
 * class, are package-private, and are stored exactly as passed, with no check on either value.
 */
package com.sd.xxlsj.bean.event;

public class OrderNotFinishEvent {
    public OrderNotFinishEvent(String orderID,int orderAttribute) {
        this.orderID=orderID;
        this.orderAttribute=orderAttribute;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderAttribute() {
        return orderAttribute;
    }

    public void setOrderAttribute(int orderAttribute) {
        this.orderAttribute = orderAttribute;
    }

    String orderID;
    int orderAttribute;
}
