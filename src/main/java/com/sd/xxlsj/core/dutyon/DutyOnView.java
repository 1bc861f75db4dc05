/*
 * Declares the screen callbacks the presenter drives: the order popup and its countdown, list
 * refreshes, grab status and success, and income and reservation counts. The presenter calls
 * startCheckQdList when an order arrives and stopCheckQdList once the queue is finished.
 */
package com.sd.xxlsj.core.dutyon;

import com.library.mvp.MvpView;
import com.sd.xxlsj.bean.OrderDesc;
import com.sd.xxlsj.bean.api.ApiYYD;

import java.util.List;

public interface DutyOnView extends MvpView {
	void showWaittingDialog(String tips);

	void dissWaittingDialog();

	void refreshQdDjs(String djs);

	void refreshOrderView(int orderType, String orderTime, OrderDesc d);

	void showTip(String s);

	void showYYDNotification(String tips);

	void refreshOrderList();

	void hideYYDWin();

	void refreshYYDCount(int size);

	void refreshYyd(List<ApiYYD> list);


	void refreshSr(String sr);

	//goto 下播view
	void showXBView();

	void hideOrderWin();


	void rereshQdCount();

	void qdSuccess(String orderNo);

	void rereshQdStatus(String qdStatus);

	void finishAty();

	void startCheckQdList();

	void stopCheckQdList();

	void refreshQdType(String type);


	void showLoginView();
}
