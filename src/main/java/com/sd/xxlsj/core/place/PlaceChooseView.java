/*
 * Callbacks the presenter uses to update the picker screen: refreshKey fills the search box,
 * refreshAddrList replaces the list and onFinish returns the chosen address.
 */
package com.sd.xxlsj.core.place;

import com.library.mvp.MvpView;
import com.sd.xxlsj.bean.AddressInfo;

import java.util.List;

public interface PlaceChooseView extends MvpView {


    void showUsedView();

    void refreshKey(String addr);

    void refreshHome(String addr);

    void refreshCompany(String addr);

    void refreshOther(String addr);

    void refreshAddrList(List<AddressInfo> list);



    void onFinish(AddressInfo select);

    void chooseHome();

    void chooseCompany();

    void chooseOther();

}
