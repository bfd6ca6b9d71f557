/*
 * Tab screen that hides the base head view, shows its own title bar, and embeds an FG_WebviewPage
 * child that loads BASE_URL plus GOD_INDEX_PATH with no title. The follow-order button opens an H5
 * page for logged-in users and starts login otherwise. When the fragment is shown again, the web
 * child runs its network-exception logic.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class FG_GodIndex extends FG_GarrarelBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    /**
     * Held so that onHiddenChanged can reach the child; it stays null until onCreateView creates
     * it.
     */
    FG_WebviewPage webviewFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_god_index, container);
        String tabName = getResources().getString(R.string.gold_yuce);
        view = addChildView(view, tabName);

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.gold_yuce));

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        webviewFragment = new FG_WebviewPage();
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(UrlConstants.BASE_URL + UrlConstants.GOD_INDEX_PATH, "");
        // Arguments are set before the transaction, so the child already has them when it is
        // attached.
        webviewFragment.setArguments(bundle);
        transaction.replace(R.id.ll_content_webview, webviewFragment);
        // replace removes any fragment already in the container, and commitAllowingStateLoss
        // allows the commit even after state has been saved.
        transaction.commitAllowingStateLoss();
        return view;
    }


    @OnClick({R.id.tv_my_follow_order})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_my_follow_order:
                //打开跟单界面
                getUserInfo();
                // The follow-order page opens only if ISLOGIN is true after getUserInfo; otherwise
                // toLogin is called instead.
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.BASE_URL + UrlConstants.MY_FOLLOW_ORDER_PATH, getResources().getString(R.string.my_follow_order), 2023, true);
                } else {
                    toLogin();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (webviewFragment != null) {
                // Runs only when the fragment becomes visible and the child already exists.
                webviewFragment.netWorkExceptionLogic();
            }
        }
    }
}
