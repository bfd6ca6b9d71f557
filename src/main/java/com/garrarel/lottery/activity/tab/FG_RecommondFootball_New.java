/*
 * Builds a football tab with the same layout, header handling and title string as
 * FG_RecommondFootball. The only difference is that the child fragment placed in
 * ll_content_webview is an FG_QdNewList2. The base header is hidden, and the layout's rl_head,
 * tinted with app_head_color, serves as the title bar.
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

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.news.qd.FG_QdNewList2;

public class FG_RecommondFootball_New extends FG_GarrarelBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    FG_QdNewList2 contentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_recommond_football, container);
        View rootView = addChildView(view, getResources().getString(R.string.main_tab6));

        // Hiding the base header leaves rl_head as the only visible title bar.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.main_tab6));
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        contentFragment = new FG_QdNewList2();
        transaction.replace(R.id.ll_content_webview, contentFragment);
        // Commits even after state has been saved; the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();

        return rootView;
    }
}
