/*
 * Supplies stored address history to the place picker's presenter.
 */
package com.sd.xxlsj.core.place;

import com.library.mvp.MvpInteractor;
import com.sd.xxlsj.bean.AddressInfo;

import java.util.List;

/**
 * 类描述：选择位置
 */
public interface PlaceChooseInteractor extends MvpInteractor {

    List<AddressInfo> getHistory(String useid);
}
