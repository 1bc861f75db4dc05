/*
 * Drives the home page from event bus events. init registers the presenter and shows any cached
 * driver. getSjSr and getDriverStatus start requests through the interactor, keyed by the cached
 * driver's work number. The subscriber methods turn the posted replies and app-wide events into
 * MainView calls: close, forced logout, income text, work state and driver info refresh. destory
 * unregisters the presenter, and after that no handler runs.
 */
package com.sd.xxlsj.core.main;

import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.bean.api.ApiDriveWorkState;
import com.sd.xxlsj.bean.api.ApiDriverSr;
import com.sd.xxlsj.bean.control.CmdOtherDutyOnResponse;
import com.sd.xxlsj.bean.event.CommonEvent;
import com.sd.xxlsj.bean.event.DriverIncomeEvent;
import com.sd.xxlsj.bean.event.DriverWorkStateEvent;
import com.sd.xxlsj.bean.event.ExitEvent;
import com.sd.xxlsj.bean.event.UserInfoRefreshEvent;
import com.sd.xxlsj.manger.AppManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainPresenterImpl extends MvpBasePresenter<MainView, MainInterctor> implements MainPresenter {
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Subscribe
    public void handExitEvent(ExitEvent event) {
        // Any ExitEvent posted while the presenter is registered closes the home page.
        LogUtil.log("applog", "主页，收到退出指示");
        view.finishAty();
    }

    @Subscribe
    public void handOtherDutyOn(CmdOtherDutyOnResponse cmdOtherDutyOnResponse) {
        otherDutyOn(cmdOtherDutyOnResponse);
    }


    private void otherDutyOn(CmdOtherDutyOnResponse cmdOtherDutyOnResponse) {
        LogUtil.log("home", "本账号在其他设备登陆");
        // The tip is shown for every such notice. Only type "01" also runs driverExit and sends
        // the page to login; any other type leaves the page open.
        AppManger.getInstance().showTip(cmdOtherDutyOnResponse.getDesc());
        if (cmdOtherDutyOnResponse.getType().equals("01")) {
            AppManger.getInstance().driverExit();
            view.showLoginView();
        }
    }

    @Subscribe
    public void handDriverIncomeEvent(DriverIncomeEvent incomeEvent) {
        ApiDriverSr apiDriverSr = incomeEvent.getInfo();
        // A null reply or an empty income leaves the shown value unchanged; an income of "128.50"
        // is shown as is.
        if (apiDriverSr != null) {
            String sjSr = apiDriverSr.getMsg().getIncome();
            if (!StringUtils.isEmpty(sjSr)) {
                view.refreshSr(sjSr);
            }
        }

    }

    @Subscribe
    public void handDriverWorkStateEvent(DriverWorkStateEvent stateEvent) {
        ApiDriveWorkState.DataBean workState = stateEvent.getWorkState();
        // The work state is filtered the same way: null data or an empty code is dropped, so
        // refreshWorkState only ever gets a non-empty code.
        if (workState != null) {
            String workStateCode = workState.getWorkState();
            if (!StringUtils.isEmpty(workStateCode)) {
                view.refreshWorkState(workStateCode);
            }
        }
    }

    @Subscribe
    public void handCommonEvent(CommonEvent commonEvent) {
        int mode = commonEvent.getMode();
        // mode 0 asks for a refresh of the driver info
        if (mode == 0) {
            view.refreshDriverInfoView(AppManger.getInstance().driver);
        }
    }

    @Subscribe
    public void handRefreshUserInfo(UserInfoRefreshEvent userInfoRefreshEvent) {
        // Unlike CommonEvent, every UserInfoRefreshEvent refreshes the driver info, with no mode
        // check.
        view.refreshDriverInfoView(AppManger.getInstance().driver);
    }

    @Override
    public MainInterctor createInteractor() {
        return new MainInterctorImpl();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // When no driver is cached yet, the first paint is skipped.
        if (AppManger.getInstance().driver != null) {
            view.refreshDriverInfoView(AppManger.getInstance().driver);
        }
    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getSjSr() {
        // The work number of the driver cached in AppManger at call time is the id sent with the
        // request.
        interactor.getSjSr(AppManger.getInstance().driver.getWorkNo());
    }

    @Override
    public void getDriverStatus() {
        interactor.getDriverStatus(AppManger.getInstance().driver.getWorkNo());
    }
}
