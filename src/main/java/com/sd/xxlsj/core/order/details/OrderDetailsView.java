/*
 * Declares what the order details screen provides to its presenter: map and route updates, the
 * panel for each order status, cost refresh, moves to payment or closing, and progress, toast and
 * cancel prompts. The presenter calls these from EventBus handlers, and from a Timer thread for
 * showEnableStartYYD.
 */
package com.sd.xxlsj.core.order.details;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.library.mvp.MvpView;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiOrderCost;

public interface OrderDetailsView extends MvpView {
    /**
     * 刷新地图定位
     */
    void refreshLoc(BDLocation location);
    /**
     * 刷新地图中心点
     */
    void animRefreshMapTarget(LatLng latLng);
    /**
     * 展示等待开始预约单
     */
    void showStartYYD(Order order);
    /**
     * 展示使能开始预约按钮
     */
    void showEnableStartYYD(boolean b);
    /**
     * 展示即将前接乘客
     */
    void showQjCk();
    /**
     *展示司机点击出发按钮后描述
     */
    void shwoInCar();
    /**
     * 订单正常结束页面
     */
    void showOrderFinsh(Order order);
    /**
     * Shown for a cancelled or closed status when refreshView is called without the first-load
     * flag.
     */
    void showDdQx();
    /**
     * 刷新界面公共模块视图
     */
    void refershCommonView(Order order);
    /**
     * 刷新计费信息
     */
    void refreshJfMsg(ApiOrderCost.DataListEntity cost);
    /**
     * 刷新规划路线
     */
    void refreshRoutPlan(DrivingRouteResult drivingRouteResult);

    /**
     * 跳转到订单支付页面
     */
    void goOrderPayPage(Order order);

    /**
     * Closes the screen. The presenter calls it after a completion outside isYzc mode and after
     * the order is cancelled.
     */
    void finishAty();
    /**
     * 显示进度提示
     */
    void showTipProg(String string);
    /**
     * 隐藏进度提示
     */
    void disTipDialog();

    /**
     * 显示吐司提示
     */
    void showTipTost(String string);
    /**
     * 开始刷新订单费用等信息
     */
    void startRefreshOrderCost();

    /**
     * 关闭刷新订单费用等信息
     */
    void stopRefreshOrderCost();

    /**
     * 显示取消订单提示信息
     */
    void showCancleOrderTip();

    /**
     * 设置导航状态
     */
    void refreshNavStatus(boolean b);
}
