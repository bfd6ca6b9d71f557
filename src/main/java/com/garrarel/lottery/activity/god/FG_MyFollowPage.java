/*
 * Builds the follow page. The base class inflates fg_myfollow_page and wraps it with the my_follow
 * title, and then a new FG_MyFollow_Tab is put into the ll_my_followed container through the child
 * fragment manager.
 */
package com.garrarel.lottery.activity.god;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_MyFollowPage extends FG_GarrarelBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bundle) {
        super.onCreateView(inflater, vg, bundle);
        View contentView = bindView(R.layout.fg_myfollow_page, vg);
        // Whatever addChildView returns replaces contentView, so that view, not the bare layout,
        // is the one onCreateView hands back.
        contentView = addChildView(contentView, getResources().getString(R.string.my_follow));

        replaceFollowTab();
        return contentView;
    }

    private void replaceFollowTab(){
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FG_MyFollow_Tab fg_myFollow = new FG_MyFollow_Tab();
        ft.replace(R.id.ll_my_followed, fg_myFollow);
        // This commits even after state has been saved instead of throwing. Because replace
        // removes any fragment already in the container, each onCreateView leaves one tab fragment
        // there.
        ft.commitAllowingStateLoss();
    }
}
