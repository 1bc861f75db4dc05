/*
 * Declares the background requests the duty-on presenter starts for driver income, reservation
 * orders and unfinished orders.
 */
package com.sd.xxlsj.core.dutyon;

import com.library.mvp.MvpInteractor;

public interface DutyOnInterctor extends MvpInteractor {
	void refreshJtsr(String driverId);

	void getSjQdCount(String driverId);

	//司机获取订单列表数据
	void getYyd(String driverId);

	//获取未完成的订单
	void getNotFinishOrder(String carNo, String driverId);
}
