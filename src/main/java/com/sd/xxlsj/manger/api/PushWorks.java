/*
 * Sends push-related HTTP requests and delivers each result to an ApiWorks.ResponseListener. Every
 * call runs the network work on the RxJava io scheduler and calls back on the Android main thread.
 * getToken and bindGtID parse the body inside a map step. pushMsg, upLog and upLog2 pass the raw
 * body string through setSubscribe. All requests share one Retrofit service, built once from
 * SERVER_URL by creatClient. Its interceptor reads the current token from AppManger on every
 * request.
 */
package com.sd.xxlsj.manger.api;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.api.ApiCommonT;
import com.sd.xxlsj.bean.api.Token;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.CustomeException;
import com.sd.xxlsj.utils.ModuleUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PushWorks {
    /**
     * Must stay declared above pushService: static initializers run in text order, so creatClient
     * would see null here if the two fields were swapped.
     */
    public static final String SERVER_URL = AppManger.getInstance().getResourceString(R.string.push_base);
    /**
     * One service instance is shared by every method, so the OkHttp client and its token
     * interceptor are built only once per process.
     */
    private static PushService pushService = creatClient().create(PushService.class);

    /**
     * 获取token
     *
     * @param account
     * @param apptype
     * @param appVersion
     * @param listener
     */
    public static void getToken(String account, String apptype, String appVersion, ApiWorks.ResponseListener<Token> listener) {
        // The listener gets null when the body is empty, when the code is not 1, or when the data
        // list is null or empty. It also gets null on any error; otherwise it gets the first Token
        // of the list.
        LogUtil.log("token", "联网获取token()");
        pushService.getToken(account, apptype, appVersion)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Token>() {
                    @Override
                    public Token call(String resultStr) {
                        // Stays null unless every check below passes, and RxJava 1 lets map emit
                        // that null to onNext.
                        Token obj = null;
                        if (!StringUtils.isEmpty(resultStr)) {
                            ApiCommonT<Token> commonApi = ModuleUtils.getCommonApi(resultStr, Token.class);
                            // Only code 1 is treated as success; any other code yields a null
                            // token without raising an error.
                            if (commonApi.getCode() == 1) {
                                if (commonApi.getData() != null) {
                                    List<Token> list = commonApi.getData();
                                    if (list.size() > 0) {
                                        obj = list.get(0);
                                    }
                                }

                            }
                        }
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Token>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told first, so callers waiting on it are released before
                        // the error is logged and handed to CustomeException.
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        LogUtil.log("token", "获取token报错！;" + e.toString());
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(Token token) {
                        if (listener != null) {
                            listener.onResponse(token);
                        }
                        // 只记录是否获取到，不把token写进日志
                        LogUtil.log("token", "联网获取token,结果：" + (token != null ? "成功" : "空"));
                    }
                });
    }

    /**
     * 绑定cid
     *
     * @param gtid
     * @param listener
     */
    public static void bindGtID(String gtid, ApiWorks.ResponseListener<ApiCommonT> listener) {
        // The parsed ApiCommonT goes to the listener without any check of its code, so judging
        // success is left to the listener; an empty body gives null.
        LogUtil.log("token", "bindGtID（）联网绑定gt");
        pushService.bindGtCid(gtid)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonT>() {
                    @Override
                    public ApiCommonT call(String resultStr) {
                        ApiCommonT commonApi = null;
                        if (!StringUtils.isEmpty(resultStr)) {
                            // Parsed with String as the data type, since only the envelope's code
                            // and message are read from this reply.
                            commonApi = ModuleUtils.getCommonApi(resultStr, String.class);
                        }
                        return commonApi;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonT>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonT apiCommonT) {
                        if (listener != null) {
                            listener.onResponse(apiCommonT);
                        }
                    }
                });
    }

    /**
     * 给服务器发送消息
     *
     * @param msg
     */
    public static void pushMsg(String msg, ApiWorks.ResponseListener<String> listener) {
        // Unlike getToken, errors here only reach the log and the listener (as null), not
        // CustomeException.handException.
        LogUtil.log("push", "向服务器发送消息：" + msg);
        Observable<String> stringObservable = pushService.pushMsg(msg);
        setSubscribe(stringObservable, new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("push", "向服务器发送消息==> error:" + e.toString());
                if (listener != null) {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onNext(String s) {
                LogUtil.log("push", "向服务器发送消息==>" + s);
                // The body is parsed only so its code can go to ModuleUtils.handCommon; the
                // listener still receives the raw string s.
                ApiCommonT<String> apiCommonT = ModuleUtils.getCommonApi(s, String.class);
                if (apiCommonT != null) {
                    ModuleUtils.handCommon(apiCommonT.getCode());
                }
                if (listener != null) {
                    listener.onResponse(s);
                }
            }
        });
    }

    /**
     * 上传日志
     */
    public static void upLog(String log) {
        // Fire-and-forget: success and failure are both ignored and nobody is notified.
        LogUtil.log("applog", "uplog:" + log);
        Observable<String> stringObservable = pushService.upLog(log);
        setSubscribe(stringObservable, new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * The listener is called only on success; on error it is never called, so a caller must not
     * wait on it indefinitely.
     */
    public static void upLog2(String log, final ApiWorks.ResponseListener<String> listener) {
        LogUtil.log("rxjava", "超时测试！");
        Observable<String> stringObservable = pushService.upLog2(log);
        setSubscribe(stringObservable, new Observer<String>() {
            @Override
            public void onCompleted() {
                LogUtil.log("rxjava", "超时测试完成！");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("rxjava", "超时测试报错！" + e.toString());
            }

            @Override
            public void onNext(String s) {
                LogUtil.log("rxjava", "超时测试结果：" + s);
                if (listener != null) {
                    listener.onResponse(s);
                }
            }
        });
    }

    /**
     * 切换线程订阅
     * @param observable
     * @param observer
     * @param <T>
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // Subscribing on io moves the HTTP call off the main thread, and observeOn brings every
        // callback back to it so observers can touch the UI.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Each call builds a fresh client, so only the pushService field shares connections. The
     * scalars converter makes each response body arrive as a plain String. The timeouts are 10 s
     * to connect, 30 s to write and 60 s to read.
     */
    public static Retrofit creatClient() {
        return new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request originalRequest = chain.request();
                                Response response = null;
                                // The token is read on every request, so a new login token applies
                                // to later calls without rebuilding the client.
                                if (StringUtils.isEmpty(AppManger.getInstance().token)) {
                                    response = chain.proceed(originalRequest);
                                } else {
                                    // header() replaces any existing "ita" value instead of adding
                                    // a second one.
                                    final Request request = originalRequest.newBuilder()
                                            .header("ita", AppManger.getInstance().token)
                                            .build();
                                    response = chain.proceed(request);
                                }
                                return response;
                            }
                        })
                        .build())
                .build();
    }
}
