/*
 * Holds process-wide app state in a lazily created single instance: the logged-in driver, the
 * login flag, the push token, the push client id, the last location and the unread message count.
 * init must be called with a context first, because the cache, resources, popups and location all
 * use it. Login stores the driver, starts location and optional position reporting, loads the
 * token and refreshes the driver's details. Logout clears the driver and token and stops both.
 * Work handed to the application's main service is skipped when that service does not exist.
 */
package com.sd.xxlsj.manger;

import android.content.Context;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.library.cache.ACache;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.utils.SpUtils;
import com.library.utils.StringUtils;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiCommonT;
import com.sd.xxlsj.bean.api.Token;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.bean.event.ExitEvent;
import com.sd.xxlsj.bean.event.UserInfoRefreshEvent;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.manger.api.PushWorks;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;
import com.sd.xxlsj.utils.ModuleUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *APP全局管理单例类 主体
 */

public class AppManger {
    private static AppManger instance;

    public DriverInfo driver;
    private boolean isLogin=false;
    public boolean isLogin(){
        return isLogin;
    }
    public void setLogin(boolean isLogin){
        this.isLogin=isLogin;
    }

    private Context context;
    private ACache aCache;
    public  BDLocation currentLocation;

    public BaseActivity currentActivity;
    public int serial_no=0;
    public String gtCID;
    public String token;

    private AppManger() {
    }
    public static AppManger getInstance() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }
    public Context getContext(){
        return context;
    }


    private LocationManger locationManger;
    private TZManager tzManager;

    /**
     * 初始化所需变量
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        tzManager=new TZManager(context);
    }

    public void showTip(String msg) {
        // Toasts are skipped before init, but getResourceString below has no such guard and needs
        // init to have run.
        if(context!=null){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
    public String getResourceString(int id){
        return context.getString(id);
    }

    public void setToken(String token) {
        LogUtil.log("token", "setToken()");
        this.token = token;
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        // Requires a logged-in driver. The cache key is the work number plus "_token", kept for
        // 432000 seconds (five days), and getToken looks here first.
        aCache.put(driver.getWorkNo() + "_token", token, 432000);
        // Binding needs both the token and the push client id, so whichever of setToken and
        // setGtCID runs second performs it.
        if (!StringUtils.isEmpty(gtCID)) {
            bindGtID(gtCID);
        } else {
            LogUtil.log("token", "setToken  gtid is null");
        }
    }

    /**
     * 设置gt推送cid
     * @param id
     */
    public void setGtCID(String id) {
        // When the same id is reported again, nothing happens, so a repeated id does not rebind.
        if(StringUtils.isEmpty(gtCID) || !id.equals(gtCID)) {
            gtCID = id;
            if (!StringUtils.isEmpty(token)) {
                bindGtID(id);
            }
        }
    }

    /**
     * 绑定个推cid
     *
     * @param id
     */
    public void bindGtID(String id) {
        LogUtil.log("token", "bindGtID()");
        PushWorks.bindGtID(id, new ApiWorks.ResponseListener<ApiCommonT>() {
            @Override
            public void onResponse(ApiCommonT apiCommonT) {
                if (apiCommonT != null) {
                    if (ModuleUtils.handCommon(apiCommonT.getCode())) {
                        //绑定成功
                        LogUtil.log("token", "联网绑定gt 成功");
                    }
                }
            }
        });
    }

    /**
     * @param isRefresh 是否刷新token
     */
    public void getToken(boolean isRefresh) {
        LogUtil.log("token", "getToken() isRefresh:" + isRefresh);
        if (driver == null) {
            LogUtil.log("token", "getToken driver is null");
            //token获取是没有司机信息
            return;
        }
        // Unless a refresh is forced, a cached token skips the network call. setToken then saves
        // it again, which restarts its five-day lifetime, and rebinds if a client id is known.
        if (!isRefresh) {
            //不是强制刷新
            if (aCache == null) {
                aCache = ACache.get(context);
            }
            String token = aCache.getAsString(driver.getWorkNo() + "_token");
            if (!StringUtils.isEmpty(token)) {
                //设置token
                setToken(token);
                return;
            }
        }

        //本地无token 或者强制刷新 联网获取
        PushWorks.getToken(driver.getMobilePhone(),
                getResourceString(R.string.appbz), AppUtils.getVersionName(context), new ApiWorks.ResponseListener<Token>() {
                    @Override
                    public void onResponse(Token token) {
                        // 请求期间司机已退出则丢弃
                        if(token != null && driver != null){
                            setToken(token.getToken());
                        }
                    }
                });

    }


    public void loginSuccess(Context context, DriverInfo driver) {
        LogUtil.log("user", "登录成功");
        isLogin=true;
        // The driver is stored before the steps below because isSendLoc, getToken and the details
        // callback all read it.
        this.driver = driver;
        SpUtils.setParam(context, Constants.SP_DRIVER_REMBER, driver.getWorkNo());
        SpUtils.setParam(context, Constants.SP_DRIVER_LASTLOGIN, driver.getMobilePhone());
        //开启定位
        AppManger.getInstance().startLocation();
        if(isSendLoc()){
            //如果是上送坐标的 开始上送坐标
            AppManger.getInstance().startSendLocToControl();
        }
        //获取token
        AppManger.getInstance().getToken(false);
        //刷新司机信息
        refreshDriverDetails(driver.getWorkNo());
    }

    public  boolean isSendLoc(){
        if(driver == null){
            return false;
        }
        // Only drivers whose terminal type is "mob" report their position through the main
        // service.
        return "mob".equals(getInstance().driver.getTerminalType());
    }


    private void refreshDriverCache(DriverInfo driverInfo) {
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        // 172800 seconds is two days. The entry is stored under the bare work number, separate
        // from the token key.
        aCache.remove(driverInfo.getWorkNo());
        aCache.put(driverInfo.getWorkNo(),driverInfo,172800);
    }

    /**
     * 刷新司机详细信息
     */
    private void refreshDriverDetails(String driverID) {
        ApiWorks.getDriverDetails(driverID, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo driverInfo) {
                // 请求期间司机已退出则丢弃
                if(driverInfo != null && driver != null){
                    LogUtil.log("user","司机的详细信息："+driverInfo.toString());
                    refreshDriverInfo(driverInfo);
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void driverExit() {
        LogUtil.log("applog", "司机退出");
        isLogin=false;
        // Clearing the driver and token makes pending token and details responses discard
        // themselves, and stops sendMsg from sending.
        this.driver = null;
        token = null;
        // Only the remembered work number is cleared; the last login phone stays saved.
        SpUtils.setParam(context, Constants.SP_DRIVER_REMBER, "");
        EventBus.getDefault().post(new ExitEvent());

        AppManger.getInstance().stopLocation();
        //停止上送坐标
        AppManger.getInstance().stopSendLocToControl();
    }

    /**
     * 司机上线
     */
    public void driverOnDuty() {
        TtsManger.getInstance().speak("开始接单");
        // The status command carries a device id from ModuleUtils along with the on-duty status.
        // sendMsg drops the command unless a driver and a push client id exist.
        String temp = ControlCmd.getDriverWorkStatus(Constants.STATUS_DUTY_ON, ModuleUtils.getUniquePsuedoID(context));
        sendMsg(temp);
    }

    /**
     * 司机下线
     */
    public void driverOffDuty() {
        TtsManger.getInstance().speak("停止接单");
        String temp = ControlCmd.getDriverWorkStatus(Constants.STATUS_DUTY_OFF, ModuleUtils.getUniquePsuedoID(context));
        sendMsg(temp);
    }

    /**
     * 签到成功
     */
    public void qdSuccess() {
    }

    /**
     * 更新司机信息  保留当前司机的车辆相关信息
     *
     * @param response
     */
    public void refreshDriverInfo(DriverInfo response) {
        if (driver != null) {
            // Car status, driver type and subtype, terminal type and car id are taken from the
            // in-memory driver, so a details response cannot change them. For example, a "mob"
            // terminal type stays even if the server sends another value.
            response.setCarStatus(driver.getCarStatus());
            response.setDriverType(driver.getDriverType());
            response.setDriverChildType(driver.getDriverChildType());
            response.setTerminalType(driver.getTerminalType());
            response.setCarID(driver.getCarID());
        }
        refreshDriverCache(response);
        // The cache is written before the field is swapped and the event is posted, so listeners
        // that read the cache see the new data.
        this.driver=response;
        EventBus.getDefault().post(new UserInfoRefreshEvent());
    }


    /**
     * 从acache 获取数据
     * @param key
     */
    public Object getAcacheByKey(String key){
        if(aCache == null){
            aCache = ACache.get(context);
        }
        return aCache.getAsObject(key);
    }


    /**
     * 开始轮询预约单
     */
    public void startCheckYYD() {
        if (BaseApplication.getInstance().mainService != null) {
            BaseApplication.getInstance().mainService.startRefreshYYD();
        }
    }

    /**
     * 停止自动刷新预约单
     */
    public void stopCheckYYD() {
        if (BaseApplication.getInstance().mainService != null) {
            BaseApplication.getInstance().mainService.stopRefreshYYD();
        }
    }

    public boolean isYzc() {
        // Requires a logged-in driver, because driver is read without a null check.
        return driver.getTerminalType().equals("mob") && driver.getDriverType() == Constants.DEF_DRIVER_TYPE_SPECAR;
    }
    /**
     * 开始定时发送司机的坐标报文
     */
    private void startSendLocToControl() {
        if (BaseApplication.getInstance().mainService != null) {
            BaseApplication.getInstance().mainService.startSendLoc();
        }
    }

    /**
     * 停止定时发送司机的坐标报文
     */
    private void stopSendLocToControl() {
        if (BaseApplication.getInstance().mainService != null) {
            BaseApplication.getInstance().mainService.stopSendLoc();
        }
    }


    /**
     * 收到推送消息  业务分发
     */
    public void handPushMsg(String strMsg) {
        if (BaseApplication.getInstance().mainService != null) {
            BaseApplication.getInstance().mainService.handPushMsg(strMsg);
        }
    }

    /**
     * 向服务器发送 指令报文
     *
     * @param cmd
     */
    public void sendMsg(String cmd) {
        //开始发送
        if (driver != null && !StringUtils.isEmpty(gtCID)) {
            // Commands go out only when a driver is logged in and a push client id is known;
            // otherwise they are dropped without notice.
            if (BaseApplication.getInstance().mainService != null) {
                BaseApplication.getInstance().mainService.sendPushMsg(cmd);
            }
        }

    }

    public void startLocation(){
        // The location manager is built once and kept. stopLocation leaves it in place, so a later
        // login restarts the same client.
        if(locationManger == null){
            locationManger = new LocationManger();
            locationManger.init(context);
        }
        locationManger.start();
    }

    public void stopLocation(){
        if(locationManger != null){
            locationManger.stop();
        }
    }

    public void requestLocation(){
        if(locationManger != null){
            // Does nothing until startLocation has run at least once.
            locationManger.request();
        }
    }


    /**
     * 未读消息数量
     * @return
     */
    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount=unreadMsgCount;
    }
    public void addUnreadMsgCount() {
        this.unreadMsgCount++;
    }
    public int unreadMsgCount=0;


    //展示弹窗
    public void showTZList(CmdTZResponse cmdTZResponse){
        // Requires init to have run, because tzManager is created only there.
        tzManager.showTZList(cmdTZResponse);
    }
}
