/*
 * Sends each request through ApiWorks and turns its asynchronous response into an EventBus event,
 * so results reach subscribers such as the duty-on presenter instead of coming back as return
 * values.
 */
package com.sd.xxlsj.core.dutyon;

import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiDriverSr;
import com.sd.xxlsj.bean.api.ApiOrderNotFinish;
import com.sd.xxlsj.bean.api.ApiYYD;
import com.sd.xxlsj.bean.event.DriverIncomeEvent;
import com.sd.xxlsj.bean.event.OrderNotFinishEvent;
import com.sd.xxlsj.bean.event.YydListEvent;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.GsonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutyOnInterctorImpl implements DutyOnInterctor {
	@Override
	public void getNotFinishOrder(String carNo, String driverID) {
		ApiWorks.getOrderNotFinish(carNo, driverID, new ApiWorks.ResponseListener<ApiCommonResult>() {
			@Override
			public void onResponse(ApiCommonResult response) {
				// Only a response with code 1 is parsed. Any other or missing response posts an
				// event with a null ID, which the presenter reads as no accepted order. A code-1
				// response whose list is empty posts nothing at all.
				if (response != null && response.getCode() == 1) {
					List<ApiOrderNotFinish> apiOrderNotFinishs = GsonUtils.fromJsonArray(response.getData(), ApiOrderNotFinish.class);
					if (apiOrderNotFinishs != null && apiOrderNotFinishs.size() > 0) {
						// Only the first unfinished order's ID and attribute are passed on.
						EventBus.getDefault().post(new OrderNotFinishEvent(apiOrderNotFinishs.get(0).getID(), apiOrderNotFinishs.get(0).getOrderAttritute()));
					}
				} else {
					//没有接单成功的订单
					EventBus.getDefault().post(new OrderNotFinishEvent(null, 0));
				}
			}
		});
	}

	@Override
	public void refreshJtsr(String driverId) {
		ApiWorks.getTodaySr(driverId, new ApiWorks.ResponseListener<ApiDriverSr>() {
			@Override
			public void onResponse(ApiDriverSr apiDriverSr) {
				// The response is passed on as is, even when null, because the subscriber checks
				// the event's info before using it.
				EventBus.getDefault().post(new DriverIncomeEvent(apiDriverSr));
			}
		});
	}

	@Override
	public void getSjQdCount(String driverId) {

	}

	@Override
	public void getYyd(String driverId) {
		ApiWorks.getYydList(driverId, new ApiWorks.ResponseListener<List<ApiYYD>>() {

			@Override
			public void onResponse(List<ApiYYD> response) {
				EventBus.getDefault().post(new YydListEvent(response));
			}
		});
	}
}
