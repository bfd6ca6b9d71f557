/*
 * Hosts a web page inside this fragment, under the base class header, and adds a header text that
 * opens a follow-order web page. onCreateView builds the layout and hides the layout's own rl_head
 * bar so that only the base header shows. It then places an FG_WebviewPage for the index page into
 * ll_content_webview. A tap on the header text goes through onCustomTextEvent, which checks login
 * first. When the fragment is shown again, the embedded page reruns its network-error handling.
 */
package com.garrarel.lottery.activity.find;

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
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class FG_GodIndex_SelfApp extends FG_GarrarelBase {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    FG_WebviewPage webPage;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View content = bindView(R.layout.fg_god_index, container);
        View root = addChildView(content, getResources().getString(R.string.gold_yuce));

        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // The layout's own rl_head is hidden, so the base header is the only bar visible; its
        // custom text is set on the next line.
        rl_head.setVisibility(View.GONE);
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.my_follow_order));

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        webPage = new FG_WebviewPage();
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(UrlConstants.H5_BASE_URL + UrlConstants.GOD_INDEX_PAGE, "");
        webPage.setArguments(bundle);
        transaction.replace(R.id.ll_content_webview, webPage);
        // commitAllowingStateLoss lets the commit go through even after the host's state has been
        // saved, but the transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
        return root;
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();

        // getUserInfo is called before ISLOGIN is read, so the branch uses the flag as it stands
        // after that call.
        getUserInfo();
        if (ISLOGIN) {
            String url = UrlConstants.H5_BASE_URL + UrlConstants.MY_FOLLOW_ORDER_PAGE;
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.my_follow_order), 2023, true);
        } else {
            toLogin();
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // webPage is only assigned in onCreateView, so it is still null if visibility changes
            // before the view has been created.
            if (webPage != null) {
                webPage.netWorkExceptionLogic();
            }
        }

    }
}
