package com.tencent.mta.track;

import android.content.Context;

/**
 * Stand-in for Tencent MTA visual tracking's StatisticsDataAPI (SDK not served by any registry):
 * keeps one instance with its context and debug mode, sends nothing.
 */
public class StatisticsDataAPI {

    private static StatisticsDataAPI instance;

    private final Context context;
    private DebugMode debugMode = DebugMode.DEBUG_OFF;

    private StatisticsDataAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StatisticsDataAPI instance(Context context) {
        if (instance == null) {
            instance = new StatisticsDataAPI(context);
        }
        return instance;
    }

    public static synchronized StatisticsDataAPI instance(Context context, DebugMode debugMode) {
        StatisticsDataAPI api = instance(context);
        api.debugMode = debugMode;
        return api;
    }
}
