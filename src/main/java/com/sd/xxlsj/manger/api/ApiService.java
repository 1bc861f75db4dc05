/*
 * Declares the driver app's backend endpoints for Retrofit. Every method targets the same path, so
 * requests are told apart only by their parameters. These are a caller-built map passed through
 * @QueryMap or @FieldMap, plus the named @Query or @Field values. GET methods put everything in
 * the query string. The @FormUrlEncoded POST methods send a form body, which Retrofit requires
 * whenever @Field or @FieldMap is used. Each call returns an RxJava Observable<String> holding the
 * raw response body, so parsing is left to the caller, and no request goes out until the
 * Observable is subscribed.
 */
package com.sd.xxlsj.manger.api;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit applies parameters in declaration order, so the shared map's entries come first,
 * followed by the named ones. If the map and a named parameter share a key, both are sent;
 * Retrofit appends rather than replaces. A null value inside a map makes Retrofit throw when the
 * call is built, while a null named parameter is simply left out. Int parameters such as pageSize
 * and curPage are sent as their decimal text. Keys go out exactly as spelled, and their case
 * differs between methods (driverID, driverId, driverid, DriverID; companyid, companyID,
 * compnayID). When adding or changing a method, copy the key from the endpoint being matched, not
 * from a neighbouring method.
 */
public interface ApiService {

    //用户登录
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> login(@FieldMap Map<String, String> param, @Field("phoneNo") String phoneNo,
                             @Field("pwd") String pwd, @Field("companyid") String companyid);

    //重置密码
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> resetPwd(@FieldMap Map<String, String> param, @Field("newpwd") String newpwd,
                                @Field("PhoneNo") String phone, @Field("companyid") String companyid);

    //获取所属公司列表
    @GET("/BKingAPI.ashx")
    Observable<String> getCompanyList(@QueryMap Map<String, String> param, @Query("keywords") String keywords);

    //按类型获取所属公司列表
    @GET("/BKingAPI.ashx")
    Observable<String> getCompanyListByType(@QueryMap Map<String, String> param, @Query("companyID") String companyID, @Query("keywords") String keywords
            , @Query("type") String type);

    //获取所属公司列表
    @GET("/BKingAPI.ashx")
    Observable<String> getCompanyListCt(@QueryMap Map<String, String> param);

    // 获取验证码
    @GET("/BKingAPI.ashx")
    Observable<String> sendAuthCode(@QueryMap Map<String, String> param, @Query("PhoneNo") String phone,
                                    @Query("type") String type);

    // 校验验证码
    @GET("/BKingAPI.ashx")
    Observable<String> checkYzm(@QueryMap Map<String, String> param, @Query("PhoneNo") String phone,
                                @Query("key") String authcode, @Query("type") String state);


    //检查新版本
    @GET("/BKingAPI.ashx")
    Observable<String> checkNewVersion(@QueryMap Map<String, String> param, @Query("version") String version,
                                       @Query("appType") String appType, @Query("osType") String osType);

    //手机号是否被注册
    @GET("/BKingAPI.ashx")
    Observable<String> isUniquePhone(@QueryMap Map<String, String> param, @Query("PhoneNo") String phone,
                                     @Query("userType") String userType, @Query("companyID") String companyID);

    // 司机注册
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> driverRegister(@FieldMap Map<String, String> param, @Field("phoneNo") String phoneNo,
                                      @Field("pwd") String pwd, @Field("companyid") String companyid, @Field("userName") String userName,
                                      @Field("permitNumber") String permitNumber, @Field("carNumber") String carNumber,
                                      @Field("identityCard") String identityCard, @Field("driverImgName") String driverImgName,
                                      @Field("permitNumberImgName") String permitNumberImgName);

    //修改密码
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> upPwd(@FieldMap Map<String, String> param, @Field("opwd") String opwd,
                             @Field("npwd") String npwd, @Field("driverID") String driverID, @Field("companyid") String companyid);

    //司机注册2
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> driverRegister2(@FieldMap Map<String, String> param, @Field("phoneNo") String phoneNo,
                                       @Field("pwd") String pwd, @Field("companyid") String companyid, @Field("userName") String userName,
                                       @Field("permitNumber") String permitNumber, @Field("carNumber") String carNumber,
                                       @Field("identityCard") String identityCard, @Field("driverImgName") String driverImgName,
                                       @Field("permitNumberImgName") String permitNumberImgName, @Field("shenImg") String shenImg,
                                       @Field("jiaImg") String jiaImg, @Field("xingImg") String xingImg, @Field("shangImg") String shangImg);

    //司机注册3
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> driverRegister3(@FieldMap Map<String, String> param, @Field("phoneNo") String phoneNo,
                                       @Field("pwd") String pwd, @Field("companyid") String companyid, @Field("userName") String userName,
                                       @Field("permitNumber") String permitNumber, @Field("carNumber") String carNumber,
                                       @Field("identityCard") String identityCard, @Field("driverImgName") String driverImgName,
                                       @Field("permitNumberImgName") String permitNumberImgName, @Field("shenImg") String shenImg,
                                       @Field("jiaImg") String jiaImg, @Field("yunImg") String yunImg);

    //获取司机的车辆信息
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverCarType(@QueryMap Map<String, String> param, @Query("driverId") String driverId);

    // 上传图片
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> upImg(@FieldMap Map<String, String> param, @Field("strbase64") String strbase64);

    /**
     * Query-only request: the map's entries come first and driverID is appended after them. With a
     * map of one entry a=b and driverID 7, the URL ends ?a=b&driverID=7. If driverID is null it is
     * omitted, and only the map reaches the server.
     */
    @GET("/BKingAPI.ashx")
    Observable<String> getYydList(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    // 获取司机上下线状态
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverStatus(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    // 设置司机上下线状态
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> setDriverDutyState(@FieldMap Map<String, String> param, @Field("driverID") String driverID,
                                          @Field("dutyType") String dutyType, @Field("isOn") String isOn);


    /**
     * Has the same path and named key as getDriverStatus, so the two requests differ only by what
     * the caller puts in the shared map. Mixing up the maps silently calls the other endpoint.
     */
    @GET("/BKingAPI.ashx")
    Observable<String> getDutyInfo(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    // 随意单设置
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> setDriverRarelyDuty(@FieldMap Map<String, String> param, @Field("driverID") String driverID,
                                           @Field("dutyType") String dutyType, @Field("phoneNo") String phoneNo, @Field("address") String address, @Field("radius") String radius
            , @Field("changeTime") String changeTime, @Field("sliceTime") String sliceTime);

    //司机消息
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverSysMsg(@QueryMap Map<String, String> param, @Query("driverID") String driverID, @Query("pageSize") int pageSize, @Query("curPage") int curPage);

    // 待完成订单
    @GET("/BKingAPI.ashx")
    Observable<String> getOrderNotFinish(@QueryMap Map<String, String> param, @Query("CarNo") String carNo, @Query("DriverID") String driverID);

    //历史订单
    @GET("/BKingAPI.ashx")
    Observable<String> getOrderHistrory(@QueryMap Map<String, String> param, @Query("driverID") String driverID
            , @Query("pageSize") int pageSize, @Query("curPage") int curPage);

    // 订单详情
    @GET("/BKingAPI.ashx")
    Observable<String> getOrderDetails(@QueryMap Map<String, String> param, @Query("orderID") String orderID);

    // 实时计价
    @GET("/BKingAPI.ashx")
    Observable<String> getOrderJf(@QueryMap Map<String, String> param, @Query("orderID") String orderID);

    /**
     * Has the same signature and keys as getDriverInfoDetails: both send driverID and a lowercase
     * companyid, even though the Java parameter is named companyID. Only the shared map tells the
     * two calls apart.
     */
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverDetails(@QueryMap Map<String, String> param, @Query("driverID") String driverID, @Query("companyid") String companyID);

    // 获取 司机 数据
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverInfoDetails(@QueryMap Map<String, String> param, @Query("driverID") String driverID, @Query("companyid") String companyID);


    //获取当日收益
    @GET("/BKingAPI.ashx")
    Observable<String> getTodaySr(@QueryMap Map<String, String> param, @Query("driverID") String driverID);


    //司机口袋
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverPocketInfo(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    //获取司机发车所有路线
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverFaLine_All(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    // 获取单条路线详情
    @GET("/BKingAPI.ashx")
    Observable<String> getDriverFaLine_One(@QueryMap Map<String, String> param, @Query("lineID") String lineID);

    // 保存或修改路线
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> saveDriverLine(@FieldMap Map<String, String> param,
                                      @Field("lineID") String lineID, @Field("startAdd") String startAdd,
                                      @Field("startLng") String startLng, @Field("startLat") String startLat,
                                      @Field("endAdd") String endAdd, @Field("endLng") String endLng, @Field("endLat") String endLat,
                                      @Field("tuJing") String tuJing, @Field("zuoNum") String zuoNum,
                                      @Field("singlePrice") String singlePrice, @Field("startTime") String startTime,
                                      @Field("validStart") String validStart, @Field("validEnd") String validEnd,
                                      @Field("DriverID") String driverID, @Field("CarID") String carID, @Field("compnayID") String compnayID);


    /**
     * Sends a form body of lineID and status after the map's entries; values are URL-encoded. For
     * example, lineID 12 and status 1 add lineID=12&status=1. Status is a String, so the caller
     * decides its exact text.
     */
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> switchDriverLine(@FieldMap Map<String, String> param, @Field("lineID") String lineID,
                                        @Field("status") String status);

    /**
     * Has the same path, fields and types as switchDriverLine. Which operation the server runs
     * depends solely on the shared map passed in.
     */
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> subCanDriverLine(@FieldMap Map<String, String> param, @Field("lineID") String lineID,
                                        @Field("status") String status);


    //签到记录
    @GET("/BKingAPI.ashx")
    Observable<String> getQdCount(@QueryMap Map<String, String> param, @Query("driverid") String driverID);

    // 收益历史
    @GET("/BKingAPI.ashx")
    Observable<String> getSrHistory(@QueryMap Map<String, String> param, @Query("driverID") String driverID
            , @Query("pageSize") int pageSize, @Query("curPage") int curPage);

    // 获取提现历史记录
    @GET("/BKingAPI.ashx")
    Observable<String> getTxHistory(@QueryMap Map<String, String> param, @Query("driverID") String driverID);

    //绑定收款账户
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> setBankBindingData_M(@FieldMap Map<String, String> param,
                                            @Field("driverID") String driverID,
                                            @Field("accountName") String accountName,
                                            @Field("account") String account,
                                            @Field("bankCode") String bankCode,
                                            @Field("type") int type,
                                            @Field("province") String province, @Field("city") String city);


    //走钱保存方式
    @FormUrlEncoded
    @POST("/BKingAPI.ashx")
    Observable<String> updateRechareMent_M(@FieldMap Map<String, String> param,
                                           @Field("driverID") String driverID,
                                           @Field("tradeType") String tradeType,
                                           @Field("tradeAccount") String tradeAccount,
                                           @Field("wallet") String wallet);

    //获取收款账户绑定信息
    @GET("/BKingAPI.ashx")
    Observable<String> getPayBindingData(@QueryMap Map<String, String> param,
                                         @Query("driverID") String driverID,
                                         @Query("companyID") String companyID,
                                         @Query("type") int type);
}
