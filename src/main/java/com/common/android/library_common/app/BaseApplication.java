/*
 * Sets up process-wide services once per process. In onCreate it stores itself as the static
 * context, initialises Hawk storage, registers the crash handler and starts the statistics SDK.
 * Logger and StorageManager read this context through getContext, so it is null until onCreate has
 * run.
 */
package com.common.android.library_common.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.orhanobut.hawk.Hawk;
import com.tencent.mta.track.DebugMode;
import com.tencent.mta.track.StatisticsDataAPI;

import java.util.HashMap;

public class BaseApplication extends MultiDexApplication {

    private static Context context;
    /**
     * setCounts replaces the reference, so a map obtained earlier from getCounts no longer
     * reflects later updates.
     */
    public HashMap<String, Integer> counts = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code reached later that calls getContext, such as Logger's static
        // setup, gets a non-null value.
        context = this;

        Hawk.init(this).build();

        //异常捕获类
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.register(this);
        //统计sdk初始化
        StatisticsDataAPI.instance(getApplicationContext(), DebugMode.DEBUG_AND_TRACK);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);


    }

    public static Context getContext() {
        return context;
    }


    public HashMap<String, Integer> getCounts() {
        return counts;
    }

    public void setCounts(HashMap<String, Integer> counts) {
        this.counts = counts;
    }

    @Override
    public void onLowMemory() {
        // 低内存的时候执行
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }


}
