/*
 * Drives the order details screen through an order's lifecycle. init registers on EventBus, sets
 * up Baidu driving route search and requests the details. The resulting OrderDetailsEvent stores
 * the order, and refreshView then picks the view state from the numeric order status. Driver
 * actions send control commands through AppManger and show a progress tip. Server replies arrive
 * as Cmd*Response events, which set a new status locally and refresh the view. destory undoes
 * init: it unregisters, releases the route search and cancels the timer.
 */
package com.sd.xxlsj.core.order.details;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.vi.VDeviceAPI;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.bean.NavAddressInfo;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.control.CmdCommonResponse;
import com.sd.xxlsj.bean.control.CmdCostResponse;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.bean.control.CmdZxQxDdResponse;
import com.sd.xxlsj.bean.event.OrderCostEvent;
import com.sd.xxlsj.bean.event.OrderDetailsEvent;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsPresenterImpl extends MvpBasePresenter<OrderDetailsView, OrderDetailsInteractor> implements OrderDetailsPresenter {
    /**
     * Thirty minutes in milliseconds (30 * 60 * 1000 = 1,800,000). A booked order can be started
     * once its use time is closer than this.
     */
    private static final long TIME_YYD_ENABLE = 30 * 60 * 1000;
    /**
     * Set only in handOrderDetailsEvent and null until then. startYYD, jdCk, ddMdd, cancleOrder
     * and orderStatusChanged read it directly, so they assume the details have loaded.
     */
    private Order order;
    /**
     * Timer that holds the pending enable-start task. destory cancels it, and a cancelled
     * java.util.Timer accepts no further tasks.
     */
    private Timer timer = new Timer();
    public OrderDetailsPresenterImpl(OrderDetailsView view) {
        super(view);
    }
    /**
     * Exists between initRoute and destory. searchRoute does nothing while it is null.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * Start and end of the current navigation target, rebuilt by navSet. They are either both set
     * or both null.
     */
    private NavAddressInfo startAddress;
    private NavAddressInfo endAddress;

    @Override
    public OrderDetailsInteractor createInteractor() {
        return new OrderDetailsInteractorImpl();
    }

    @Override
    public void init(String orderId) {
        // Registration comes before the details request so that this presenter is subscribed when
        // the OrderDetailsEvent is posted. An empty id still registers and creates the route
        // search, but it loads nothing.
        EventBus.getDefault().register(this);
        initRoute();
        if (!StringUtils.isEmpty(orderId)) {
            if (AppManger.getInstance().currentLocation != null) {
                view.animRefreshMapTarget(new LatLng(AppManger.getInstance().currentLocation.getLatitude(), AppManger.getInstance().currentLocation.getLongitude()));
            }
            getOrderDetails(orderId);
        }
    }

    @Override
    public void destory() {
        // Unregisters from the bus, destroys and drops the route search, clears the network
        // callback and cancels the timer together with any pending task.
        EventBus.getDefault().unregister(this);
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        routePlanSearch = null;
        VDeviceAPI.unsetNetworkChangedCallback();
        timer.cancel();
    }

    /**
     * 开始预约单
     */
    @Override
    public void startYYD() {
        TtsManger.getInstance().speak("开始预约单");
        // Sends the pick-up command for the loaded order. The progress tip stays up until
        // handCmdCommon hides it, and a 0BA1 reply with result 0 moves the status to 9.
        AppManger.getInstance().sendMsg(ControlCmd.getQjCkCmd(order.getOrderID()));
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
    }

    /**
     * 乘车出发
     */
    @Override
    public void jdCk() {
        // The spoken prompt depends on isYzc. In either case the departure command is sent next,
        // and handCmdCommon's 0BA2 branch sets status 2.
        if (AppManger.getInstance().isYzc()) {
            TtsManger.getInstance().speak("开始计费");
        } else {
            TtsManger.getInstance().speak("乘客已上车");
        }
        AppManger.getInstance().sendMsg(ControlCmd.getQrCkScCmd(order.getOrderID()));
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
    }

    /**
     * 到达目的地
     */
    @Override
    public void ddMdd() {
        if (AppManger.getInstance().isYzc()) {
            TtsManger.getInstance().speak("结束计费");
            // Stops the periodic cost refresh that refreshView starts for status 2 in isYzc mode.
            view.stopRefreshOrderCost();
        } else {
            TtsManger.getInstance().speak("目的地到了");
        }
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
        AppManger.getInstance().sendMsg(ControlCmd.getOrderFinishCmd(order.getOrderID()));
    }

    /**
     * 点击取消订单
     */
    @Override
    public void clickCancleOrder() {
        TtsManger.getInstance().speak(AppManger.getInstance().getResourceString(R.string.quxiaodingdantishi));
        // Only speaks and shows the confirmation tip. No command is sent until cancleOrder runs.
        view.showCancleOrderTip();
    }

    /**
     * 订单取消
     */
    @Override
    public void cancleOrder() {
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
        // Cuts off any prompt still speaking, such as the one from clickCancleOrder, before the
        // cancel command is sent.
        TtsManger.getInstance().stop();
        String cmd = ControlCmd.getOrderCancleCmd(order.getOrderID(), 0);
        AppManger.getInstance().sendMsg(cmd);
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderDetails(String orderId) {
        // Empty ids are ignored and no tip is shown. The tip shown here is hidden in
        // handOrderDetailsEvent.
        if (!StringUtils.isEmpty(orderId)) {
            view.showTipProg("数据加载中，请稍候...");
           interactor.getOrderDetails(orderId);
        }
    }


    /**
     * 获取订单乘客电话
     */
    @Override
    public String getPassgerPhone() {
        return order.getPassgerPhone();
    }

    @Override
    public int getOrderType() {
        return order.getOrderType();
    }

    @Override
    public List<Order.Contact> getContacts() {
        return order.getContacts();
    }

    @Override
    public void searchRoute(LatLng start,LatLng end) {
        // Skipped before init and after destory. The result comes back asynchronously in
        // onGetDrivingRouteResult.
        if (routePlanSearch != null) {
            PlanNode startNode = PlanNode.withLocation(start);
            PlanNode endNode = PlanNode.withLocation(end);
            LogUtil.log(OrderDetailsPresenterImpl.class, "获取规划路线-start:" + start.toString() );
            LogUtil.log(OrderDetailsPresenterImpl.class, "获取规划路线-end:" + end.toString() );
            routePlanSearch.drivingSearch(
                    (new DrivingRoutePlanOption())
                            .from(startNode)
                            .to(endNode));
        }

    }

    /**
     * 获取订单费用信息
     */
    @Override
    public void getOrderCost() {
        // Skipped until the details load. The result arrives as an OrderCostEvent in
        // handOrderCostEvent.
        if (order != null) {
            interactor.getOrderCost(order.getOrderID());
        }
    }

    /**
     * 处理订单推送消息
     */
    @Subscribe
    public void handOrderZuoNumEvent(CmdTZResponse response) {
        // A push that carries an order id in its extras reloads that order. The reloaded order
        // replaces the stored one when its event arrives.
        if (!StringUtils.isEmpty(response.getExtras())) {
            getOrderDetails(response.getExtras());
        }

    }



    @Override
    public LatLng getStart() {
        LatLng start = null;
        // Returns null unless navSet stored both coordinates. Double.parseDouble throws
        // NumberFormatException on non-numeric text.
        if (startAddress != null) {
            if (!StringUtils.isEmpty(startAddress.getLat()) && !StringUtils.isEmpty(startAddress.getLng())) {
                start = new LatLng(Double.parseDouble(startAddress.getLat()), Double.parseDouble(startAddress.getLng()));
            }
        }
        return start;
    }

    @Override
    public LatLng getEnd() {
        LatLng end = null;
        if (endAddress != null ) {
            if (!StringUtils.isEmpty(endAddress.getLat()) && !StringUtils.isEmpty(endAddress.getLng())) {
                end  = new LatLng(Double.parseDouble(endAddress.getLat()), Double.parseDouble(endAddress.getLng()));
            }
        }
        return end;
    }

    @Subscribe
    public void handLocEvent(BDLocation location) {
        // Every BDLocation posted on the bus is forwarded to the map.
        view.refreshLoc(location);
    }

    @Subscribe
    public void handCmdCommon(CmdCommonResponse response) {
        // Any common reply hides the progress tip first, whichever message it answers.
        view.disTipDialog();
        Log.e("oyk","收到通用消息回复ID："+response.getMsgID());
        // Message IDs map to local statuses: 0BA1 with result 0 sets 9, 0BA2 sets 2, 0B07 sets 10
        // and 0B08 sets 6. A non-zero 0BA1 result leaves the status and shows a toast, and any
        // other ID only hides the tip.
        if (response.getMsgID().equals("0BA1")) {
            LogUtil.log("order", "开始预约单返回结果：" + response.toString()) ;
            if (response.getResult() == 0) {
                orderStatusChanged(9);
                refreshView();
            } else {
                view.showTipTost("您有正在进行中的订单，不能开始本订单!");
            }
        } else if (response.getMsgID().equals("0BA2")) {
            orderStatusChanged(2);
            refreshView();
        } else if (response.getMsgID().equals("0B07")) {
            // The 0B07 branch does not refresh the view. Outside isYzc mode it speaks and closes
            // the screen, and in isYzc mode it only sets the status.
            orderStatusChanged(10);
            if (!AppManger.getInstance().isYzc()) {
                view.disTipDialog();
                TtsManger.getInstance().speak("订单完成");
                view.finishAty();
            }
        } else if (response.getMsgID().equals("0B08")) {
            orderStatusChanged(6);
            refreshView();
        }
    }

    @Subscribe
    public void handZxQxDD(CmdZxQxDdResponse response) {
        // Cancellations for any other order, or before the order is loaded, are ignored.
        if (order != null && order.getOrderID().equals(response.getOrderSno())) {
            TtsManger.getInstance().speak("订单取消");
            orderStatusChanged(4);
            // With status 4 and true passed, refreshView shows the finished-order view just before
            // the screen closes.
            refreshView(true);
            view.finishAty();
        }
    }

    @Subscribe
    public void handCostShow(CmdCostResponse response) {
        view.disTipDialog();
        // Opens payment for whichever order is currently stored.
        view.goOrderPayPage(order);
    }

    @Subscribe
    public void handOrderCostEvent(OrderCostEvent event) {
        // Null events or costs are skipped, leaving the previous cost display in place.
        if (event != null && event.getCost() != null) {
            view.refreshJfMsg(event.getCost());
        }
    }

    @Subscribe
    public void handOrderDetailsEvent(OrderDetailsEvent event){
        view.disTipDialog();
        // A null order only hides the tip, and any previously loaded order is kept.
        if (event != null && event.getOrder() != null) {
            order = event.getOrder();
            LogUtil.log("applog", "订单详情:" + order.toString()) ;

            view.refershCommonView(event.getOrder());
            // Passing true makes a status of 4, 5, 6, 8 or 12 show the finished-order view rather
            // than the cancel view.
            refreshView(true);
            Log.e("oyk","单前order："+order.getOrderType());
            // For TYPE_ORDER_YY and TYPE_ORDER_PC orders the start button begins disabled.
            // computationYYDTime then enables it at once or schedules it.
            if (order.getOrderType() == Constants.TYPE_ORDER_YY || order.getOrderType() == Constants.TYPE_ORDER_PC) {//预约单
                view.showEnableStartYYD(false);
                computationYYDTime();
            }
        }
    }


    /**
     * Example: a use time 45 minutes ahead gives time = 2,700,000, which is not under 1,800,000,
     * so a task enables the button after 900,000 ms (900 s). A use time 20 minutes ahead, or any
     * past time, enables it at once.
     */
    private void computationYYDTime() {
        long nowTime = System.currentTimeMillis();
        // If parsing fails yydTime stays 0, so time is negative and the button is enabled
        // immediately.
        long yydTime = 0l;
        // The use date must be in yyyy/MM/dd HH:mm:ss form, and it is read in the device's default
        // time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            yydTime = df.parse(order.getUseDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = yydTime - nowTime;
        if (time < TIME_YYD_ENABLE) {//可以开始预约单
            view.showEnableStartYYD(true);
            Log.e("oyk","单前时间:"+time);
        } else {
           long sleep =  time - TIME_YYD_ENABLE;
           if (timer != null) {
               // Cancelling the earlier task keeps at most one enable pending when the details
               // reload.
               if (task != null) {
                   task.cancel();
               }
               task = new TimerTask() {
                   @Override
                   public void run() {
                       Log.e("oyk","发送提醒成功");
                        // Runs on the Timer's background thread, not the main thread.
                        view.showEnableStartYYD(true);
                   }
               };
               Log.e("oyk","距离能够点击接单按钮还有:" + (sleep / 1000)+"秒");
               timer.schedule(task, sleep);
           }
        }
    }

    /**
     * The pending enable task, replaced on each reload of a booked order.
     */
    private TimerTask task;

    private void initRoute() {
        // Only driving results are handled. The callbacks for every other travel mode are empty.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // Ambiguous addresses are only logged. Other results reach the view only when
                // error is NO_ERROR.
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                    LogUtil.log(OrderDetailsPresenterImpl.class, "起终点或途经点地址有岐义，通过以下接口获取建议查询信息");
                } else {
                    LogUtil.log(OrderDetailsPresenterImpl.class,"获取规划路线0:" + drivingRouteResult.error) ;
                    if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        LogUtil.log(OrderDetailsPresenterImpl.class,"获取规划路线") ;
                        view.refreshRoutPlan(drivingRouteResult);
                    }

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * Status 10 shows the waiting-to-start view. Status 9 routes from the current location to the
     * passenger, and status 2 routes from the passenger to the destination. Status 3 opens
     * payment, 11 shows the finished view, and 4, 5, 6, 8 and 12 show either the finished or the
     * cancel view. Any other status leaves the view unchanged.
     */
    private void refreshView(boolean... isFrist) {
        if (order == null) return;
        Log.d("oyk", "当前订单状态为：" + order.getOrderStatus());
        if (order.getOrderStatus() == 10) {
            view.showStartYYD(order);
        } else if (order.getOrderStatus() == 9) {
            // The navigation target becomes the passenger's position, starting from the current
            // location.
            navSet(order.getPassgerLat(), order.getPassgerLng(), "");
            if (AppManger.getInstance().currentLocation != null) {
                // The pickup route starts at the last known location and is skipped when there is
                // none.
                searchRoute(new LatLng(AppManger.getInstance().currentLocation.getLatitude(), AppManger.getInstance().currentLocation.getLongitude()),
                        new LatLng(Double.parseDouble(order.getPassgerLat()), Double.parseDouble(order.getPassgerLng())));
            }
            view.showQjCk();
        } else if (order.getOrderStatus() == 2) {
            LogUtil.log("order", "乘客上车");
            navSet(order.getEndLat(), order.getEndLng(), "");
            // The destination route starts at the passenger's position, not the driver's, and is
            // skipped when the destination is empty.
            if (!StringUtils.isEmpty(order.getEndLat()) && !StringUtils.isEmpty(order.getEndLng())) {
                searchRoute(new LatLng(Double.parseDouble(order.getPassgerLat()), Double.parseDouble(order.getPassgerLng())),
                        new LatLng(Double.parseDouble(order.getEndLat()), Double.parseDouble(order.getEndLng())));
            }

            view.shwoInCar();
            // In isYzc mode this starts driver location reporting and the periodic cost refresh,
            // which ddMdd later stops.
            if (AppManger.getInstance().isYzc()) {
                //开启司机位置上报
                if (BaseApplication.getInstance().mainService != null) {
                    BaseApplication.getInstance().mainService.requestSendLoc();
                }
                view.startRefreshOrderCost();
            }
        } else if (order.getOrderStatus() == 3) {
            view.goOrderPayPage(order);
        } else if (order.getOrderStatus() == 11) {
            view.showOrderFinsh(order);

        } else if (order.getOrderStatus() == 4
                || order.getOrderStatus() == 5
                || order.getOrderStatus() == 6
                || order.getOrderStatus() == 8
                || order.getOrderStatus() == 12) {
            Log.d("oyk", "当前订单状态为：" + order.getOrderStatus());
            // isFrist[0] is true when called from handOrderDetailsEvent and handZxQxDD. A call
            // with no argument, as from handCmdCommon's 0B08 branch, shows the cancel view.
            if (isFrist.length > 0 && isFrist[0]) {
                view.showOrderFinsh(order);
            } else {
                view.showDdQx();
            }
        }
    }


    private void navSet(String endLat, String endLng, String endName) {
        // Uses the current location as the start with an empty name. Without a location fix it
        // passes only empty strings, which clears both addresses.
        BDLocation location = AppManger.getInstance().currentLocation;
        if (location != null) {
            navSet(location.getLatitude() + "", location.getLongitude() + "", "", endLat, endLng, endName);
        } else {
            navSet("", "", "", "", "", "");
        }
    }

    private void navSet(String startLat, String startLng, String startName, String endLat, String endLng, String endName) {
        // Both addresses are cleared first and set only when all four coordinates are non-empty.
        startAddress = null;
        endAddress = null;
        if (!StringUtils.isEmpty(startLat) && !StringUtils.isEmpty(startLng) && !StringUtils.isEmpty(endLat) && !StringUtils.isEmpty(endLng)) {
            startAddress = new NavAddressInfo(startLat, startLng, startName);
            endAddress = new NavAddressInfo(endLat, endLng, endName);
        }
    }

    /**
     * 改变订单状态
     */
    private void orderStatusChanged(int status) {
         // Changes only the local copy of the order and does not refresh the view itself.
         order.setOrderStatus(status);
    }
}
