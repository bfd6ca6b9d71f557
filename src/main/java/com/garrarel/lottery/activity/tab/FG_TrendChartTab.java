/*
 * Lists four lotteries with trend charts and opens the chart for a tapped row. setupAdapter fills
 * the list from createChartList, and onItemClick maps the row position back to a destination. The
 * order of entries in createChartList and the position branches must therefore stay aligned. Rows
 * 0 and 1 open an H5 page with a title; rows 2 and 3 start a container activity hosting a trend
 * chart fragment with a URL argument.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.tab.adapter.HomeChartListAdapter;
import com.garrarel.lottery.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.garrarel.lottery.activity.trendchart.FG_Pailie3_TrendChart;
import com.garrarel.lottery.bean.trendchart.BN_TrendChart;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class FG_TrendChartTab extends FG_Tab
{
    @BindView(R.id.lv_trend_chart)ListView lv_trend_chart;
    private HomeChartListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Called for its effect in FG_Tab of hiding the head view; the view it returns is not
        // used.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_trend_chart_tab, container);

        view = addChildView(view, "");

        setupAdapter();

        return view;
    }

    /**
     * Returns entries in a fixed order: 0 is shuangse_ball, 1 is da_le_tou, 2 uses the
     * notification_hint_4 string, and 3 is pailie_3. onItemClick relies on this order.
     */
    private List<BN_TrendChart> createChartList() {
        List<BN_TrendChart> list = new ArrayList<>();

        BN_TrendChart ball = new BN_TrendChart();
        ball.setIconResId(R.drawable.icon_excel);
        String shuangFiend = getResources().getString(R.string.shuangse_ball);
        ball.setLotteryName(shuangFiend);
        list.add(ball);

        ball = new BN_TrendChart();
        ball.setIconResId(R.drawable.icon_lotto);
        String daLeTou = getResources().getString(R.string.da_le_tou);
        ball.setLotteryName(daLeTou);
        list.add(ball);

        // Sub-type names for the last two entries; both rows share this single list instance, so
        // changing it affects both.
        List<String> typeNames = new ArrayList<>();
        String zhixuan = getResources().getString(R.string.zhi_xuan);
        typeNames.add(zhixuan);

        String zuxuan6 = getResources().getString(R.string.zu_xuan_6_2);
        typeNames.add(zuxuan6);

        String zuxuan3 = getResources().getString(R.string.zu_xuan_3_2);
        typeNames.add(zuxuan3);

        ball = new BN_TrendChart();
        ball.setIconResId(R.drawable.icon_3d);
        String threeD = getResources().getString(R.string.notification_hint_4);
        ball.setLotteryName(threeD);
        ball.setLotteryTypeNames(typeNames);
        list.add(ball);

        ball = new BN_TrendChart();
        ball.setIconResId(R.drawable.icon_array3);
        String pailie = getResources().getString(R.string.pailie_3);
        ball.setLotteryName(pailie);
        ball.setLotteryTypeNames(typeNames);
        list.add(ball);

        return list;
    }

    /**
     * Must run after bindView, which sets the lv_trend_chart used here.
     */
    private void setupAdapter() {
        adapter = new HomeChartListAdapter(getActivity());
        lv_trend_chart.setAdapter(adapter);
        List<BN_TrendChart> list = createChartList();
        adapter.setData(list);
    }

    /**
     * Receives the raw list position from FG_TrendChartTab_ViewBinding; any position other than 0
     * to 3 does nothing.
     */
    @OnItemClick(R.id.lv_trend_chart)
    protected void onItemClick(int position)
    {
        if (position == 0) {
            // The path is appended to UrlConstants.H5_BASE_URL, and the row's own name string is
            // reused as the page title.
            String url = UrlConstants.H5_BASE_URL + "zst/ssq/index.html#play=0";
            String title = getResources().getString(R.string.shuangse_ball);
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
        } else if (position == 1) {
            String url = UrlConstants.H5_BASE_URL + "zst/dlt/index.html";
            String title = getResources().getString(R.string.da_le_tou);
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
        } else if (position == 2) {
            String url = UrlConstants.H5_BASE_URL + "zst/fc3d/index.html?z1";
            // Opens FG_Fucai_3D_TrendChart inside AC_ContainFGBase with an empty title; the URL
            // and 0 go in through the fragment's own createArguments.
            Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(url, 0);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D_TrendChart.class.getName(), "", bundle));
        } else if (position == 3) {
            String url = UrlConstants.H5_BASE_URL + "zst/p3/index.html?z1";
            // Same route as position 2, but for FG_Pailie3_TrendChart with its own URL path.
            Bundle bundle = FG_Pailie3_TrendChart.createArguments(url, 0);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie3_TrendChart.class.getName(), "", bundle));
        }
    }
}
