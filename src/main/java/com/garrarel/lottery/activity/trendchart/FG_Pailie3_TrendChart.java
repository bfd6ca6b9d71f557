/*
 * Reuses the parent trend-chart fragment and changes only the header title prefix and the folder
 * of the pages loaded when the user switches type. Argument handling, the header and the menu flow
 * are inherited unchanged.
 */
package com.garrarel.lottery.activity.trendchart;

import android.os.Bundle;

import com.garrarel.lottery.R;
import com.garrarel.lottery.utils.UrlConstants;

/**
 * 描    述： 排列三走势图
 */


public class FG_Pailie3_TrendChart extends FG_Fucai_3D_TrendChart {

    public FG_Pailie3_TrendChart() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent has set its prefix, so this value replaces it.
        titlePrefix = getResources().getString(R.string.notification_hint_5) + "-";
    }

    @Override
    protected void loadTrendUrl(int type) {
        String fullUrl = "";
        if (type == 0) {
            fullUrl = UrlConstants.baseUrl + "zst/p3/index.html?z1";
        } else if (type == 1) {
            fullUrl = UrlConstants.baseUrl + "zst/p3/index.html?f3";
        } else if (type == 2) {
            fullUrl = UrlConstants.baseUrl + "zst/p3/index.html?f6";
        }
        webviewFragment.loadUrl(fullUrl);
    }
}
