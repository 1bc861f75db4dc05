/*
 * Runs a driver's on-duty session. Orders pushed over EventBus are filtered by the chosen accept
 * type and queued in qdList with their arrival time. They are shown one at a time with a spoken
 * summary and a 60-second grab countdown. Grabbing sends a control command and waits for a result
 * event. A result, a cancellation or an expiry removes orders, and refreshQDList then picks the
 * newest remaining order as current. init must run first to register for events, and destory
 * unregisters and drops the list. Income, reservation and unfinished-order lookups go through the
 * interactor and come back as events.
 */
package com.sd.xxlsj.core.dutyon;

import android.content.Intent;
import android.os.CountDownTimer;

import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.OrderDesc;
import com.sd.xxlsj.bean.OrderQD;
import com.sd.xxlsj.bean.control.CmdOtherDutyOnResponse;
import com.sd.xxlsj.bean.control.CmdQdResultResponse;
import com.sd.xxlsj.bean.control.CmdQzXbResponse;
import com.sd.xxlsj.bean.control.CmdXDResponse;
import com.sd.xxlsj.bean.control.CmdZxQxDdResponse;
import com.sd.xxlsj.bean.event.DriverIncomeEvent;
import com.sd.xxlsj.bean.event.ExitEvent;
import com.sd.xxlsj.bean.event.OrderNotFinishEvent;
import com.sd.xxlsj.bean.event.RefreshDriverSrEvent;
import com.sd.xxlsj.bean.event.YydListEvent;
import com.sd.xxlsj.bean.event.YydTxEvent;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;
import com.sd.xxlsj.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DutyOnPresenterImpl extends MvpBasePresenter<DutyOnView, DutyOnInterctor> implements DutyOnPresenter {

	private static final int ACCEPT_TYPE_ALL = 1;
	private static final int ACCEPT_TYPE_SS = 2;  //接实时
	private static final int ACCEPT_TYPE_YY = 3;  //接预约
	/**
	 * changeQdType cycles this from 1 to 2 to 3 and back to 1. receiveOrder drops reservation
	 * orders in mode 2 and real-time orders in mode 3.
	 */
	private int acceptType = ACCEPT_TYPE_ALL;  //接单类型  1-实时+预约  2-实时 3-预约


	/**
	 * Either null or an element of qdList; refreshQDList restores this rule after removals.
	 */
	private OrderQD currentOrder = null;  //篮子里的订单
	private ArrayList<OrderQD> qdList = new ArrayList<>();
	/**
	 * refreshQDList reuses this scratch list to collect expired orders and then removes them in
	 * one call, because removing from qdList while iterating it would throw.
	 */
	private List<OrderQD> tmpList = new ArrayList<>();

	/**
	 * Used only so that a failed-grab result is announced aloud for orders this driver actually
	 * tried. It is cleared together with the queue.
	 */
	private List<String> qds = new ArrayList<>();  //抢过的单
	private CountDownTimer countDownTimer = null;
	/**
	 * Seconds a pushed order stays grabbable, counted from the time it was received.
	 */
	private static final int REFRESH_TIMEDOWN_QD_COUNT = 60;

	/**
	 * Last status text from the unfinished-order check; qdComplted puts it back on the view when
	 * the queue empties.
	 */
	private String qdStatus;

	public DutyOnPresenterImpl(DutyOnView view) {
		super(view);
	}

	private void stratCountDown(long time) {
		// Cancels any running timer first, so only one countdown drives the popup at a time.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}

		countDownTimer = new CountDownTimer(time * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Ticks show the whole remaining seconds only while an order is displayed.
				// Finishing drops the current order and lets refreshQDList choose the next one.
				if (currentOrder != null) {
					view.refreshQdDjs("" + millisUntilFinished / 1000);
				}
			}

			@Override
			public void onFinish() {
				closeCurOrder();
			}
		};
		countDownTimer.start();
	}

	private void stopCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
	}

	@Override
	public void init() {
		// Without a logged-in driver the screen closes and never registers, because later calls
		// read the driver's work number.
		if (AppManger.getInstance().driver == null) {
			view.showTip("用户信息异常，请重新登陆!");
			view.finishAty();
		} else {
			EventBus.getDefault().register(this);
			refreshSr();
		}
	}

	@Override
	public void destory() {
		// Unregisters first so that no EventBus handler reaches qdList after it is set to null.
		EventBus.getDefault().unregister(this);
		stopCountDown();
		if (qdList != null) {
			qdList.clear();
		}
		qdList = null;
	}

	@Override
	public DutyOnInterctor createInteractor() {
		return new DutyOnInterctorImpl();
	}

	@Override
	public void xB() {
		AppManger.getInstance().driverOffDuty();
		view.showXBView();
	}

	@Override
	public void changeQdType() {
		String type;
		//切换接单类型 1-实时+预约  2-实时 3-预约
		if (acceptType == ACCEPT_TYPE_ALL) {
			acceptType = ACCEPT_TYPE_SS;
			type = "实时";
		} else if (acceptType == ACCEPT_TYPE_SS) {
			acceptType = ACCEPT_TYPE_YY;
			type = "预约";
		} else {
			acceptType = ACCEPT_TYPE_ALL;
			type = "全部";
		}
		view.refreshQdType(type);
	}

	@Override
	public void qd() {
		if (currentOrder != null) {
			// The ID is recorded before sending, so a failed result for it gets announced. Marking
			// the order grabbed keeps refreshQDList from expiring it while the result is pending,
			// and the countdown stops.
			qds.add(currentOrder.getXdResponse().getOrderID());
			String qd = ControlCmd.getQdCmd(currentOrder.getXdResponse().getOrderID());
			AppManger.getInstance().sendMsg(qd);
			TtsManger.getInstance().stop();
			TtsManger.getInstance().speak("抢单中，请稍候");

			int pos = qdList.indexOf(currentOrder);
			if (pos >= 0) {
				qdList.get(pos).setQd(true);
			}
			stopCountDown();
			view.rereshQdStatus("抢单中");
			refreshQDList();
		}
	}

	/**
	 * 获取未完成的订单状态
	 */
	@Override
	public void getNotFinishOrder() {
		DriverInfo info = AppManger.getInstance().driver;
		if (info != null) {
			String carNo = "";
			String driverId = info.getWorkNo();
			interactor.getNotFinishOrder(carNo, driverId);
		}
	}

	@Override
	public void refreshCurrOrder(OrderQD orderQD) {
		stopCountDown();
		currentOrder = orderQD;
		CmdXDResponse res = orderQD.getXdResponse();
		OrderDesc d = GsonUtils.getObj(res.getOrderAddrDesc(), OrderDesc.class);
		// Speech, the popup and the countdown happen only when the address JSON parses. Otherwise
		// the order still becomes current, but no timer runs.
		if (d != null) {
			TtsManger.getInstance().stop();
			if (res.getOrderType() == Constants.TYPE_ORDER_YY) {
				//预约订单
				if (d.getOT() == Constants.TYPE_ORDER_PC) {
					TtsManger.getInstance().speak("拼车订单");
				} else {
					TtsManger.getInstance().speak("预约订单");
				}
				TtsManger.getInstance().speak(res.getDate());
			} else if (res.getOrderType() == Constants.TYPE_ORDER_JS) {
				TtsManger.getInstance().speak("实时订单");
			}
			TtsManger.getInstance().speak(d.getDT() + "起点" + d.getFA() + "终点:" + d.getTA() + d.getSF() + d.getMe());
			view.refreshOrderView(res.getOrderType(), res.getDate(), d);

			if (!orderQD.isQd()) {
				// The cast applies to the millisecond difference before the division. For example,
				// an order received 25,400 ms ago gives 60 - 25 = 35 seconds left. A late order
				// clamps to 0, which ends the timer at once and closes the order.
				int djs = REFRESH_TIMEDOWN_QD_COUNT - (int) (System.currentTimeMillis() - orderQD.getXdTime()) / 1000;
				LogUtil.log("order", "倒计时：" + djs);
				if (djs <= 0) {
					djs = 0;
				}
				stratCountDown(djs);
			} else {
				view.rereshQdStatus("抢单中");
			}
		}

	}

	@Override
	public void closeCurOrder() {
		// Removes the shown order whether or not it was grabbed; refreshQDList then promotes the
		// newest remaining one.
		delReceiveOrder(currentOrder);
		currentOrder = null;
		refreshQDList();
	}

	@Override
	public ArrayList<OrderQD> getQrderList() {
		return qdList;
	}

	@Override
	public void getRefreshYYD() {
		interactor.getYyd(AppManger.getInstance().driver.getWorkNo());
	}

	@Override
	public void refreshSr() {
		interactor.refreshJtsr(AppManger.getInstance().driver.getWorkNo());
	}

	@Override
	public void refreshQDList() {
		// An empty queue ends the session at once.
		if (qdList.size() == 0) {
			qdComplted();
		} else {
			boolean isNeedNotifyDataChanged = false;
			for (OrderQD info : qdList) {
				int djs = REFRESH_TIMEDOWN_QD_COUNT - (int) (System.currentTimeMillis() - info.getXdTime()) / 1000;
				// Expired orders are removed unless a grab was sent. Every order's highlight is
				// cleared here and set again below for the single current order.
				if (djs <= 0 && !info.isQd()) {
					tmpList.add(info);
					isNeedNotifyDataChanged = true;
				}
				info.setCurrentShow(false);
			}
			delReceiveOrder(tmpList);
			tmpList.clear();


			// Drops a current order that was removed elsewhere, for example by a cancel or a
			// failed grab, so that the newest remaining order is shown instead.
			if (currentOrder != null && !qdList.contains(currentOrder)) {
				currentOrder = null;
			}

			if (currentOrder == null && qdList.size() > 0) {
				// The last element is the most recently received order, because addNewReceiveOrder
				// appends.
				OrderQD qrderCurr = qdList.get(qdList.size() - 1);
				refreshCurrOrder(qrderCurr);
				qrderCurr.setCurrentShow(true);
				isNeedNotifyDataChanged = true;
			} else if (currentOrder != null) {
				int i = qdList.indexOf(currentOrder);
				qdList.get(i).setCurrentShow(true);
			}

			if (isNeedNotifyDataChanged) {
				view.refreshOrderList();
			}
			// Checked again because the expiry pass above may have emptied the queue.
			if (qdList.size() == 0) {
				qdComplted();
			}
		}

	}

	@Subscribe
	public void handExitEvent(ExitEvent event) {
		view.finishAty();
	}

	@Subscribe
	public void handSrEvent(DriverIncomeEvent event) {
		if (event.getInfo() != null && !StringUtils.isEmpty(event.getInfo().getMsg().getIncome())) {
			view.refreshSr(event.getInfo().getMsg().getIncome());
		}
	}

	@Subscribe
	public void handYydListEvent(YydListEvent event) {
		if (event.getApiYYDs() != null && event.getApiYYDs().size() > 0) {
			view.refreshYyd(event.getApiYYDs());
			view.refreshYYDCount(event.getApiYYDs().size());
		} else {
			view.refreshYYDCount(0);
		}
	}

	private boolean isFirst = true;  //是否是第一次推送的结果


	@Subscribe
	public void handNotFinishEvent(OrderNotFinishEvent event) {
		// A missing ID means there is no accepted order. The first real ID is reported as a grab
		// success, and later IDs only update the status text.
		if (event == null || StringUtils.isEmpty(event.getOrderID())) {
			qdStatus = "接单中";
			view.rereshQdStatus(qdStatus);
		} else {
			if (isFirst) {
				view.qdSuccess(event.getOrderID());
				isFirst = false;
			} else {
				qdStatus = "已接单";
				view.rereshQdStatus(qdStatus);
			}
		}
	}

	@Subscribe
	public void handYydTx(YydTxEvent event) {

	}

	@Subscribe
	public void handOtherDutyOn(CmdOtherDutyOnResponse otherDutyOnResponse) {
		xB();
	}

	@Subscribe
	public void handQzXb(CmdQzXbResponse qzXbResponse) {
		xB();
	}


	@Subscribe
	public void handXdEvent(CmdXDResponse xdResponse) {
		receiveOrder(xdResponse);
	}

	@Subscribe
	public void handZxQxdd(CmdZxQxDdResponse zxQxDdResponse) {
		cancleOrder(zxQxDdResponse);
	}

	@Subscribe
	public void handQdResult(CmdQdResultResponse qdResultResponse) {
		qdResult(qdResultResponse);
	}

	@Subscribe
	public void handRefreshSjSr(RefreshDriverSrEvent refreshDriverSrEvent) {
		refreshSr();
	}


	/**
	 * Clears both the queue and the tried IDs, hides the popup and restores the last status text.
	 * It runs when the queue empties and after a successful grab.
	 */
	private void qdComplted() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		view.stopCheckQdList();
		TtsManger.getInstance().stop();
		view.hideOrderWin();
		view.rereshQdStatus(qdStatus);
		qdList.clear();
		qds.clear();
	}

	private void delQd(String orderNo) {
		for (OrderQD info : qdList) {
			// Stops at the first match, because continuing the loop after removing from qdList
			// would throw a concurrent-modification error.
			if (orderNo.equals(info.getXdResponse().getOrderID())) {
				delReceiveOrder(info);
				break;
			}
		}
	}

	private void qdResult(CmdQdResultResponse cmdQdResultResponse) {
		TtsManger.getInstance().stop();

		if (cmdQdResultResponse.isQdSuccess()) {
			LogUtil.log("dutyon", "抢单成功");
			view.rereshQdCount();
			AppManger.getInstance().qdSuccess();
			TtsManger.getInstance().speak("抢单成功");
			view.qdSuccess(cmdQdResultResponse.getOrderID());
			// Cleared so that a later unfinished-order event shows as status text instead of a
			// second success.
			isFirst = false;
			qdComplted();
		} else {
			String orderNo = cmdQdResultResponse.getOrderID();
			// The removal and refresh happen whether or not this driver tried the order; only the
			// failure prompt depends on that.
			if (qds.indexOf(orderNo) >= 0) {
				TtsManger.getInstance().stop();
				TtsManger.getInstance().speak("抢单失败");
			}
			delQd(orderNo);
			view.refreshOrderList();
			refreshQDList();
		}
	}

	private void cancleOrder(CmdZxQxDdResponse zxQxDdResponse) {
		String orderNo = zxQxDdResponse.getOrderSno();
		delQd(orderNo);
		TtsManger.getInstance().stop();
		TtsManger.getInstance().speak("订单取消");
		refreshQDList();
	}

	private void receiveOrder(CmdXDResponse xdResponse) {
		view.rereshQdStatus("接单中");
		LogUtil.log("order", "单前收到的订单类型为(0.即时单1.预约单):" + xdResponse.getOrderType());
		if (acceptType == ACCEPT_TYPE_SS && xdResponse.getOrderType() == Constants.TYPE_ORDER_YY) {
			//实时 不接预约
			return;
		}
		if (acceptType == ACCEPT_TYPE_YY && xdResponse.getOrderType() == Constants.TYPE_ORDER_JS) {
			//预约 不接实时
			return;
		}
		// Brings the duty-on screen to the front when another activity is showing.
		if (!(AppManger.getInstance().currentActivity instanceof WorkDutyOnActivity)) {
			AppManger.getInstance().currentActivity.startActivity(new Intent(AppManger.getInstance().currentActivity, WorkDutyOnActivity.class));
		}
		view.startCheckQdList();
		// Clearing the current order makes refreshQDList show the order just added, which is last
		// in the list.
		currentOrder = null;
		OrderQD newOrder = new OrderQD(System.currentTimeMillis(), xdResponse);
		addNewReceiveOrder(newOrder);
		refreshQDList();
	}


	private void addNewReceiveOrder(OrderQD orderQD) {
		// Changes the list while holding qdList's monitor, as the two removal helpers also do.
		synchronized (qdList) {
			qdList.add(orderQD);
		}
	}

	private void delReceiveOrder(OrderQD orderQD) {
		synchronized (qdList) {
			qdList.remove(orderQD);
		}
	}

	private void delReceiveOrder(List<OrderQD> list) {
		synchronized (qdList) {
			qdList.removeAll(list);
		}
	}
}
