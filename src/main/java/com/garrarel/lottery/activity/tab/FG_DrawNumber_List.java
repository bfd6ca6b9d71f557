/*
 * Screen listing draw results, which hosts an FG_ListPrize child fragment under one of two
 * headers. The canGoBack argument picks the header: either the base class's head view with a
 * custom text, or the local rl_head bar with its own title and button. Both the custom text and
 * the button lead to the notification settings screen for logged-in users and to login otherwise.
 * Each time the fragment is shown again, the child list re-requests its data.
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

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.setting.FG_NotificationSetting;

public class FG_DrawNumber_List extends FG_GarrarelBase {
    /**
     * Stays false unless the arguments carry true under "canGoback".
     */
    public boolean canGoBack;
    FG_ListPrize listPrizeFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_my_follow_order)
    TextView tv_my_follow_order;

    public static Bundle createArguments(boolean b) {
        Bundle arguments = new Bundle();
        // The key spelling must match the one read in onCreateView.
        arguments.putBoolean("canGoback", b);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_god_index, container);
        String tabName = getResources().getString(R.string.kaijiang_list);
        view = addChildView(view, tabName);
        Bundle bundle = getArguments();
        if (bundle != null) {
            canGoBack = bundle.getBoolean("canGoback");
        }

        // When true, the base head view is shown and rl_head is hidden; otherwise the reverse, so
        // only one header is ever visible.
        if (canGoBack) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            rl_head.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.notification_set));
        } else {
            mHeadViewRelativeLayout.setVisibility(View.GONE);
            rl_head.setVisibility(View.VISIBLE);
        }
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.kaijiang_list));
        tv_my_follow_order.setText(getResources().getString(R.string.notification_set));

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The notification button is hidden while the stored VERIFY_TURN flag is true. The flag
        // defaults to false, so the button shows when it was never stored.
        if (appSharedPreferences.getBoolean("VERIFY_TURN", false)) {
            tv_my_follow_order.setVisibility(View.GONE);
        } else {
            tv_my_follow_order.setVisibility(View.VISIBLE);
        }

        listPrizeFragment = new FG_ListPrize();
        // replace removes any fragment already in the container, and commitAllowingStateLoss lets
        // the commit go through even after the fragment's state has been saved.
        transaction.replace(R.id.ll_content_webview, listPrizeFragment);
        transaction.commitAllowingStateLoss();
        return view;
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // getUserInfo is called before ISLOGIN is read, the same order the button handler below
        // uses.
        getUserInfo();
        if (ISLOGIN) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.tv_my_follow_order})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_my_follow_order:
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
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
            if (listPrizeFragment != null) {
                // Re-requests the list only when the fragment becomes visible, not when it is
                // hidden.
                listPrizeFragment.requestData(false);
            }
        }
    }
}
