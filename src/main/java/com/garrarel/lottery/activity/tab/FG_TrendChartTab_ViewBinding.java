/*
 * Binds the trend chart ListView into FG_TrendChartTab and forwards each item click to onItemClick
 * as just the position. unbind clears the field and the listener, and a second unbind call throws.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_TrendChartTab_ViewBinding<T extends FG_TrendChartTab>
        implements Unbinder
{
    protected T target;

    /**
     * Kept only so unbind can remove the item click listener.
     */
    private View trendChartListView;

    @UiThread
    public FG_TrendChartTab_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // Throws if the ListView id is missing from the layout, with this string naming the field
        // and method.
        view = Utils.findRequiredView(source, R.id.lv_trend_chart, "field 'lv_trend_chart' and method 'onItemClick'");
        target.lv_trend_chart = Utils.castView(view, R.id.lv_trend_chart, "field 'lv_trend_chart'", ListView.class);
        trendChartListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
            ) {
                // Only the position is passed on; the parent, item view and row id are dropped.
                target.onItemClick(position);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the field, then the listener, then the target, so this binding cannot be used
        // again.
        target.lv_trend_chart = null;

        ((AdapterView<?>) trendChartListView).setOnItemClickListener(null);
        trendChartListView = null;

        this.target = null;
    }
}
