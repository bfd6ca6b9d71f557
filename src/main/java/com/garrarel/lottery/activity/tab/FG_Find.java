/*
 * Discovery tab screen that inflates its layout, hides the base head view in favor of its local
 * title bar, and shows a set of entry rows. Each row's click opens another fragment in a container
 * activity or opens an H5 page. onCreateView calls the inflateView and updateSsqVisibility hooks
 * in that order, so a subclass can swap the layout and extend the visibility rule.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

/**
 * 发现
 */

public class FG_Find extends FG_GarrarelBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflateView(container);

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.find));

        // Must run after inflateView, since it changes ll_ssq, which comes from that layout.
        updateSsqVisibility();
        return view;
    }

    protected void updateSsqVisibility() {
        String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");

        // The row shows only when the app_type string is exactly "3" and the UMENG_CHANNEL
        // meta-data value is exactly "mi"; a null channel fails the equals check and hides it.
        if ("3".equals(getResources().getString(R.string.app_type)) && "mi".equals(channel)) {
            ll_ssq.setVisibility(View.VISIBLE);
        } else {
            ll_ssq.setVisibility(View.GONE);
        }
    }

    protected View inflateView(ViewGroup container) {
        View view = bindView(R.layout.fg_find, container);
        String tabName = getResources().getString(R.string.find);

        // Wraps the inflated layout in the base class's child view under the tab name; the wrapped
        // view is what onCreateView returns.
        view = addChildView(view, tabName);
        return view;
    }

    @OnClick({R.id.ll_hot_zx, R.id.ll_newest_prize, R.id.ll_chart, R.id.ll_activities, R.id.ll_ssq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_zx:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "", FG_InformationTab.createBundle2(true)));
                break;

            case R.id.ll_newest_prize:
                // The draw list is opened with arguments from FG_InformationTab.createBundle2, not
                // from FG_DrawNumber_List.createArguments.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DrawNumber_List.class.getName(), "", FG_InformationTab.createBundle2(true)));
                break;

            case R.id.ll_ssq:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.BASE_URL + UrlConstants.SSQ_PATH, getResources().getString(R.string.find_ssq), 2023, true);
                break;

            case R.id.ll_chart:
                // The chart screen receives the arguments built by
                // FG_Trend_Chart.createArguments(true).
                Bundle bundle = FG_Trend_Chart.createArguments(true);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Trend_Chart.class.getName(), "", bundle));
                break;

            case R.id.ll_activities:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.BASE_URL + UrlConstants.ACTIVITIES_PATH, getResources().getString(R.string.home_activity), 2023, true);
                break;

            default:
                break;
        }
    }


}
