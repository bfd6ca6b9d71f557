/*
 * Builds SystemApi services through RetrofitClient and hands each request Observable, with the
 * caller's subscriber, cancel flag and lifecycle subject, to BaseRequest.execute. Two base URLs
 * are read from string resources once, in a static initializer that runs the first time the class
 * is used, so BaseApplication's context must exist by then. loadAppConfiguration and loadTime
 * build the service with no explicit URL. The version check targets masterDomain, and the device
 * and launch calls target newsDomain.
 */
package com.garrarel.lottery.api.system;

import android.content.Context;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.RetrofitClient;
import com.garrarel.lottery.api.BaseRequest;

import rx.subjects.PublishSubject;

/**
 * Holds no per-instance state; every entry point is static and fires one request per call.
 */
public class ApiClient extends BaseRequest {

    /**
     * Base URL for registerDevice, loadLaunchList, initDevice and syncDevice, set only by the
     * static block below.
     */
    static String newsDomain;
    /**
     * Base URL used only by loadAppVersion.
     */
    static String masterDomain;

    static {
        // getIdentifier resolves the resource by name at runtime and returns 0 when no matching
        // string exists in the app package.
        int urlRes = BaseApplication.getContext().getResources().getIdentifier("domian_news_api", "string", BaseApplication.getContext().getPackageName());
        int urlRes2 = BaseApplication.getContext().getResources().getIdentifier("domian_master_api", "string", BaseApplication.getContext().getPackageName());
        // With an id of 0, getString throws Resources.NotFoundException, which leaves the class
        // failing with ExceptionInInitializerError on first use.
        newsDomain = BaseApplication.getContext().getResources().getString(urlRes);
        masterDomain = BaseApplication.getContext().getResources().getString(urlRes2);
    }

    //初始配置
    public static void loadAppConfiguration(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                            PublishSubject<LifecycleEvent> notify) {
        // No URL is passed here, so this call and loadTime go to whatever base URL createService
        // applies by default.
        BaseRequest.execute(context,
                RetrofitClient.createService(SystemApi.class).getAppConfiguration(),
                progressSubscriber, canCancel, notify);
    }

    //系统时间
    public static void loadTime(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                PublishSubject<LifecycleEvent> notify) {
        BaseRequest.execute(context,
                RetrofitClient.createService(SystemApi.class).getTime(),
                progressSubscriber, canCancel, notify);
    }

    //查询App升级
    public static void loadAppVersion(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                      PublishSubject<LifecycleEvent> notify) {
        // The only call routed to masterDomain.
        BaseRequest.execute(context,
                RetrofitClient.createServiceWithUrl(SystemApi.class,masterDomain).getAppVersion(),
                progressSubscriber, canCancel, notify);
    }

    //注册设备
    public static void registerDevice(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                      PublishSubject<LifecycleEvent> notify) {
        // A new service is created on every call rather than cached, and the calls below repeat
        // this pattern against newsDomain.
        BaseRequest.execute(context,
                RetrofitClient.createServiceWithUrl(SystemApi.class,newsDomain).registerDevice(),
                progressSubscriber, canCancel, notify);
    }

    //启动配置
    public static void loadLaunchList(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                      PublishSubject<LifecycleEvent> notify) {
        BaseRequest.execute(context,
                RetrofitClient.createServiceWithUrl(SystemApi.class,newsDomain).getLaunchList(),
                progressSubscriber, canCancel, notify);
    }

    //初始化设备
    public static void initDevice(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                  PublishSubject<LifecycleEvent> notify) {
        BaseRequest.execute(context,
                RetrofitClient.createServiceWithUrl(SystemApi.class,newsDomain).initDevice(),
                progressSubscriber, canCancel, notify);
    }

    //同步设备
    public static void syncDevice(Context context, HttpSubscriber progressSubscriber, boolean canCancel,
                                  PublishSubject<LifecycleEvent> notify) {
        BaseRequest.execute(context,
                RetrofitClient.createServiceWithUrl(SystemApi.class,newsDomain).syncDevice(),
                progressSubscriber, canCancel, notify);
    }


}
