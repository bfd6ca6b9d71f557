/*
 * Variant of the discovery screen that inflates fg_find_new and shows or hides view_ssq together
 * with ll_ssq, using the same app-type and channel rule as the parent.
 */
package com.garrarel.lottery.activity.tab;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.garrarel.lottery.R;

public class FG_Find_New extends FG_Find {

    @BindView(R.id.view_ssq)
    View view_ssq;

    @Override
    protected View inflateView(ViewGroup container) {
        // Wraps the layout the same way the parent does, only with a different layout; this layout
        // must contain view_ssq, which its binding requires.
        View view = bindView(R.layout.fg_find_new, container);
        String tabName = getResources().getString(R.string.find);
        view = addChildView(view, tabName);
        return view;
    }

    @Override
    protected void updateSsqVisibility() {
        String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
        if ("3".equals(getResources().getString(R.string.app_type)) && "mi".equals(channel)) {
            ll_ssq.setVisibility(View.VISIBLE);
            view_ssq.setVisibility(View.VISIBLE);
        } else {
            ll_ssq.setVisibility(View.GONE);
            view_ssq.setVisibility(View.GONE);
        }
    }
}
