/*
 * Sends the income and work-state requests through ApiWorks. Instead of returning the replies, it
 * posts them as event bus events, which MainPresenterImpl subscribes to.
 */
package com.sd.xxlsj.core.main;

import com.sd.xxlsj.bean.api.ApiDriveWorkState;
import com.sd.xxlsj.bean.api.ApiDriverSr;
import com.sd.xxlsj.bean.event.DriverIncomeEvent;
import com.sd.xxlsj.bean.event.DriverWorkStateEvent;
import com.sd.xxlsj.manger.api.ApiWorks;

import org.greenrobot.eventbus.EventBus;

public class MainInterctorImpl implements MainInterctor {
    @Override
    public void getSjSr(String driverId) {
        ApiWorks.getTodaySr(driverId, new ApiWorks.ResponseListener<ApiDriverSr>() {
            @Override
            public void onResponse(ApiDriverSr apiDriverSr) {
                // The reply is wrapped without any check; the presenter's handler skips a null
                // one.
                EventBus.getDefault().post(new DriverIncomeEvent(apiDriverSr));
            }
        });
    }

    @Override
    public void getDriverStatus(String driverId) {
        ApiWorks.getDriverStatus(driverId, new ApiWorks.ResponseListener<ApiDriveWorkState>() {
            @Override
            public void onResponse(ApiDriveWorkState apiDriveWorkState) {
                // Only code 1 replies are forwarded. A failed request (null) or any other code
                // posts nothing, so the page keeps its state.
                if (apiDriveWorkState != null && apiDriveWorkState.getCode() == 1) {
                    // Only the data part is posted, so subscribers never see the reply code.
                    EventBus.getDefault().post(new DriverWorkStateEvent(apiDriveWorkState.getData()));
                }
            }
        });
    }
}
