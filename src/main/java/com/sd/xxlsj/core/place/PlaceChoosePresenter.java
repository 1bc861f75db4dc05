/*
 * Calls the picker screen makes into its presenter: init and destory bound the life of the search
 * objects, initAddr sets the start state, sugest runs keyword searches and selectedAddr ends with
 * a pick.
 */
package com.sd.xxlsj.core.place;

import com.baidu.mapapi.model.LatLng;
import com.library.mvp.MvpPresenter;
import com.sd.xxlsj.bean.AddressInfo;

public interface PlaceChoosePresenter extends MvpPresenter {


    void init();

    void destory();

    void initAddr(AddressInfo addr);

    void initUsedShow(boolean showused);

    void initGecoder();

    void initSugest();

    void reverseGeoCode(LatLng point);

    void sugest(String key);

    void getHistory();

    void refreshUsed();

    void refreshAddrSave(int type, AddressInfo addr);

    void selectedAddr(int type, AddressInfo addr);

}
