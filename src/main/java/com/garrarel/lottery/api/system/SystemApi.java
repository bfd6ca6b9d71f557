/*
 * Declares the Retrofit endpoints that ApiClient turns into services. Each method takes no
 * arguments and returns an rx Observable of HttpResult wrapping a response bean. Paths have no
 * leading slash, so Retrofit resolves them relative to the path of the base URL the service was
 * built with.
 */
package com.garrarel.lottery.api.system;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.garrarel.lottery.bean.home.BN_LaunchList;
import com.garrarel.lottery.bean.system.BN_AppConfiguration;
import com.garrarel.lottery.bean.system.BN_AppVersion;
import com.garrarel.lottery.bean.system.BN_Time;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * In "device/:init" the colon is sent literally, because Retrofit only substitutes {name}
 * placeholders.
 */
public interface SystemApi {

    //系统时间
    @GET("sys/time")
    Observable<HttpResult<BN_Time>> getTime();

    //初始配置
    @GET("sys/appConfig")
    Observable<HttpResult<BN_AppConfiguration>> getAppConfiguration();

    //查询App升级
    @GET("system/version")
    Observable<HttpResult<BN_AppVersion>> getAppVersion();

    //注册设备
    @POST("device")
    Observable<HttpResult<BN_BaseObj>> registerDevice();

    //启动配置
    @GET("config/launch")
    Observable<HttpResult<BN_LaunchList>> getLaunchList();

    //初始化设备
    @Headers({"Content-type: application/json"})
    @POST("device/:init")
    Observable<HttpResult<BN_BaseObj>> initDevice();

    //同步设备
    @Headers({"Content-type: application/json"})
    @POST("device/sync")
    Observable<HttpResult<BN_BaseObj>> syncDevice();

}
