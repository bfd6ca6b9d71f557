/*
 * Follows the trend-chart flow from a type 14 push: it opens the chart list screen and checks its
 * four rows, then opens the 3D and P3 chart screens. On each it checks the head label and the
 * loaded page URL, before and after a play switch. The test sets the fields charts and tab before
 * chart() reads them. A chart counts as loaded once its embedded web page fragment reports a URL.
 */
package com.garrarel.lottery.activity.trendchart;

import static com.garrarel.lottery.activity.InfoScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.tab.FG_TrendChartTab;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trend charts (push type 14): the chart list, the H5 charts, the 3D and P3 charts with their play switch. */
@RunWith(RobolectricTestRunner.class)
public class TrendChartTest {

    private ListView charts;
    private FG_TrendChartTab tab;

    /** Taps a play button of a chart row; the chart screen it opens, with its page loaded. */
    private FG_Fucai_3D_TrendChart chart(int row, int button, Class<?> expected) throws Exception {
        // getView with no recycled view builds a new row view for that index, only so that one of
        // its buttons can be clicked.
        charts.getAdapter().getView(row, null, charts).findViewById(button).performClick();
        Intent intent = opened(tab.getActivity());
        assertEquals(expected.getName(), fragmentOf(intent));
        FG_Fucai_3D_TrendChart chart = open(intent);
        until(() -> url(chart) != null);
        return chart;
    }

    private static String url(FG_Fucai_3D_TrendChart chart) {
        FG_WebviewPage web = child(chart, R.id.ll_root);
        // null means the page has not loaded yet: either the web fragment under ll_root is not
        // attached or its WebView does not exist. Otherwise this is the last URL the shadow
        // WebView recorded.
        return web == null || web.appView == null ? null : shadowOf(web.appView).getLastLoadedUrl();
    }

    private static String play(FG_Fucai_3D_TrendChart chart) {
        return ((TextView) chart.getView().findViewById(R.id.tv_head_slide_down)).getText().toString();
    }

    /** Picks a play type in the head's grid (0 直选, 1 组三, 2 组六). */
    private static void switchPlay(FG_Fucai_3D_TrendChart chart, int position) {
        chart.getView().findViewById(R.id.ll_head_slide_down).performClick();
        // The head click shows the play grid in a popup, and the application shadow hands back the
        // latest popup shown.
        PopupWindow grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) grid.getContentView().findViewById(R.id.gv_head_types)).performItemClick(null, position, 0);
    }

    @Test
    public void chartListOpensChartsAndPlaySwitchReloads() throws Exception {
        Intent intent = push("{\"type\":\"14\"}");
        assertEquals(FG_Trend_Chart.class.getName(), fragmentOf(intent));
        FG_Trend_Chart screen = open(intent);
        until(() -> child(screen, R.id.ll_trend_chart) != null);
        tab = child(screen, R.id.ll_trend_chart);
        charts = (ListView) tab.getView().findViewById(R.id.lv_trend_chart);
        // Row 0 is the SSQ chart, which opens as an H5 page. Rows 2 and 3 open the 3D and P3
        // screens below.
        assertEquals(4, charts.getAdapter().getCount());

        charts.performItemClick(null, 0, 0);
        assertTrue(opened(tab.getActivity()).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).toString().contains("zst/ssq/index.html#play=0"));

        // The tv_zu6 button in row 2 opens the 3D chart on its "?f6" page. Position 1 then
        // switches it to "?f3".
        FG_Fucai_3D_TrendChart fc3d = chart(2, R.id.tv_zu6, FG_Fucai_3D_TrendChart.class);
        assertEquals(fc3d.getString(R.string.notification_hint_4) + "-" + fc3d.getString(R.string.zu_xuan_6), play(fc3d));
        assertTrue(url(fc3d).endsWith("zst/fc3d/index.html?f6"));
        // The URL is read straight after the switch with no wait, so the new page has to load
        // during the item click.
        switchPlay(fc3d, 1);
        assertEquals(fc3d.getString(R.string.notification_hint_4) + "-" + fc3d.getString(R.string.zu_xuan_3), play(fc3d));
        assertTrue(url(fc3d).endsWith("zst/fc3d/index.html?f3"));

        // Row 3 opens FG_Pailie3_TrendChart, and position 2 of its grid loads the "?f6" page.
        FG_Fucai_3D_TrendChart p3 = chart(3, R.id.tv_zhixuan, FG_Pailie3_TrendChart.class);
        assertEquals(p3.getString(R.string.notification_hint_5) + "-" + p3.getString(R.string.zhi_xuan), play(p3));
        switchPlay(p3, 2);
        assertTrue(url(p3).endsWith("zst/p3/index.html?f6"));
    }
}
