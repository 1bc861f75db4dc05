/*
 * Declares what the duty-on screen asks of its presenter: going off duty, cycling order types,
 * grabbing, showing and closing pushed orders, and refreshing data.
 */
package com.sd.xxlsj.core.dutyon;

import com.library.mvp.MvpPresenter;
import com.sd.xxlsj.bean.OrderQD;

import java.util.ArrayList;

interface DutyOnPresenter extends MvpPresenter {
	void init();

	void destory();

	void xB();

	void changeQdType();

	void qd();

	void refreshCurrOrder(OrderQD newOrderQD);

	void closeCurOrder();

	void refreshSr();

	void getRefreshYYD();

	void refreshQDList();

	ArrayList<OrderQD> getQrderList();

	void getNotFinishOrder();
}
