package com.tencent.stat;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatService (SDK not served by any registry): keeps the context and
 * app key, sends nothing.
 */
public class StatService {

    private static Context context;
    private static String appKey;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context ctx, String key, String sdkVersion) {
        context = ctx.getApplicationContext();
        appKey = key;
        return true;
    }
}
