/*
 * Drives the place picker by wrapping a Baidu GeoCoder and a SuggestionSearch, whose callbacks
 * push AddressInfo lists into the view. init creates both, and destory releases them and sets them
 * to null. reverseGeoCode and sugest check for null first, so they do nothing before init or after
 * destory. initAddr picks the start state: a named address is shown and, if it has coordinates,
 * reverse-geocoded to nearby POIs, while any other input lists stored history. selectedAddr saves
 * the pick through AddressDao and then hands it to the view.
 */
package com.sd.xxlsj.core.place;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.db.dao.AddressDao;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.ModuleUtils;

import java.util.List;

public class PlaceChoosePresenterImpl extends MvpBasePresenter<PlaceChooseView, PlaceChooseInteractor> implements PlaceChoosePresenter {

    /**
     * Null before initGecoder and after destory; reverseGeoCode checks it before querying.
     */
    private GeoCoder geoCoder;
    /**
     * Null before initSugest and after destory; sugest returns early while it is null.
     */
    private SuggestionSearch suggestionSearch;

    //传进来的 位置
    private AddressInfo parmAddr;
    //自己的 家，公司，其他 的位置
    private AddressInfo homeAddr, compayAddr, otherAddr;

    public PlaceChoosePresenterImpl(PlaceChooseView view) {
        super(view);
    }

    @Override
    public PlaceChooseInteractor createInteractor() {
        return new PlaceChooseInteractorImpl();
    }

    @Override
    public void init() {
        initGecoder();
        initSugest();
    }

    @Override
    public void destory() {
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
            suggestionSearch = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }

    }


    @Override
    public void initAddr(AddressInfo addr) {
        // A null address or a blank name falls back to history. For example, an address with a
        // name but an empty lati fills the search box but is not reverse-geocoded.
        if (addr != null && !StringUtils.isEmpty(addr.getName())) {
            parmAddr = addr;
            view.refreshKey(addr.getName());
            if (!StringUtils.isEmpty(addr.getLati()) && !StringUtils.isEmpty(addr.getLongi())) {
                // Double.parseDouble throws NumberFormatException if either coordinate string is
                // not numeric.
                LatLng curPoint = new LatLng(Double.parseDouble(addr.getLati()), Double.parseDouble(addr.getLongi()));
                reverseGeoCode(curPoint);
            }
        } else {
            getHistory();
        }
    }

    @Override
    public void initUsedShow(boolean showused) {
    }


    @Override
    public void initGecoder() {
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            /**
             * 反地理编码查询结果回调函数
             *
             * @param reverseGeoCodeResult 反地理编码查询结果
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The reply arrives through this callback after reverseGeoCode, and its POI list,
                // converted by ModuleUtils, replaces the screen's list.
                view.refreshAddrList(ModuleUtils.convertPoiListToAddresList(reverseGeoCodeResult.getPoiList()));
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    @Override
    public void initSugest() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // Each suggestion reply is converted and replaces the whole list, so the latest
                // reply to arrive is what the user sees.
                view.refreshAddrList(ModuleUtils.convertSugListToAddresList(suggestionResult.getAllSuggestions()));
            }
        });
    }

    @Override
    public void reverseGeoCode(LatLng point) {
        if (geoCoder != null) {
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(point));
        }
    }


    @Override
    public void sugest(String key) {
        // Skips the query when the key equals the passed address's addr text, or when the
        // suggestion search is not created or has been destroyed.
        if ((parmAddr != null && key.equals(parmAddr.getAddr())) || suggestionSearch == null)
            return;
        // Queries only when a current location is known, so the search can be limited to its city.
        // An empty key is ignored, so clearing the box leaves the last list shown.
        if (AppManger.getInstance().currentLocation != null && !StringUtils.isEmpty(key)) {
            String city = AppManger.getInstance().currentLocation.getCity();
            SuggestionSearchOption option = new SuggestionSearchOption().keyword(key).city(city);
            suggestionSearch.requestSuggestion(option);

        }
    }

    @Override
    public void getHistory() {
        LogUtil.log("place", "获取历史信息:");
        List<AddressInfo> list = interactor.getHistory("");
        // A null history list leaves the view's list unchanged.
        if (list != null) {
            view.refreshAddrList(list);
        }
    }



    @Override
    public void refreshUsed() {
    }

    @Override
    public void refreshAddrSave(int type, AddressInfo addr) {


    }

    @Override
    public void selectedAddr(int type, AddressInfo addr) {
        // A null address does nothing, so the screen stays open. The address is saved before
        // onFinish because onFinish closes the activity.
        if (addr != null) {
            AddressDao addressDao = new AddressDao(AppManger.getInstance().getContext());
            addressDao.addNewAddress(addr);
            view.onFinish(addr);
        }
    }
}
