/*
 * Reads the addresses of the history type from a new AddressDao built on the app-wide context held
 * by AppManger, for the presenter's getHistory.
 */
package com.sd.xxlsj.core.place;

import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.db.dao.AddressDao;
import com.sd.xxlsj.manger.AppManger;

import java.util.List;

public class PlaceChooseInteractorImpl implements PlaceChooseInteractor {

    @Override
    public List<AddressInfo> getHistory(String useid) {
        AddressDao addressDao = new AddressDao(AppManger.getInstance().getContext());
        return addressDao.getAddrListByType(Constants.CONFIG_ADDR_TYPE_HISTORY);
    }
}
