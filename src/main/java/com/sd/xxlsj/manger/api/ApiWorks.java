/*
 * Wraps the app's server calls in static methods that share one pattern. Each method builds the
 * common query map with getCommonParams, calls the matching ApiService method, and gets the raw
 * response body as a String, because the Retrofit client from creatClient has only the scalars
 * converter. A map step parses that String with GsonUtils on an io thread. observeOn then moves
 * delivery to the Android main thread, where an Observer hands the result to a ResponseListener.
 * On a transport failure or an exception thrown while mapping, onError usually gives the listener
 * null and then calls CustomeException.handException.
 */
package com.sd.xxlsj.manger.api;

import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiBindPayResult;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiCompanyList;
import com.sd.xxlsj.bean.api.ApiDriveWorkState;
import com.sd.xxlsj.bean.api.ApiDriverCarType;
import com.sd.xxlsj.bean.api.ApiDriverInfo;
import com.sd.xxlsj.bean.api.ApiDriverSr;
import com.sd.xxlsj.bean.api.ApiMyLineDetail;
import com.sd.xxlsj.bean.api.ApiMyLineList;
import com.sd.xxlsj.bean.api.ApiOrderCost;
import com.sd.xxlsj.bean.api.ApiOrderDetails;
import com.sd.xxlsj.bean.api.ApiOrderList;
import com.sd.xxlsj.bean.api.ApiPinOrderDetails;
import com.sd.xxlsj.bean.api.ApiPocketInfo;
import com.sd.xxlsj.bean.api.ApiResult;
import com.sd.xxlsj.bean.api.ApiResultCommon;
import com.sd.xxlsj.bean.api.ApiSrResult;
import com.sd.xxlsj.bean.api.ApiSysMsgList;
import com.sd.xxlsj.bean.api.ApiTixian;
import com.sd.xxlsj.bean.api.ApiUpVersion;
import com.sd.xxlsj.bean.api.ApiYYD;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.bean.event.TipEvent;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.CustomeException;
import com.sd.xxlsj.utils.GsonUtils;
import com.sd.xxlsj.utils.ModuleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Api return json string, parse in ApiWorks
 */
public class ApiWorks {
    /**
     * Read from app resources through AppManger when the class initializes. It must stay above
     * apiService: static fields initialize top to bottom, and creatClient reads SERVER_URL while
     * apiService is being built. Declared below it, Retrofit.Builder.baseUrl would receive null
     * during class loading.
     */
    private static final String SERVER_URL = AppManger.getInstance().getResourceString(com.sd.xxlsj.R.string.url_base);
    /**
     * Sent as the __ct value in every request map that getCommonParams builds. It is resolved
     * once, when the class loads, and the same value is reused for every call afterwards.
     */
    private static final String UNICODE = AppManger.getInstance().getResourceString(com.sd.xxlsj.R.string.unicode);
    /**
     * One ApiService proxy shared by every method in this class. The RxJava call adapter and
     * scalars converter set in creatClient make its methods return Observable<String>. A request
     * is only sent when that Observable is subscribed, which each method does at the end of its
     * chain.
     */
    private static ApiService apiService = ApiWorks.creatClient().create(ApiService.class);
    private static final String COMPANYID = "";

    /**
     * 定义统一返回数据接口
     */
    public interface ResponseListener<T> {
        /**
         * Called on the Android main thread, because every chain here ends with
         * observeOn(AndroidSchedulers.mainThread()). Most methods pass null both when the body is
         * empty and when the request or its parsing failed, so an implementation must check for
         * null before reading the value.
         */
        void onResponse(T response);
    }

    /**
     * 检查新版本
     */
    public static void checkAppVersion(final ResponseListener listener) {
        // Sends the installed version name from AppUtils plus the fixed values "0" and "2" to
        // Public/CheckVersion. The listener parameter is a raw ResponseListener, so the
        // ApiUpVersion reaches it typed as Object and the caller must cast it. An empty body gives
        // null, and so does any failure.
        apiService.checkNewVersion(ApiWorks.getCommonParams("Public", "CheckVersion"), AppUtils.getVersionName(BaseApplication.getInstance()), "0", "2")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiUpVersion>() {
                    @Override
                    public ApiUpVersion call(String jsonStr) {
                        ApiUpVersion upVersion = null;
                        // The emptiness check stops GsonUtils from being handed an empty body. In
                        // that case upVersion stays null, and onNext delivers that null just as
                        // onError would.
                        if (!StringUtils.isEmpty(jsonStr)) {
                            upVersion = GsonUtils.getObj(jsonStr, ApiUpVersion.class);
                        }
                        return upVersion;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiUpVersion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // The listener is told first, with null, and
                        // CustomeException.handException runs afterwards. Because of this order,
                        // an exception thrown inside handException cannot stop the listener from
                        // being called. Every onError in this class that has a listener uses the
                        // same order.
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiUpVersion apiUpVersion) {
                        if (listener != null) {
                            listener.onResponse(apiUpVersion);
                        }
                    }
                });
    }

    /**
     * 获取所有订单数量
     *
     * @param driverID
     * @param listener
     */
    public static void getQdCount(String driverID, final ResponseListener<String> listener) {
        // Asks Order/getAllOrderQty4Driver for one driver's order quantity. The value arrives as
        // the data string of an ApiCommonResult, not as a number, so the listener receives text
        // and does its own parsing.
        apiService.getQdCount(ApiWorks.getCommonParams("Order", "getAllOrderQty4Driver"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String re) {
                        String result = null;
                        if (!StringUtils.isEmpty(re)) {
                            // RxJava routes any exception thrown inside this map to onError below,
                            // including one raised while reading the parsed object. In that case
                            // the listener gets null instead of a count.
                            ApiCommonResult obj = GsonUtils.getObj(re, ApiCommonResult.class);
                            result = obj.getData();
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(String orderCount) {
                        if (listener != null) {
                            listener.onResponse(orderCount);
                        }
                    }
                });
    }

    /**
     * 登录获取司机id
     *
     * @param phone
     * @param pwdjm
     * @param listener
     */
    public static void login(String phone, String pwdjm, final ResponseListener<DriverInfo> listener) {
        // Sends the phone, pwdjm and an empty fourth field to Driver/DriverLoginCheck. pwdjm is
        // forwarded unchanged: no ModuleUtils.DesEncry call happens here, unlike in upPwd and
        // resetPwd, so any transformation the value needs has to happen before this call.
        apiService.login(getCommonParams("Driver", "DriverLoginCheck"), phone, pwdjm, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, DriverInfo>() {
                    @Override
                    public DriverInfo call(String json) {
                        DriverInfo info = null;
                        // The reply carries a single result string. The branch below reads it as
                        // either a code containing "US" or a comma-separated pair of values, and
                        // searching for "US" decides which.
                        ApiResult apiResult = GsonUtils.getObj(json, ApiResult.class);
                        if (apiResult != null) {
                            // indexOf returns -1 only when "US" appears nowhere in the string.
                            // That case is taken as the success shape and is split on commas.
                            if (apiResult.getResult().indexOf("US") == -1) {
                                // A result such as "W01,555" splits into ["W01", "555"]: index 0
                                // becomes the work number and index 1 the mobile phone. If there
                                // are fewer than two parts, no DriverInfo is built and no tip is
                                // posted, and the listener receives null with no message.
                                String[] split = apiResult.getResult().split(",");
                                if (split.length > 1) {
                                    info = new DriverInfo();
                                    info.setWorkNo(split[0]);
                                    info.setMobilePhone(split[1]);
                                }
                            } else {
                                // 提示登录失败
                                if (apiResult.getResult().equalsIgnoreCase("US0021")) {
                                    // The comparison ignores case, so "us0021" selects this
                                    // message too. The text shown is 账户信息审核中... (account
                                    // information under review). The post runs on the io thread,
                                    // because map comes before observeOn; EventBus subscribers'
                                    // thread modes decide where the TipEvent is finally handled.
                                    EventBus.getDefault().post(new TipEvent("账户信息审核中..."));
                                } else {
                                    // Every other code containing "US" gets the generic text:
                                    // login failed, please check whether the account or password
                                    // is correct.
                                    EventBus.getDefault().post(new TipEvent("登录失败，请检查账号或者密码是否正确"));
                                }
                            }
                        } else {
                            // 提示登录失败
                            EventBus.getDefault().post(new TipEvent("登录失败，请检查账号或者密码是否正确"));
                        }
                        // info is null on every failure path, so the listener cannot tell a
                        // rejected login from an unreadable reply. The TipEvent posted above is
                        // the only place the reason is reported.
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(DriverInfo driverInfo) {
                        if (listener != null) {
                            listener.onResponse(driverInfo);
                        }
                    }
                });
    }


    /**
     * 获取司机车辆类型
     */
    public static void getCarType(String driverID, final ResponseListener<DriverInfo> listener) {
        // Reads the driver's type data from Driver/ReturnDriverType into a new DriverInfo. Only
        // four fields are set: driver type, child type, terminal type and car id. Every other
        // field keeps whatever default DriverInfo gives it, so this object is not a full driver
        // profile.
        apiService.getDriverCarType(getCommonParams("Driver", "ReturnDriverType"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, DriverInfo>() {
                    @Override
                    public DriverInfo call(String jsonStr) {
                        DriverInfo info = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            ApiDriverCarType apiDriverCarType = GsonUtils.getObj(jsonStr, ApiDriverCarType.class);
                            // Only the first entry of the data list is used, and any further
                            // entries are ignored. An empty list leaves info null, and the
                            // listener gets null.
                            if (apiDriverCarType != null && apiDriverCarType.getDataList().size() > 0) {
                                ApiDriverCarType.DataListEntity carTypeEntity = apiDriverCarType.getDataList().get(0);
                                info = new DriverInfo();
                                // DriverType has no fallback. An empty or non-numeric value makes
                                // Integer.parseInt throw, RxJava routes that to onError, and the
                                // listener gets null. DriverChildType falls back to "0" when
                                // empty: "" becomes 0, and "3" becomes 3.
                                info.setDriverType(Integer.parseInt(carTypeEntity.getDriverType()));
                                info.setDriverChildType(Integer.parseInt(StringUtils.isEmpty(carTypeEntity.getDriverChildType()) ? "0" : carTypeEntity.getDriverChildType()));
                                info.setTerminalType(carTypeEntity.getTerminalType());
                                info.setCarID(carTypeEntity.getCarID());
                            }
                        }
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(DriverInfo driverInfo) {
                        if (listener != null) {
                            listener.onResponse(driverInfo);
                        }
                    }
                });
    }

    /**
     * 获取司机详情
     *
     * @param driverID
     * @param listener
     */
    public static void getDriverDetails(String driverID, final ResponseListener<DriverInfo> listener) {
        // Maps the whole body onto DriverInfo with GsonUtils, so DriverInfo's own Gson mapping
        // decides which JSON fields are filled. The driver id is followed by an empty third field.
        apiService.getDriverDetails(getCommonParams("Driver", "GetDriverDetail"), driverID, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, DriverInfo>() {
                    @Override
                    public DriverInfo call(String string) {
                        DriverInfo info = null;
                        if (!StringUtils.isEmpty(string)) {
                            info = GsonUtils.getObj(string, DriverInfo.class);
                        }
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(DriverInfo driverInfo) {
                        if (listener != null) {
                            listener.onResponse(driverInfo);
                        }
                    }
                });
    }

    /**
     * 获取司机详情基本数据
     * @param driverID
     * @param listener
     */
    public static void getDriverInfoDetails(String driverID, final ResponseListener<ApiDriverInfo> listener) {
        // Same request shape as getDriverDetails, a driver id plus an empty third field, but it
        // uses the GetDriverPersonPage action and parses into ApiDriverInfo instead of DriverInfo.
        apiService.getDriverInfoDetails(getCommonParams("Driver", "GetDriverPersonPage"), driverID, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiDriverInfo>() {
                    @Override
                    public ApiDriverInfo call(String string) {
                        ApiDriverInfo info = null;
                        if (!StringUtils.isEmpty(string)) {
                            info = GsonUtils.getObj(string, ApiDriverInfo.class);
                        }
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiDriverInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiDriverInfo driverInfo) {
                        if (listener != null) {
                            listener.onResponse(driverInfo);
                        }
                    }
                });
    }

    /**
     * 获取今日收入结果
     *
     * @param driverID
     * @param listener
     */
    public static void getTodaySr(String driverID, final ResponseListener<ApiDriverSr> listener) {
        // Fetches the current day's figures for one driver from Driver/GetDriverTodayInfo and
        // parses the body whole into ApiDriverSr. An empty body gives null, exactly like a failed
        // request.
        apiService.getTodaySr(getCommonParams("Driver", "GetDriverTodayInfo"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiDriverSr>() {
                    @Override
                    public ApiDriverSr call(String re) {
                        ApiDriverSr result = null;
                        if (!StringUtils.isEmpty(re)) {
                            result = GsonUtils.getObj(re, ApiDriverSr.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiDriverSr>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiDriverSr driverSr) {
                        if (listener != null) {
                            listener.onResponse(driverSr);
                        }
                    }
                });
    }

    /**
     * 获取司机目前状态（登陆，工作状态）
     *
     * @param driverID
     * @param listener
     */
    public static void getDriverStatus(String driverID, final ResponseListener<ApiDriveWorkState> listener) {
        // Builds only the map step here and leaves threading to setSubscribe, which adds
        // subscribeOn(io) and observeOn(main) and then subscribes. The Observable from Retrofit
        // sends nothing until that subscription happens, so building it on this line has no side
        // effect yet.
        Observable<ApiDriveWorkState> observable = apiService.getDriverStatus(getCommonParams("Driver", "GetDriverWorkState"), driverID)
                .map(new Func1<String, ApiDriveWorkState>() {
                    @Override
                    public ApiDriveWorkState call(String s) {
                        ApiDriveWorkState driveWorkState = null;
                        if (!StringUtils.isEmpty(s)) {
                            driveWorkState = GsonUtils.getObj(s, ApiDriveWorkState.class);
                        }
                        return driveWorkState;
                    }
                });
        // Registers the listener-forwarding observer through the shared helper. The result is the
        // same as the inline chains elsewhere: the map runs on io and the callbacks run on the
        // main thread.
        setSubscribe(observable, new Observer<ApiDriveWorkState>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                if (listener != null) {
                    listener.onResponse(null);
                }
                CustomeException.handException(e);
            }

            @Override
            public void onNext(ApiDriveWorkState driveWorkState) {
                if (listener != null) {
                    listener.onResponse(driveWorkState);
                }
            }
        });
    }

    /**
     * 获取历史订单
     *
     * @param driverID
     * @param pageSize
     * @param currentPage
     * @param listener
     */
    public static void getOrderHistrory(String driverID, int pageSize, int currentPage, final ResponseListener<ApiOrderList> listener) {
        // Paged request. pageSize and currentPage go to Driver/GetHistoryOrderByDriver_XL
        // unchanged, so whether pages count from 0 or 1 is settled between the caller and the
        // server. Nothing here checks for zero or negative values.
        apiService.getOrderHistrory(getCommonParams("Driver", "GetHistoryOrderByDriver_XL"), driverID, pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiOrderList>() {
                    @Override
                    public ApiOrderList call(String jsonStr) {
                        ApiOrderList result = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            result = GsonUtils.getObj(jsonStr, ApiOrderList.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiOrderList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiOrderList result) {
                        if (listener != null) {
                            listener.onResponse(result);
                        }
                    }
                });
    }

    /**
     * 获取系统消息
     *
     * @param driverID
     * @param pageSize
     * @param currentPage
     * @param listener
     */
    public static void getDriverSysMsg(String driverID, int pageSize, int currentPage, final ResponseListener<ApiSysMsgList> listener) {
        // Same paging arguments as getOrderHistrory, used for the driver's system messages. A null
        // response means a failure or an empty body, not necessarily that the last page has been
        // reached.
        apiService.getDriverSysMsg(getCommonParams("Driver", "GetDriverSysMsg"), driverID, pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiSysMsgList>() {
                    @Override
                    public ApiSysMsgList call(String s) {
                        ApiSysMsgList msgList = null;
                        if (!StringUtils.isEmpty(s)) {
                            msgList = GsonUtils.getObj(s, ApiSysMsgList.class);
                        }
                        return msgList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiSysMsgList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiSysMsgList msgList) {
                        if (listener != null) {
                            listener.onResponse(msgList);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param type  验证码类型
     */
    public static void sendAuthCode(String phone, String type) {
        // Fire and forget: there is no listener, and onNext ignores the body. The caller therefore
        // learns nothing about whether a code was sent; only failures surface, through
        // CustomeException.handException.
        Observable<String> observable = apiService.sendAuthCode(getCommonParams("Public", "GetRegNum"), phone, type);
        setSubscribe(observable, new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                CustomeException.handException(e);
            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * 检验手机是否唯一
     *
     * @param phone
     * @param listener
     */
    public static void isUniquePhone(String phone, final ResponseListener<CommonResult> listener) {
        // Sends the phone followed by the fixed values "1" and "" to Public/IsUniquePhone. The map
        // always builds a CommonResult, so the listener sees null only when the request fails or
        // the map itself throws.
        apiService.isUniquePhone(ApiWorks.getCommonParams("Public", "IsUniquePhone"), phone, "1", "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        // Code starts at 0 and msg at an empty string, and then exactly one of the
                        // two messages below replaces msg.
                        CommonResult result = new CommonResult();
                        result.setCode(0);
                        result.setMsg("");
                        ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                        // Only the exact result US0003 gives code 1, with 手机号已注册 (phone number
                        // already registered). Any other reply gives code 0 with 手机号还未注册 (not yet
                        // registered), and that includes a body whose parsed object is null.
                        if (obj != null && "US0003".equals(obj.getResult())) {
                            result.setCode(1);
                            result.setMsg("手机号已注册");
                        } else {
                            result.setMsg("手机号还未注册");
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 获取公司列表
     *
     * @param keyValue
     * @param listener
     */
    public static void getCompanyList(String keyValue, final ResponseListener<ApiCompanyList> listener) {
        // keyValue is the only filter sent besides the common params. getCompanyListCt sends no
        // filter, and getCompanyListByType sends two empty fields before its type. All three parse
        // the reply into ApiCompanyList the same way and return null for an empty body.
        apiService.getCompanyList(getCommonParams("Driver", "GetCompanyList"), keyValue)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCompanyList>() {
                    @Override
                    public ApiCompanyList call(String jsonStr) {
                        ApiCompanyList apiCompanyList = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            apiCompanyList = GsonUtils.getObj(jsonStr, ApiCompanyList.class);
                        }
                        return apiCompanyList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCompanyList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCompanyList apiCompanyList) {
                        if (listener != null) {
                            listener.onResponse(apiCompanyList);
                        }
                    }
                });
    }

    /**
     * 获取公司列表
     *
     * @param listener
     */
    public static void getCompanyListCt(final ResponseListener<ApiCompanyList> listener) {
        // Takes no arguments beyond the listener. The only request data is the common map naming
        // Driver/GetCompanyListCt.
        apiService.getCompanyListCt(getCommonParams("Driver", "GetCompanyListCt"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCompanyList>() {
                    @Override
                    public ApiCompanyList call(String jsonStr) {
                        ApiCompanyList apiCompanyList = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            apiCompanyList = GsonUtils.getObj(jsonStr, ApiCompanyList.class);
                        }
                        return apiCompanyList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCompanyList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCompanyList apiCompanyList) {
                        if (listener != null) {
                            listener.onResponse(apiCompanyList);
                        }
                    }
                });
    }

    /**
     * 按类型获取公司列表
     *
     * @param type
     * @param listener
     */
    public static void getCompanyListByType(String type, final ResponseListener<ApiCompanyList> listener) {
        // The two empty strings ahead of type fill positional parameters of
        // ApiService.getCompanyListByType. Java binds arguments by position, so their order must
        // stay in step with that interface method.
        apiService.getCompanyListByType(getCommonParams("Driver", "GetCompanyListByType"), "", "", type)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCompanyList>() {
                    @Override
                    public ApiCompanyList call(String jsonStr) {
                        ApiCompanyList apiCompanyList = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            apiCompanyList = GsonUtils.getObj(jsonStr, ApiCompanyList.class);
                        }
                        return apiCompanyList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCompanyList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCompanyList apiCompanyList) {
                        if (listener != null) {
                            listener.onResponse(apiCompanyList);
                        }
                    }
                });
    }

    /**
     * 司机注册
     *
     * @param phone
     * @param pwd
     * @param userName
     * @param permitNumber       驾驶证号id
     * @param carNum             车牌
     * @param identityCard       身份证号
     * @param driverImageName
     * @param permitNumberImgName
     * @param listener
     */
    public static void driverRegister(String phone, String pwd, String userName, String permitNumber, String carNum, String identityCard,
                                      String driverImageName, String permitNumberImgName, String comPanyID, final ResponseListener<ApiResult> listener) {
        // Arguments are passed in a different order from this method's own parameters: comPanyID
        // goes third, right after pwd, although it is the ninth parameter here. Because Java binds
        // the call by position, reordering either this call or the ApiService method sends a value
        // under the wrong field name without any compile error, since all of them are Strings.
        apiService.driverRegister(getCommonParams("Driver", "DriverRegister"), phone, pwd, comPanyID, userName, permitNumber,
                carNum, identityCard, driverImageName, permitNumberImgName)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiResult>() {
                    @Override
                    public ApiResult call(String jsonStr) {
                        // Logs the raw reply before parsing. The server's text is therefore
                        // recorded even when parsing throws and the listener only receives null.
                        LogUtil.log("register", "注册http返回结果：" + jsonStr);
                        ApiResult obj = null;
                        // An empty body skips parsing and leaves obj null, so the listener cannot
                        // tell an empty reply from a network failure; both arrive as null.
                        if (!StringUtils.isEmpty(jsonStr)) {
                            obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 司机注册
     *
     * @param phone
     * @param pwd
     * @param userName
     * @param permitNumber   驾驶证号id
     * @param carNum         车牌
     * @param identityCard   身份证号
     * @param driverImageName
     * @param permitNumberImgName
     * @param listener
     */
    public static void driverRegister2(String phone, String pwd, String userName, String permitNumber, String carNum, String identityCard, String driverImageName,
                                       String permitNumberImgName, String comPanyID, String scsfz, String jsz, String xsz, String ht, final ResponseListener<ApiResult> listener) {
        // The log writes the password as *** and every other argument as given, joined with
        // commas, before the request is built.
        LogUtil.log("register", "注册信息：" + phone + "," + "***" + "," + userName + "," + permitNumber + "," + carNum + "," + identityCard + "," + driverImageName + "," + permitNumber + ","
                + comPanyID + "," + scsfz + "," + jsz + "," + xsz + "," + ht);
        // Uses Driver/DriverRegister_YL and appends scsfz, jsz, xsz and ht after
        // permitNumberImgName. As in driverRegister, comPanyID moves up to follow pwd in the call,
        // so the call order differs from this method's parameter order.
        apiService.driverRegister2(ApiWorks.getCommonParams("Driver", "DriverRegister_YL"), phone, pwd, comPanyID, userName, permitNumber, carNum,
                identityCard, driverImageName, permitNumberImgName, scsfz, jsz, xsz, ht)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiResult>() {
                    @Override
                    public ApiResult call(String jsonStr) {
                        // The reply is logged under the same "register" tag as the request line
                        // above, so both show up together when the log is filtered by that tag.
                        LogUtil.log("register", "注册http返回结果：" + jsonStr);
                        ApiResult obj = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 司机注册
     * @param phone
     * @param pwd
     * @param userName
     * @param permitNumber
     * @param carNum
     * @param identityCard
     * @param driverImageName
     * @param comPanyID
     * @param permitNumberImgName
     * @param sfz
     * @param jsz
     * @param yyz
     * @param listener
     */
    public static void driverRegister3(String phone, String pwd, String userName, String permitNumber, String carNum, String identityCard, String driverImageName,
                                       String comPanyID, String permitNumberImgName,String sfz,String jsz,String yyz, final ResponseListener<ApiResult> listener) {
        // In this signature comPanyID comes before permitNumberImgName, while driverRegister2 has
        // them the other way round. Callers switching between the two variants must reorder those
        // arguments, because both are Strings and the compiler will not catch a swap.
        LogUtil.log("register", "注册信息：" + phone + "," + "***" + "," + userName + "," + permitNumber + "," + carNum + "," + identityCard + "," + driverImageName + "," + permitNumber + ","
                + comPanyID + "," + sfz + "," + jsz + "," + yyz);
        // Targets Driver/DriverRegister_YY. comPanyID again follows pwd, and sfz, jsz and yyz go
        // last. The reply is parsed into ApiResult exactly as in the other two register methods.
        apiService.driverRegister3(getCommonParams("Driver", "DriverRegister_YY"), phone, pwd, comPanyID, userName, permitNumber, carNum,
                identityCard, driverImageName, permitNumberImgName, sfz, jsz , yyz)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiResult>() {
                    @Override
                    public ApiResult call(String jsonStr) {
                        LogUtil.log("register", "注册http返回结果：" + jsonStr);
                        ApiResult obj = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 检验验证码
     *
     * @param phoneNO
     * @param keyCode
     * @param listener
     */
    public static void checkYzm(String phoneNO, String keyCode, String type, final ResponseListener<CommonResult> listener) {
        // Sends the phone, the entered code and type to Public/AuthenticatePhoneByCode. The
        // listener always gets a CommonResult unless the request fails, in which case it gets
        // null.
        apiService.checkYzm(ApiWorks.getCommonParams("Public", "AuthenticatePhoneByCode"), phoneNO, keyCode, type)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        // Starts from failure: code 0 and msg 验证码校验失败 (verification code check
                        // failed).
                        CommonResult result = new CommonResult();
                        result.setCode(0);
                        result.setMsg("验证码校验失败");
                        if (!StringUtils.isEmpty(jsonStr)) {
                            ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                            // Only an exact SM0009 raises code to 1. msg keeps the failure text
                            // even then, so code is the field that tells success from failure.
                            if (obj != null && "SM0009".equals(obj.getResult())) {
                                result.setCode(1);
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param imgBase64Str
     * @param listener
     */
    public static void upImg(String imgBase64Str, final ResponseListener<CommonResult> listener) {
        // Uploads one image sent as a Base64 string in a single field. Base64 takes four
        // characters for every three bytes, so the request is about a third larger than the raw
        // image.
        apiService.upImg(ApiWorks.getCommonParams("Public", "UpImage"), imgBase64Str)
                .subscribeOn(Schedulers.io()).map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        CommonResult result = new CommonResult();
                        result.setCode(0);
                        // The preset result is code 0 with 图片上传失败 (image upload failed). It stays
                        // that way unless the check below succeeds.
                        result.setMsg("图片上传失败");
                        LogUtil.log(ApiWorks.class, "上传的图片result：" + jsonStr);
                        // Only null is ruled out here, not an empty string, so an empty body still
                        // goes to GsonUtils. That differs from most methods in this class, which
                        // use StringUtils.isEmpty.
                        if (jsonStr != null) {
                            ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                            // A result without "SM" anywhere counts as success, and that result
                            // string itself is returned in data. For example, a result "x123"
                            // gives code 1 with data "x123", while any result containing "SM"
                            // leaves code 0.
                            if (obj != null && obj.getResult().indexOf("SM") < 0) {
                                result.setData(obj.getResult());
                                result.setCode(1);
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param driverID
     * @param listener
     */
    public static void upPwd(String oldPwd, String newPwd, String driverID, final ResponseListener<CommonResult> listener) {
        // Both the old and the new password pass through ModuleUtils.DesEncry before sending, so
        // callers hand them over as typed. The driver id and an empty field follow.
        apiService.upPwd(ApiWorks.getCommonParams("Driver", "ChangePwd"), ModuleUtils.DesEncry(oldPwd), ModuleUtils.DesEncry(newPwd), driverID, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        // The three-argument constructor presets code 0 and puts 修改失败 (change
                        // failed) in one of its string fields. Only the result US0020 below
                        // changes code to 1; the strings are left as they are.
                        CommonResult commonResult = new CommonResult(0, "", "修改失败");
                        if (!StringUtils.isEmpty(jsonStr)) {
                            ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                            if (obj != null && "US0020".equals(obj.getResult())) {
                                commonResult.setCode(1);
                            }
                        }
                        return commonResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 重置密码
     *
     * @param pwd
     * @param phoneNo
     * @param listener
     */
    public static void resetPwd(String pwd, String phoneNo, final ResponseListener<CommonResult> listener) {
        // Only the new password goes through ModuleUtils.DesEncry. The phone number picks the
        // account and the last field is empty. Success is the result US0010; any other reply keeps
        // code 0 with empty strings.
        apiService.resetPwd(ApiWorks.getCommonParams("Driver", "ResetPassword"), ModuleUtils.DesEncry(pwd), phoneNo, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        CommonResult commonResult = new CommonResult(0, "", "");
                        if (!StringUtils.isEmpty(jsonStr)) {
                            ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                            if (obj != null && "US0010".equals(obj.getResult())) {
                                commonResult.setCode(1);
                            }
                        }
                        return commonResult;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 获取银行卡绑定数据
     *
     * @param driverID
     * @param listener
     */
    public static void getPayBindingData(String driverID, int type, final ResponseListener<ApiBindPayResult> listener) {
        // type is an int sent as given, after the driver id and an empty string. The conditional
        // expression gives the same result as the local-variable form used elsewhere: null for an
        // empty body, otherwise the parsed ApiBindPayResult.
        apiService.getPayBindingData(ApiWorks.getCommonParams("Driver", "GetBankBindingData"), driverID, "", type)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiBindPayResult>() {
                    @Override
                    public ApiBindPayResult call(String jsonStr) {
                        return !StringUtils.isEmpty(jsonStr) ? GsonUtils.getObj(jsonStr, ApiBindPayResult.class) : null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiBindPayResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiBindPayResult bindPayResult) {
                        if (listener != null) {
                            listener.onResponse(bindPayResult);
                        }
                    }
                });
    }

    /**
     * 绑定账号
     *
     * @param driverID
     * @param accountName
     * @param account
     * @param bankcode
     * @param type
     * @param pro
     * @param city
     * @param listener
     */
    public static void setBankBindingData_M(String driverID, String accountName, String account, String bankcode, int type, String pro, String city, final ResponseListener<CommonResult> listener) {
        // Sends the account holder name, account, bank code, an int type, province and city in
        // that order. The values are not checked here, so the server's reply is the only
        // validation.
        apiService.setBankBindingData_M(ApiWorks.getCommonParams("Driver", "SetBankBindingData_M"), driverID, accountName, account, bankcode, type, pro, city)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonResult) {
                        CommonResult commonResult = new CommonResult(0, "", "");
                        if (!StringUtils.isEmpty(jsonResult)) {
                            ApiResult obj = GsonUtils.getObj(jsonResult, ApiResult.class);
                            // "ok" is compared ignoring case, so "OK" and "Ok" also give code 1.
                            // Any other result, or a parsed object of null, keeps code 0.
                            if (obj != null && "ok".equalsIgnoreCase(obj.getResult())) {
                                commonResult.setCode(1);
                            }
                        }
                        return commonResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult bindResult) {
                        if (listener != null) {
                            listener.onResponse(bindResult);
                        }
                    }
                });
    }

    /**
     * 获取司机钱包信息
     *
     * @param driverID
     * @param listener
     */
    public static void getDriverPocketInfo(String driverID, final ResponseListener<ApiPocketInfo> listener) {
        // Queries Driver/GetDriverPochetInfo_All for one driver and parses the whole body into
        // ApiPocketInfo. An empty body and a failure both give null.
        apiService.getDriverPocketInfo(ApiWorks.getCommonParams("Driver", "GetDriverPochetInfo_All"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiPocketInfo>() {
                    @Override
                    public ApiPocketInfo call(String jsonStr) {
                        ApiPocketInfo result = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            result = GsonUtils.getObj(jsonStr, ApiPocketInfo.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiPocketInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiPocketInfo result) {
                        if (listener != null) {
                            listener.onResponse(result);
                        }
                    }
                });
    }

    /**
     * 申请提现/充值
     *
     * @param driverID
     * @param tradeType
     * @param account
     * @param value
     * @param listener
     */
    public static void updateRechareMent_M(String driverID, String tradeType, String account, String value, final ResponseListener<ApiCommonResult> listener) {
        // value passes through ModuleUtils.DesEncry before sending, while driverID, tradeType and
        // account go as given. Unlike the module names used elsewhere, this call goes to the
        // Pocket module.
        apiService.updateRechareMent_M(ApiWorks.getCommonParams("Pocket", "UpdateRechareMent_M"), driverID, tradeType, account, ModuleUtils.DesEncry(value))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String jsonStr) {
                        ApiCommonResult result = null;
                        // The parsed ApiCommonResult is handed over unchanged. Unlike the
                        // CommonResult methods, no success code is derived here, so the caller
                        // reads the outcome from the object's own fields.
                        if (!StringUtils.isEmpty(jsonStr)) {
                            result = GsonUtils.getObj(jsonStr, ApiCommonResult.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }

    /**
     * 获取提现详情
     *
     * @param driverID
     * @param listener
     */
    public static void getTxHistory(String driverID, final ResponseListener<ApiTixian> listener) {
        // Unlike getSrHistory below, this request takes no paging values, only the driver id for
        // Driver/GetRechargeDetail.
        apiService.getTxHistory(ApiWorks.getCommonParams("Driver", "GetRechargeDetail"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiTixian>() {
                    @Override
                    public ApiTixian call(String jsonStr) {
                        ApiTixian result = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            result = GsonUtils.getObj(jsonStr, ApiTixian.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiTixian>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiTixian apiTixian) {
                        if (listener != null) {
                            listener.onResponse(apiTixian);
                        }
                    }
                });
    }

    /**
     * 获取收入详情
     *
     * @param driverID
     * @param pageSize
     * @param currentPage
     * @param listener
     */
    public static void getSrHistory(String driverID, int pageSize, int currentPage, final ResponseListener<ApiSrResult> listener) {
        // Paged like getOrderHistrory: pageSize and currentPage go unchanged to
        // Driver/GetIncomeDetail, and the body is parsed whole into ApiSrResult.
        apiService.getSrHistory(ApiWorks.getCommonParams("Driver", "GetIncomeDetail"), driverID, pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiSrResult>() {
                    @Override
                    public ApiSrResult call(String jsonStr) {
                        ApiSrResult result = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            result = GsonUtils.getObj(jsonStr, ApiSrResult.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiSrResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiSrResult srResult) {
                        if (listener != null) {
                            listener.onResponse(srResult);
                        }
                    }
                });
    }


    /**
     * 设置司机偶尔有空
     *
     * @param driverID
     * @param dutyType
     * @param phoneNo
     * @param address
     * @param radius
     * @param changeTime
     * @param sliceTime
     * @param listener
     */
    public static void setDriverRarelyDuty(String driverID, String dutyType, String phoneNo, String address, String radius, String changeTime, String sliceTime, final ResponseListener<CommonResult> listener) {
        // All seven values, including radius and the two time values, are sent as strings with no
        // range or format check here. A value such as an empty radius therefore reaches the server
        // as an empty string.
        apiService.setDriverRarelyDuty(ApiWorks.getCommonParams("Driver", "SetDriverRarelyDuty"), driverID, dutyType, phoneNo, address, radius, changeTime, sliceTime)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String jsonStr) {
                        CommonResult commonResult = new CommonResult(0, "", "");
                        if (!StringUtils.isEmpty(jsonStr)) {
                            ApiResult obj = GsonUtils.getObj(jsonStr, ApiResult.class);
                            // Success is a result equal to "ok" in any letter case. Any other
                            // reply keeps code 0 with empty strings in the CommonResult.
                            if (obj != null && "ok".equalsIgnoreCase(obj.getResult())) {
                                commonResult.setCode(1);
                            }
                        }
                        return commonResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }

    /**
     * 偶尔有空上次设置信息
     *
     * @param driverID
     * @param listener
     */
    public static void getDutyInfo(String driverID, final ResponseListener<ApiCommonResult> listener) {
        // Returns the driver's last saved settings for the feature behind SetDriverRarelyDuty. The
        // body is rewritten before parsing, because ApiCommonResult.getData is a String and cannot
        // take a JSON array directly.
        apiService.getDutyInfo(ApiWorks.getCommonParams("Driver", "GetRarelyDutyStateAll_M"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String jsonStr) {
                        ApiCommonResult result = null;
                        if (!StringUtils.isEmpty(jsonStr)) {
                            // Every double quote becomes a single quote, then "[" and "]" are
                            // wrapped in double quotes, so an array turns into one string value.
                            // For example, {"data":[{"a":"1"}]} becomes {'data':"[{'a':'1'}]"},
                            // and data then holds the text [{'a':'1'}]. A bracket inside any other
                            // string value would be wrapped as well.
                            result = GsonUtils.getObj(jsonStr.replaceAll("\"", "\'").replace("[", "\"[").replace("]", "]\""), ApiCommonResult.class);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }

    /**
     * 设置偶尔有空状态
     *
     * @param driverID
     * @param dutyType
     * @param isOn
     * @param listener
     */
    public static void setDriverDutyState(String driverID, String dutyType, String isOn, final ResponseListener<CommonResult> listener) {
        // The response body is never read. Code 1 is reported whenever the request completes,
        // whatever the body says; only a transport or HTTP failure reaches onError and gives null.
        apiService.setDriverDutyState(ApiWorks.getCommonParams("Driver", "SetDriverDutyState"), driverID, dutyType, isOn)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CommonResult>() {
                    @Override
                    public CommonResult call(String s) {
                        return new CommonResult(1, "", "");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        if (listener != null) {
                            listener.onResponse(commonResult);
                        }
                    }
                });
    }


    /**
     * 获取订单详情 普通单
     *
     * @param orderID
     * @param listener
     */
    public static void getOrderDetails(String orderID, final ResponseListener<Order> listener) {
        // Loads one ordinary order from Order/GetSignalOrderDetail_All_D and copies the fields
        // from ApiOrderDetails.getInfos into a new Order that the app uses directly.
        apiService.getOrderDetails(ApiWorks.getCommonParams("Order", "GetSignalOrderDetail_All_D"), orderID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Order>() {
                    @Override
                    public Order call(String s) {
                        Order order = null;
                        if (!StringUtils.isEmpty(s)) {
                            ApiOrderDetails obj = GsonUtils.getObj(s, ApiOrderDetails.class);
                            if (obj != null) {
                                order = new Order();
                                ApiOrderDetails.InfosEntity infos = obj.getInfos();
                                order.setOrderID(infos.getOrderID());
                                // An empty order type defaults to "2" before parsing, so ""
                                // becomes 2 and "1" becomes 1. A non-numeric value throws, goes to
                                // onError, and the listener gets null.
                                order.setOrderType(Integer.parseInt(StringUtils.isEmpty(infos.getOrderType()) ? "2" : infos.getOrderType()));
                                order.setUseDate(infos.getBookingTime());
                                order.setStartAddr(infos.getStartAddr());
                                order.setPassgerLat(infos.getStartLat());
                                order.setPassgerLng(infos.getStartLng());
                                order.setEndAddr(infos.getEndAddr());
                                order.setEndLat(infos.getEndLat());
                                order.setEndLng(infos.getEndLng());
                                order.setTip(infos.getTipsTotal());
                                order.setPassgerPhone(infos.getPassengerPhoneNumber());
                                // The same status string fills both fields: parsed as an int for
                                // orderStatus, with empty becoming 0, and kept as text in
                                // localStatus.
                                int status = Integer.parseInt(StringUtils.isEmpty(infos.getStatus()) ? "0" : infos.getStatus());
                                order.setOrderStatus(status);
                                // The raw pay status is converted by
                                // ModuleUtils.orderPayStatusAdapter rather than copied, so Order
                                // holds whatever form that adapter returns.
                                order.setPayStatus(ModuleUtils.orderPayStatusAdapter(infos.getPayStatus()));
                                order.setCreateDate(infos.getCreateDate());
                                // An empty amount becomes 0.0. A value such as "12.5" parses to
                                // 12.5 and is stored as the order total.
                                order.setTotal(Double.parseDouble(StringUtils.isEmpty(infos.getAmount()) ? "0" : infos.getAmount()));
                                order.setLocalStatus(infos.getStatus());
                                if (!StringUtils.isEmpty(infos.getMultiUserInfo())) {
                                    List<Order.Contact> contacts = new ArrayList<>();
                                    // split takes a regex, and a bare $ there is the end-of-input
                                    // anchor, so it is escaped to split on a literal dollar sign.
                                    // Each piece is "name,phone,count": "A,111,2$B,222,1" yields
                                    // two contacts, with 2 and 1 people.
                                    String[] contactsStr = infos.getMultiUserInfo().split("\\$");
                                    for (int i = 0; i < contactsStr.length; i++) {
                                        Order.Contact contact = new Order.Contact();
                                        String[] contactStr = contactsStr[i].split(",");
                                        contact.setName(contactStr[0]);
                                        contact.setPhone(contactStr[1]);
                                        // Each piece needs at least three comma-separated parts. A
                                        // shorter piece throws ArrayIndexOutOfBoundsException, and
                                        // a non-numeric count throws NumberFormatException; either
                                        // reaches onError, and the whole order is delivered as
                                        // null.
                                        contact.setPeople(Integer.parseInt(contactStr[2]));//2索引为人数
                                        contacts.add(contact);
                                    }
                                    order.setContacts(contacts);
                                }
                            }
                        }
                        return order;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(Order order) {
                        if (listener != null) {
                            listener.onResponse(order);
                        }
                    }
                });
    }

    /**
     * 获取拼车订单详情
     *
     * @param orderID
     * @param listener
     */
    public static void getPinOrderDetails(String orderID, final ResponseListener<Order> listener) {
        // Reuses apiService.getOrderDetails but with the GetSignalOrderDetail_PinByDriver action,
        // and parses into ApiPinOrderDetails, whose data sits under getMsg instead of getInfos.
        // The action in the common map is what selects the server handler.
        apiService.getOrderDetails(ApiWorks.getCommonParams("Order", "GetSignalOrderDetail_PinByDriver"), orderID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Order>() {
                    @Override
                    public Order call(String s) {
                        Order order = null;
                        if (!StringUtils.isEmpty(s)) {
                            ApiPinOrderDetails obj = GsonUtils.getObj(s, ApiPinOrderDetails.class);
                            if (obj != null) {
                                order = new Order();
                                ApiPinOrderDetails.MsgBean infos = obj.getMsg();
                                order.setOrderID(infos.getOrderID());
                                order.setOrderType(Integer.parseInt(StringUtils.isEmpty(infos.getOrderType()) ? "2" : infos.getOrderType()));
                                order.setUseDate(infos.getBookingTime());
                                order.setStartAddr(infos.getStartAddr());
                                order.setPassgerLat(infos.getStartLat());
                                order.setPassgerLng(infos.getStartLng());
                                order.setEndAddr(infos.getEndAddr());
                                order.setEndLat(infos.getEndLat());
                                order.setEndLng(infos.getEndLng());
                                order.setTip(infos.getTipsTotal());
                                order.setPassgerPhone(infos.getPassengerPhoneNumber());
                                int status = Integer.parseInt(StringUtils.isEmpty(infos.getStatus()) ? "0" : infos.getStatus());
                                order.setOrderStatus(status);
                                order.setPayStatus(ModuleUtils.orderPayStatusAdapter(infos.getPayStatus()));
                                order.setCreateDate(infos.getCreateDate());
                                order.setTotal(Double.parseDouble(StringUtils.isEmpty(infos.getAmount()) ? "0" : infos.getAmount()));
                                // The two seat counts also default to 0 when empty, so "" becomes
                                // 0 and "3" becomes 3. onePrice is copied without parsing.
                                order.setLineZuoNum(Integer.parseInt(StringUtils.isEmpty(infos.getLineZuoNum()) ? "0" : infos.getLineZuoNum()));
                                order.setOrderZuoNum(Integer.parseInt(StringUtils.isEmpty(infos.getOrderZuoNum()) ? "0" : infos.getOrderZuoNum()));
                                order.setOnePrice(infos.getOnePrice());
                                order.setLocalStatus(infos.getStatus());
                                if (!StringUtils.isEmpty(infos.getMultiUserInfo())) {
                                    List<Order.Contact> contacts = new ArrayList<>();
                                    // Contacts are parsed exactly as in getOrderDetails: pieces
                                    // separated by $, each holding name, phone and headcount at
                                    // indexes 0, 1 and 2.
                                    String[] contactsStr = infos.getMultiUserInfo().split("\\$");
                                    for (int i = 0; i < contactsStr.length; i++) {
                                        Order.Contact contact = new Order.Contact();
                                        String[] contactStr = contactsStr[i].split(",");
                                        contact.setName(contactStr[0]);
                                        contact.setPhone(contactStr[1]);
                                        contact.setPeople(Integer.parseInt(contactStr[2]));//2索引为人数
                                        contacts.add(contact);
                                    }
                                    order.setContacts(contacts);
                                }
                            }
                        }
                        return order;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(Order order) {
                        if (listener != null) {
                            listener.onResponse(order);
                        }
                    }
                });
    }


    /**
     * 获取预约单列表
     *
     * @param driverID
     * @param listener
     */
    public static void getYydList(String driverID, final ResponseListener<List<ApiYYD>> listener) {
        // Returns a list instead of a bean: ApiResultCommon.fromJson gets ApiYYD.class as the
        // element type, and its data is copied into a fresh ArrayList.
        apiService.getYydList(ApiWorks.getCommonParams("Order", "getYYOrderDetail"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, List<ApiYYD>>() {
                    @Override
                    public List<ApiYYD> call(String s) {
                        // The list starts empty and is only filled when data is present. An empty
                        // body, a null result or an empty data array all give the listener an
                        // empty list rather than null.
                        List<ApiYYD> list = new ArrayList<>();
                        if (!StringUtils.isEmpty(s)) {
                            ApiResultCommon apiResultCommon = ApiResultCommon.fromJson(s, ApiYYD.class);
                            if (apiResultCommon != null && apiResultCommon.getData() != null && apiResultCommon.getData().size() > 0) {
                                list.addAll(apiResultCommon.getData());
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ApiYYD>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            // Unlike every other method here, a failure also delivers a new empty
                            // list, not null. A caller therefore cannot tell a failed request from
                            // having no bookings.
                            listener.onResponse(new ArrayList<ApiYYD>());
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(List<ApiYYD> apiYYDs) {
                        if (listener != null) {
                            listener.onResponse(apiYYDs);
                        }
                    }
                });
    }

    /**
     * 获取我的路线列表
     *
     * @param driverID
     * @param listener
     */
    public static void getDriverFaLine_All(String driverID, final ResponseListener<ApiMyLineList> listener) {
        // Asks PinChe/GetDriverFaLine_All for all of the driver's lines and parses the body into
        // ApiMyLineList. getDriverFaLine_One fetches a single line by its id.
        apiService.getDriverFaLine_All(ApiWorks.getCommonParams("PinChe", "GetDriverFaLine_All"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiMyLineList>() {
                    @Override
                    public ApiMyLineList call(String s) {
                        ApiMyLineList myLineList = null;
                        if (!StringUtils.isEmpty(s)) {
                            myLineList = GsonUtils.getObj(s, ApiMyLineList.class);
                        }
                        return myLineList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiMyLineList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiMyLineList apiMyLineList) {
                        if (listener != null) {
                            listener.onResponse(apiMyLineList);
                        }
                    }
                });
    }

    /**
     * 获取单个路线
     *
     * @param lineID
     * @param listener
     */
    public static void getDriverFaLine_One(String lineID, final ResponseListener<ApiMyLineDetail> listener) {
        // Looks up one line by lineID and parses it into ApiMyLineDetail. An empty body and a
        // failure both reach the listener as null.
        apiService.getDriverFaLine_One(ApiWorks.getCommonParams("PinChe", "GetDriverFaLine_One"), lineID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiMyLineDetail>() {
                    @Override
                    public ApiMyLineDetail call(String s) {
                        ApiMyLineDetail lineDetail = null;
                        if (!StringUtils.isEmpty(s)) {
                            lineDetail = GsonUtils.getObj(s, ApiMyLineDetail.class);
                        }
                        return lineDetail;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiMyLineDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiMyLineDetail apiMyLineDetail) {
                        if (listener != null) {
                            listener.onResponse(apiMyLineDetail);
                        }
                    }
                });
    }

    /**
     * 保存路线数据
     *
     * @param lineID
     * @param startAdd
     * @param startLng
     * @param startLat
     * @param endAdd
     * @param endLng
     * @param endLat
     * @param tuJing
     * @param zuoNum
     * @param singlePrice
     * @param startTime
     * @param validStart
     * @param validEnd
     * @param DriverID
     * @param CarID
     * @param compnayID
     * @param listener
     */
    public static void saveDriverLine(String lineID, String startAdd, String startLng, String startLat, String endAdd, String endLng,
                                      String endLat, String tuJing, String zuoNum, String singlePrice, String startTime, String validStart,
                                      String validEnd, String DriverID, String CarID, String compnayID, final ResponseListener<ApiCommonResult> listener) {
        // Logs every argument in call order under the "saveline" tag before sending. The line id,
        // coordinates, prices and dates all stay strings; nothing is parsed or checked here.
        LogUtil.log("saveline", "保存路线信息：" + lineID + "," + startAdd + "," + startLng + "," + startLat + "," + endAdd + "," + endLng + "," + endLat + "," + tuJing + "," + zuoNum + "," + singlePrice + "," + startTime + "," + validStart + "," + validEnd + "," + DriverID + "," + CarID + "," + compnayID);
        // Sixteen positional String arguments follow the common map, so their order must match
        // ApiService.saveDriverLine exactly. A swapped pair, for example startLng and startLat,
        // compiles and is sent without error.
        apiService.saveDriverLine(getCommonParams("PinChe", "SaveDriverLine"), lineID, startAdd, startLng, startLat, endAdd, endLng, endLat, tuJing, zuoNum, singlePrice, startTime, validStart, validEnd, DriverID, CarID, compnayID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String s) {
                        // The body is not parsed. A non-empty reply is stored as raw text in desc
                        // of a new ApiCommonResult, and an empty reply gives null, so the caller
                        // inspects desc itself.
                        ApiCommonResult obj = null;
                        if (!StringUtils.isEmpty(s)) {
                            obj = new ApiCommonResult();
                        }
                        if (obj != null) {
                            obj.setDesc(s);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }

    /**
     * 取消路线
     *
     * @param lineID
     * @param status  路线状态
     * @param listener
     */
    public static void subCanDriverLine(String lineID, String status, final ResponseListener<ApiCommonResult> listener) {
        // Sends the line id and a status to PinChe/SubCanDriverLine and parses the reply into
        // ApiCommonResult without deriving any success flag.
        apiService.subCanDriverLine(ApiWorks.getCommonParams("PinChe", "SubCanDriverLine"), lineID, status)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String s) {
                        ApiCommonResult obj = null;
                        if (!StringUtils.isEmpty(s)) {
                            obj = GsonUtils.getObj(s, ApiCommonResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }

    /**
     * 切换路线状态
     *
     * @param lineID
     * @param status      路线状态
     * @param listener
     */
    public static void switchDriverLine(String lineID, String status, final ResponseListener<ApiCommonResult> listener) {
        // Same arguments and parsing as subCanDriverLine, but the common map names
        // PinChe/OCDriverLine, which is the only thing that routes the two differently.
        apiService.switchDriverLine(ApiWorks.getCommonParams("PinChe", "OCDriverLine"), lineID, status)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String s) {
                        ApiCommonResult obj = null;
                        if (!StringUtils.isEmpty(s)) {
                            obj = GsonUtils.getObj(s, ApiCommonResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }


    /**
     * 获取未完成订单信息
     * @param carNo
     * @param driverID
     * @param listener
     */
    public static void getOrderNotFinish(String carNo,String driverID,final ResponseListener<ApiCommonResult> listener){
        // Sends carNo before driverID to Driver/GetGoingOrder_XL. The reply is reshaped in the
        // same way as in getDutyInfo before parsing.
        apiService.getOrderNotFinish(getCommonParams("Driver","GetGoingOrder_XL"),carNo,driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonResult>() {
                    @Override
                    public ApiCommonResult call(String result) {
                        ApiCommonResult obj = null;
                        if (!StringUtils.isEmpty(result)){
                            // Same rewrite as in getDutyInfo: double quotes become single quotes
                            // and brackets get wrapped, so an array arrives as one string in the
                            // data field and the caller parses that text itself.
                            obj = GsonUtils.getObj(result.replaceAll("\"","\'").replace("[", "\"[").replace("]", "]\""), ApiCommonResult.class);
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonResult apiCommonResult) {
                        if (listener != null) {
                            listener.onResponse(apiCommonResult);
                        }
                    }
                });
    }

    /**
     * 获取实时计价
     * @param orderID
     * @param listener
     */
    public static void getOrderCost(String orderID, final ResponseListener<ApiOrderCost> listener){
        // map is placed before subscribeOn here, unlike in the other methods. subscribeOn affects
        // the whole upstream regardless of where it sits, so the request and this parsing still
        // run on the io thread.
        apiService.getOrderJf(getCommonParams("Z_Cost","GetCurrentdata"),orderID)
                .map(new Func1<String, ApiOrderCost>() {
                    @Override
                    public ApiOrderCost call(String s) {
                        ApiOrderCost obj = null;
                        if (!StringUtils.isEmpty(s)){
                            obj = GsonUtils.getObj(s, ApiOrderCost.class);
                        }
                        return obj;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiOrderCost>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiOrderCost apiOrderCost) {
                        if (listener != null) {
                            listener.onResponse(apiOrderCost);
                        }
                    }
                });
    }

    /**
     * 设置订阅
     *
     * @param observable
     * @param observer
     * @param <T>
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // Shared tail used by getDriverStatus and sendAuthCode. Network work and any upstream map
        // run on Schedulers.io(), and the observer's callbacks run on the main thread. The
        // Subscription is not kept, so these calls cannot be cancelled from here.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * 公参
     *
     * @param module 模块
     * @param action 操作
     */
    public static Map<String, String> getCommonParams(String module, String action) {
        // A new HashMap is built on each call, so a caller can add or change entries without
        // affecting any other request. The __from and __ct values are the same for every call;
        // module and action pick the server handler.
        Map<String, String> uriParms = new HashMap<>();
        uriParms.put("__from", "android");
        uriParms.put("__ct", UNICODE);
        uriParms.put("module", module);
        uriParms.put("action", action);
        return uriParms;
    }

    /**
     * 创建Retrofit客户端
     */
    public static Retrofit creatClient() {
        // The scalars converter makes each response body a plain String, which is why every method
        // above parses JSON itself. The RxJava adapter makes calls return Observables. Connect
        // time is limited to 10 seconds, and read and write to 30 seconds each.
        return new Retrofit.Builder().baseUrl(SERVER_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build())
                .build();
    }

}
