/*
 * Declares the push server's Retrofit endpoints: each method posts form-encoded fields to its own
 * path and returns the raw body as an Observable<String>. Unlike ApiService, no shared parameter
 * map is added.
 */
package com.sd.xxlsj.manger.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消息推送ApiService
 */
public interface PushService {

    // 自己的个推登录
    @FormUrlEncoded
    @POST("/api/taxi/GetToken")
    Observable<String> getToken(@Field("Account") String phone, @Field("AppType") String AppType, @Field("AppVer") String version);

    @FormUrlEncoded
    @POST("/api/taxi/upclientid")
    Observable<String> bindGtCid(@Field("clientid") String clientid);

    @FormUrlEncoded
    @POST("/api/taxi/upmsg")
    Observable<String> pushMsg(@Field("Msg") String msg);

    @FormUrlEncoded
    @POST("/api/taxi/uplog")
    Observable<String> upLog(@Field("Msg") String Msg);

    @FormUrlEncoded
    @POST("/api/taxi/uplog2")
    Observable<String> upLog2(@Field("Msg") String Msg);
}
