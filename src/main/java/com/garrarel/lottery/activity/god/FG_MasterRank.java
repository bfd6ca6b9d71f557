/*
 * Builds a screen titled god_leader from fg_master_rank, places a new FG_MasterRank_Tab in its
 * ll_rank container, and gives the header a custom text. Tapping that text opens an H5 page
 * through H5_PageForward.
 */
package com.garrarel.lottery.activity.god;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class FG_MasterRank extends FG_GarrarelBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view from the base class is discarded; the returned view is the layout that
        // addChildView wraps with the title.
        View contentView = addChildView(bindView(R.layout.fg_master_rank, container), getResources().getString(R.string.god_leader));
        showRankTab();
        return contentView;
    }

    private void showRankTab() {
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.rank_info));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_rank, new FG_MasterRank_Tab());
        // commitAllowingStateLoss does not throw if the fragment state was already saved, but the
        // replacement may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // The address is the H5 base URL and page path followed by a fixed page id, and the page
        // title reuses rank_info.
        H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.H5_PAGE_PATH + "9226",
                getResources().getString(R.string.rank_info),
                2*1000+23, true);
    }

}
