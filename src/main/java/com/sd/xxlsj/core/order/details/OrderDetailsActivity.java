/*
 * Shows an order's details on a Baidu map screen: the addresses, and for TYPE_ORDER_PC orders the
 * time, seat, booked and price lines, plus the car's location and a driving route. The screen
 * switches between status panels as the presenter reports the order's stage. initM sets up the map
 * and handler, then passes the order id from the intent to the presenter. From then on the
 * presenter drives the screen through the OrderDetailsView callbacks, and button clicks are sent
 * back to it. Each of showStartYYD, showQjCk, shwoInCar and showDdQx first calls clearStatusView,
 * so only its own status panel stays visible. A self-repeating handler message polls the order
 * cost every five seconds once started, and onDestroy tears down the presenter, pending messages,
 * marker bitmap and map.
 */
package com.sd.xxlsj.core.order.details;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.library.utils.LogUtil;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiOrderCost;
import com.sd.xxlsj.core.order.pay.OrderCommitPayActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.ModuleUtils;
import com.sd.xxlsj.utils.MyDrivingRouteOverlay;
import com.sd.xxlsj.utils.UIHelper;

import java.util.List;

public class OrderDetailsActivity extends MvpActivity<OrderDetailsPresenter> implements OrderDetailsView {
    /*页面所需控件*/
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.orderdetails_start)
    TextView tv_start;
    @BindView(R.id.orderdetails_end)
    TextView tv_end;
    @BindView(R.id.title_right)
    TextView tv_qxdd;
    @BindView(R.id.orderdetails_time)
    TextView tv_yytime;
    @BindView(R.id.orderdetails_seating)
    TextView tv_seating;
    @BindView(R.id.orderdetails_reserve)
    TextView tv_reserve;
    @BindView(R.id.orderdetails_price)
    TextView tv_price;
    @BindView(R.id.orderdetails_ksyyd)
    LinearLayout ll_ksyyd;
    @BindView(R.id.orderdetails_ksyyd_btn)
    Button bt_ksyyd;
    @BindView(R.id.orderdetails_jdck)
    LinearLayout ll_cksc;
    @BindView(R.id.orderdetails_jdck_btn)
    Button bt_cksc;
    @BindView(R.id.orderdetails_ddmdd)
    LinearLayout ll_ddmdd;
    @BindView(R.id.orderdetails_ddmdd_btn)
    Button bt_ddmdd;
    @BindView(R.id.orderdetails_qxdd)
    LinearLayout ll_qxdd;
    @BindView(R.id.orderdetails_qxdd_desc)
    TextView tv_qxdd_desc;
    @BindView(R.id.orderdetails_jf)
    LinearLayout ll_specost;
    @BindView(R.id.jf_cost_details)
    LinearLayout ll_costdetails;
    @BindView(R.id.order_status_jf_total)
    TextView tv_total_cost;
    @BindView(R.id.orderdetails_nav)
    ImageButton ib_nav;
    @BindView(R.id.order_details_mapview)
    MapView bdMapView;

    /**
     * Map controller taken from bdMapView in initM; every map call in this class goes through it,
     * so none of them may run before initM.
     */
    private BaiduMap bdMap;
    //记录是否进行过第一次定位,供地图使用
    private boolean isFirstLoc = true;
    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    /**
     * Car icon for the location layer; it is created with the activity and recycled in onDestroy,
     * after which it must not be used.
     */
    private BitmapDescriptor carMarker = BitmapDescriptorFactory.fromResource(R.mipmap.n_def_car);
    /**
     * Route overlay currently on the map, or null; refreshRoutPlan creates it and clearStatusView
     * removes it and sets it back to null.
     */
    private MyDrivingRouteOverlay drivingRouteOverlay;
    /**
     * Set once showQjCk has run in this activity; shwoInCar then locks the arrival button for 30
     * seconds, while an order opened straight into the in-car stage does not have it disabled
     * here.
     */
    boolean isSxzx = false;

    /**
     * Builds the launch intent; initM reads the same "orderid" key, and an intent without it makes
     * the presenter init with null.
     */
    public static Intent getDiyIntent(Context context, String orderID) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderid", orderID);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_order_details;
    }

    @Override
    public void initM() {
        ((TextView) findViewById(R.id.title_title)).setText("订单详情");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The map and handler are set up before presenter.init because the view callbacks below,
        // such as refreshLoc and startRefreshOrderCost, use bdMap and handler.
        bdMap = bdMapView.getMap();
        bdMap.setMyLocationEnabled(true);
        bdMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, carMarker, 16777215, 16777215));
        initHandler();

        if (getIntent().hasExtra("orderid")) {
            presenter.init(getIntent().getStringExtra("orderid"));
        } else {
            presenter.init(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
        // The pending cost poll (message 0) and the delayed arrival-button unlock (message 1) are
        // removed so they cannot fire against a destroyed screen; the location layer is switched
        // off before the MapView itself is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
        if (carMarker != null) {
            carMarker.recycle();
        }
        navDestory();
        bdMap.setMyLocationEnabled(false);
        bdMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bdMapView.onResume();
        LogUtil.log("dutyon", "订单详情页面onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        bdMapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the pay page with RESULT_OK closes this screen; any other request
        // code or result leaves it open.
        if (requestCode == Constants.CODE_ATY_ORDERPAY) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**********************************************************页面所需Handler***********************************************************/
    @Override
    protected void handMsg(final Message msg) {
        super.handMsg(msg);
        // Message codes: 0 polls the cost, 1 unlocks the arrival button, 2 and 3 enable or disable
        // the start button.
        switch (msg.what) {
            case 0:
                //请求最新费用信息
                LogUtil.log("order", "请求刷新订单费用信息");
                presenter.getOrderCost();
                // Re-posting itself keeps the poll going every 5000 ms: startRefreshOrderCost
                // starts it, and it repeats until stopRefreshOrderCost or onDestroy removes
                // message 0.
                handler.sendEmptyMessageDelayed(0, 5000);
                break;
            case 1:
                //开启车辆到达目的地按钮
                bt_ddmdd.setEnabled(true);
                break;
            case 2:
                bt_ksyyd.setEnabled(true);
                break;
            case 3:
                bt_ksyyd.setEnabled(false);
                break;
        }
    }


    @Override
    public void refershCommonView(Order order) {
        tv_start.setText(order.getStartAddr());
        tv_end.setText(order.getEndAddr());
        tv_seating.setText("座位数:" + order.getLineZuoNum());
        tv_reserve.setText("已预约:" + order.getOrderZuoNum());
        tv_price.setText("单价:" + order.getOnePrice());
        // Only TYPE_ORDER_PC orders make the time, seat, booked and price lines visible here; for
        // other types their visibility stays as clearStatusView or showStartYYD last set it.
        if (presenter.getOrderType() == Constants.TYPE_ORDER_PC) {
            tv_yytime.setVisibility(View.VISIBLE);
            tv_seating.setVisibility(View.VISIBLE);
            tv_reserve.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStartYYD(Order order) {
        clearStatusView();
        // For TYPE_ORDER_PC orders the button text changes and the seat lines show while the
        // title-bar cancel text is hidden; for other types it is the reverse.
        if (order.getOrderType() == Constants.TYPE_ORDER_PC) {
            bt_ksyyd.setText("开始拼车订单");
        }
        ll_ksyyd.setVisibility(View.VISIBLE);
        if (order.getOrderType() == Constants.TYPE_ORDER_PC) {
            tv_seating.setVisibility(View.VISIBLE);
            tv_reserve.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            tv_qxdd.setVisibility(View.GONE);
        } else {
            tv_qxdd.setVisibility(View.VISIBLE);
            tv_seating.setVisibility(View.GONE);
            tv_reserve.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        }
        tv_yytime.setVisibility(View.VISIBLE);
        // Drops the last three characters of the use date before showing it, so a 19-character
        // value shows its first 16; a value shorter than three characters throws
        // StringIndexOutOfBoundsException.
        tv_yytime.setText(order.getUseDate().substring(0, order.getUseDate().length() - 3));

    }

    @Override
    public void showQjCk() {
        clearStatusView();
        // Recorded so a later shwoInCar knows this stage was shown in this activity and applies
        // the 30-second lock.
        isSxzx = true;
        ll_cksc.setVisibility(View.VISIBLE);
        // The title-bar cancel text is shown only for orders that are not TYPE_ORDER_PC.
        if (presenter.getOrderType() == Constants.TYPE_ORDER_PC) {
            tv_qxdd.setVisibility(View.GONE);
        } else {
            tv_qxdd.setVisibility(View.VISIBLE);
        }
        // When AppManger reports isYzc, the button text is replaced.
        if (AppManger.getInstance().isYzc()) {
            bt_cksc.setText("开始计费");
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.refrshType(MyDrivingRouteOverlay.TYPE_QJK);
        }
    }

    @Override
    public void shwoInCar() {
        clearStatusView();
        ll_ddmdd.setVisibility(View.VISIBLE);
        // The delay is 30 * 1000 = 30000 ms; message 1 re-enables bt_ddmdd in handMsg, and
        // onDestroy removes it if the screen closes first.
        if (isSxzx) {
            bt_ddmdd.setEnabled(false);
            handler.sendEmptyMessageDelayed(1, 30 * 1000);
        }
        if (AppManger.getInstance().isYzc()) {
            bt_ddmdd.setText("结束计费");
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.refrshType(MyDrivingRouteOverlay.TYPE_SC);
        }
    }

    @Override
    public void showDdQx() {
        clearStatusView();
        // Only the ll_qxdd panel stays visible; the cost panel and the title cancel text were
        // already hidden by clearStatusView.
        ll_qxdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshNavStatus(boolean isNav) {
    }

    @Override
    public void showTipTost(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTipProg(String msg) {
        showProDialog(null, msg);
    }

    @Override
    public void disTipDialog() {
        disProDialog();
    }

    @Override
    public void showOrderFinsh(Order order) {
        //显示订单完成页面
        IntentUtils.goOrderFinishPage(this, order);
        // Finishing right after starting the next page takes this screen off the back stack.
        finish();
    }

    @Override
    public void goOrderPayPage(Order order) {
        LogUtil.log("applog", "进入支付页面");
        // As in showOrderFinsh, this screen is finished as soon as the pay page is started.
        startActivity(OrderCommitPayActivity.getDiyIntent(OrderDetailsActivity.this, order));
        finish();
    }

    @Override
    public void finishAty() {
        finish();
    }

    /****************************************************************地图操作***********************************************************************/
    @Override
    public void refreshLoc(BDLocation bdLocation) {
        //创建定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(0)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        bdMap.setMyLocationData(locData);
        // Only the first fix moves the camera, centring it on the car at zoom 16 through
        // animRefreshMapTarget; later fixes only update the location marker, so the map is not
        // pulled back after the user pans it.
        if (isFirstLoc) {
            //记录是否经过第一次定位
            isFirstLoc = false;
            //第一次就定位到车辆当前位置,移动地图位置
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            animRefreshMapTarget(ll);
        }
    }

    @Override
    public void refreshJfMsg(ApiOrderCost.DataListEntity cost) {
        LogUtil.log("order", "显示费用信息：" + cost.toString());
        // The cost panel becomes visible on the first cost received; clearStatusView hides it
        // again on the next status change.
        if (ll_specost.getVisibility() != View.VISIBLE) {
            //第一次显示订单费用信息
            ll_specost.setVisibility(View.VISIBLE);
        }
        tv_total_cost.setText(cost.getTotalMoney() + "");
        List<LinearLayout> list = ModuleUtils.showEstimatedCost(this, cost.getFeeDesc());
        // Old fee rows are removed before the rows from ModuleUtils.showEstimatedCost are added,
        // so each poll replaces the breakdown instead of appending to it.
        ll_costdetails.removeAllViews();
        for (LinearLayout ll : list) {
            ll_costdetails.addView(ll);
        }
    }

    @Override
    public void startRefreshOrderCost() {
        LogUtil.log("order", "乘客上车:开始刷新订单费用信息");
        // Sends message 0 at once; handMsg then re-posts it every 5000 ms.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void stopRefreshOrderCost() {
        // Removing the pending message 0 breaks the self-repeating poll chain.
        handler.removeMessages(0);
    }

    @Override
    public void refreshRoutPlan(DrivingRouteResult drivingRouteResult) {
        drivingRouteOverlay = new MyDrivingRouteOverlay(bdMap);
        // The route comes after showQjCk or shwoInCar has run, so its markers follow the panel shown.
        drivingRouteOverlay.refrshType(ll_ddmdd.getVisibility() == View.VISIBLE ? MyDrivingRouteOverlay.TYPE_SC : MyDrivingRouteOverlay.TYPE_QJK);
        // The overlay also receives marker clicks on the map.
        bdMap.setOnMarkerClickListener(drivingRouteOverlay);
        // Only the first route line of the result is drawn, and the map is then zoomed to fit it;
        // an empty route list throws IndexOutOfBoundsException here.
        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan();
    }

    @Override
    public void animRefreshMapTarget(LatLng target) {
        // Animates the camera to the target at a fixed zoom level of 16; refreshLoc uses it for
        // the first location fix.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(target)
                .zoom(16)
                .build();
        bdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    /*********************************************************点击操作*************************************************************************/
    @Override
    public void showCancleOrderTip() {
        //询问用户是否确认取消订单
        UIHelper.showDialog(this, null, null, getString(R.string.shifouquxiaodingdan), new View.OnClickListener() {
                    // The first button only stops TTS playback and leaves the order as it is; the
                    // second passes the cancellation to presenter.cancleOrder.
                    @Override
                    public void onClick(View v) {
                        //取消取消订单
                        TtsManger.getInstance().stop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认取消订单
                        presenter.cancleOrder();
                    }
                }
        );
    }

    @Override
    public void showEnableStartYYD(boolean enable) {
        // The enabled state is applied by handMsg (codes 2 and 3) when the handler processes the
        // message, not inside the caller.
        if (enable) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * The three stage buttons only forward to the presenter; apart from isSxzx, this class keeps
     * no stage state of its own.
     */
    @OnClick(R.id.orderdetails_ksyyd_btn)
    public void startYYD() {
        presenter.startYYD();
    }

    @OnClick(R.id.orderdetails_jdck_btn)
    public void jdCk() {
        presenter.jdCk();
    }

    @OnClick(R.id.orderdetails_ddmdd_btn)
    public void ddMdd() {
        presenter.ddMdd();
    }

    @OnClick(R.id.orderdetails_qxdd_fh)
    public void qxddBack() {
        finish();
    }

    @OnClick(R.id.title_right)
    public void qxdd() {
        presenter.clickCancleOrder();
    }

    /**
     * For TYPE_ORDER_PC orders every contact is listed, and nothing is shown when getContacts
     * returns null; other orders go straight to a call dialog for the single passenger phone.
     */
    @OnClick(R.id.orderdetails_hjck)
    public void hjCk() {
        //显示所有号码给车主看
        if (presenter.getOrderType() == Constants.TYPE_ORDER_PC) {
            //显示全部联系人列表
            if (presenter.getContacts() != null) {
                UIHelper.showPhoneListDialog(this, presenter.getContacts());
            }
        } else {
            //直接显示联系人的电话
            UIHelper.showCallPhoneDialog(this, presenter.getPassgerPhone());
        }
    }

    @OnClick(R.id.orderdetails_nav)
    public void startNav() {
        nav();
    }

    @OnClick(R.id.orderdetails_loc)
    public void rLoc() {

    }

    @Override
    public OrderDetailsPresenterImpl createPresenter() {
        return new OrderDetailsPresenterImpl(this);
    }

    /************************************************导航页面********************************************/
    private void nav() {
        LatLng start = presenter.getStart();
        LatLng end = presenter.getEnd();
        // Both points must be known; the route is handed to
        // BaiduMapRoutePlan.openBaiduMapDrivingRoute, and any exception from that call is caught,
        // logged and reported by toast.
        if (start != null && end != null) {
            LogUtil.log("nav", "开始导航==》" + presenter.getStart().toString() + "----" + presenter.getEnd().toString());
            displayShort("导航调起中，请稍候...");
            RouteParaOption para = new RouteParaOption()
                    .startPoint(start)
                    .endPoint(end);
            try {
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
            } catch (Exception e) {
                LogUtil.log("nav", "导航出现问题：" + e.toString());
                displayShort("您尚未安装百度地图app或app版本过低");
            }
        } else {
            displayShort("地址不确定，不能导航");
        }
    }

    private void navDestory() {
        // Counterpart to openBaiduMapDrivingRoute in nav; onDestroy calls it.
        BaiduMapRoutePlan.finish(this);
    }

    //清空所有的状态视图
    private void clearStatusView() {
        ll_ksyyd.setVisibility(View.GONE);
        ll_cksc.setVisibility(View.GONE);
        ll_ddmdd.setVisibility(View.GONE);
        ll_qxdd.setVisibility(View.GONE);
        ll_specost.setVisibility(View.GONE);
        tv_qxdd.setVisibility(View.GONE);
        // Detail lines are hidden only for types other than TYPE_ORDER_PC, so a TYPE_ORDER_PC
        // order keeps them across status changes.
        if (presenter.getOrderType() != Constants.TYPE_ORDER_PC) {
            //不是拼车订单
            tv_yytime.setVisibility(View.GONE);
            tv_seating.setVisibility(View.GONE);
            tv_reserve.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        }
        // Each status change removes the route overlay from the map and drops it; a new one
        // appears only when refreshRoutPlan runs again.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
    }
}
