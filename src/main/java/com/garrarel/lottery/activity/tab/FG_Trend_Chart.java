/*
 * Hosts the trend chart screen by embedding FG_TrendChartTab into its ll_trend_chart container.
 * The "canGoback" argument picks the header. When it is true, the inherited head view shows with
 * the trend_chart title and this layout's rl_head is hidden. Otherwise rl_head is shown in the app
 * head color and the inherited header is hidden.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_Trend_Chart extends FG_GarrarelBase
{
    protected boolean canGoBack;

    @BindView(R.id.rl_head)RelativeLayout rl_head;


    /**
     * The key "canGoback" must match the one read in onCreateView.
     */
    public static Bundle createArguments(boolean canGoBack)
    {
        Bundle args = new Bundle();
        args.putBoolean("canGoback", canGoBack);
        return args;
    }

    /**
     * Adds an "nid" string next to the back flag; only the flag is read here.
     */
    public static Bundle createArgumentsWithNid(boolean canGoBack, String nid)
    {
        Bundle args = new Bundle();
        args.putBoolean("canGoback", canGoBack);
        args.putString("nid", nid);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_trend_chart, container);

        view = addChildView(view, "");

        // Arguments are read before setupViews because the header choice depends on canGoBack; a
        // missing key gives false, which selects the rl_head header.
        Bundle arg = getArguments();
        if (arg != null)
        {
            canGoBack = arg.getBoolean("canGoback");
        }

        setupViews();

        return view;
    }

    private void setupViews() {
        if (canGoBack) {
            rl_head.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.trend_chart));
        } else {
            rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }

        // The child fragment is replaced each time the view is created; commitAllowingStateLoss
        // accepts the commit even after the host state was saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.ll_trend_chart, new FG_TrendChartTab());
        ft.commitAllowingStateLoss();
    }
}
