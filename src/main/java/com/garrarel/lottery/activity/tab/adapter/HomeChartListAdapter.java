/*
 * Fills trend chart rows from BN_TrendChart items, using the item_home_chart_list layout, and
 * gives three buttons in each row a click action. getView lets the base adapter build or reuse the
 * row and takes the VH_Home_Chart_List held as the row's tag. It then attaches listeners that open
 * FG_Fucai_3D_TrendChart or FG_Pailie3_TrendChart inside AC_ContainFGBase, passing a web URL and
 * an int argument. Only rows at positions 2 and 3 react; clicks on rows at other positions do
 * nothing.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.garrarel.lottery.activity.trendchart.FG_Pailie3_TrendChart;
import com.garrarel.lottery.bean.trendchart.BN_TrendChart;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.UrlConstants;

public class HomeChartListAdapter extends BaseItemAdapter<BN_TrendChart> {
    /**
     * Reassigned on every createViewHolder and getView call, so it refers to the row handled most
     * recently, not to any fixed row.
     */
    VH_Home_Chart_List holder;
    /**
     * Kept so the click handlers can build intents and start activities after getView has
     * returned.
     */
    Context context;

    public HomeChartListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Home_Chart_List(context);
        return holder;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast assumes the row's tag holds the VH_Home_Chart_List made by createViewHolder;
        // any other tag type throws ClassCastException here.
        holder = (VH_Home_Chart_List) view.getTag();

        // Listeners are set again on every call and replace those left on a recycled row, so the
        // captured position always matches the row now shown. This button uses query z1 and int
        // argument 0, after the fc3d path at position 2 or the p3 path at position 3.
        holder.tv_zhixuan.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/fc3d/index.html?z1", 0);

                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/p3/index.html?z1", 0);

                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                }
            }
        });
        // Same routing with query f6 and int argument 2; for example, a click at position 3 opens
        // FG_Pailie3_TrendChart with the p3 page and f6.
        holder.tv_zu6.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/fc3d/index.html?f6", 2);

                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/p3/index.html?f6", 2);

                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                }
            }
        });
        // Same routing with query f3 and int argument 1, so the ints do not follow button order:
        // z1 gets 0, f3 gets 1, f6 gets 2.
        holder.tv_zu3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/fc3d/index.html?f3", 1);

                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(UrlConstants.WEB_BASE_URL + "zst/p3/index.html?f3", 1);
                    //启动fragment
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override protected int getLayoutId() {
        return R.layout.item_home_chart_list;
    }
}
