/*
 * Shows the information screen as a web page. The fragment hides the shared base header, then
 * colours and titles its own header. It embeds a web view fragment pointed at the information page
 * of the H5 site. When the fragment is shown again after being hidden, it asks that web view
 * fragment to rerun its network-error handling.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.utils.UrlConstants;

public class FG_Information extends FG_GarrarelBase{

    /**
     * Set in onCreateView and null until then, hence the null check in onHiddenChanged.
     */
    FG_WebviewPage webviewPage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_information_index, container);
        view = addChildView(view, getResources().getString(R.string.information));
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.information));
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webviewPage = new FG_WebviewPage();
        // The page address is the H5 base URL with the information page path appended.
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(UrlConstants.H5_BASE_URL + UrlConstants.INFORMATION_PAGE,"");
        webviewPage.setArguments(bundle);
        ft.replace(R.id.ll_content_webview, webviewPage);
        // Allowing state loss lets the commit go through instead of throwing when the host's state
        // was already saved. Such a commit can be lost when the state is restored.
        ft.commitAllowingStateLoss();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to visible triggers the network-error handling.
        if (!hidden) {
            if (webviewPage != null) {
                webviewPage.netWorkExceptionLogic();
            }
        }
    }


}
