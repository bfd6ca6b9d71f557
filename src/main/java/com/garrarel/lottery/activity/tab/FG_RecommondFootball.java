/*
 * Sets up the football recommendation tab. It inflates fg_recommond_football through the base
 * class, hides the base header in favour of the layout's own rl_head title bar, and places a new
 * FG_QdNewList in the ll_content_webview container as a child fragment. The returned view is the
 * one built by addChildView, not the raw inflated layout.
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
import com.garrarel.lottery.activity.news.qd.FG_QdNewList;

/**
 * 推荐足球
 */
public class FG_RecommondFootball extends FG_GarrarelBase{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    FG_QdNewList contentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // tvTitle and rl_head are used only after bindView, which is relied on to have filled
        // these @BindView fields first.
        View view = bindView(R.layout.fg_recommond_football, container);
        View rootView = addChildView(view, getResources().getString(R.string.main_tab6));

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.main_tab6));
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        contentFragment = new FG_QdNewList();
        // replace removes any fragment already in the container, so recreating the view leaves one
        // list rather than a stack.
        transaction.replace(R.id.ll_content_webview, contentFragment);
        // Commits even after state has been saved, at the cost that the transaction may be lost if
        // that state is later restored.
        transaction.commitAllowingStateLoss();

        return rootView;
    }
}
