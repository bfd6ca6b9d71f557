/*
 * Shows a pull-to-refresh list built from the ranking list of a fetched BN_MasterFollowedBody and
 * drawn by MasterFollowedAdapter. Both the first load and a refresh go through
 * setNetworkErrorVisible, which calls fetchMasterSettings and passes the list to updateData.
 * Tapping a row opens FG_MasterDetail for that row's uid. Paging is switched off, and errors only
 * show a toast.
 */
package com.garrarel.lottery.activity.god;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.adapter.MasterFollowedAdapter;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterFollowedBody;

import java.util.List;

/**
 * 我的关注
 */
public class FG_MasterFollowed extends FG_RefreshListview<BN_MasterDetailBody> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Only pull-down refresh is enabled, which is why onLoadMore does nothing.
        lv_refresh.setPullRefreshEnable(true);
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);
        // The inherited header is hidden, and the empty-state image and text are set before any
        // request is made.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);
        return contentView;
    }

    @Override
    protected void initAdapter() {
        adapter = new MasterFollowedAdapter(getActivity());
    }

    @Override
    protected void requestData(boolean showProgress) {
        // Despite its name, this helper performs the fetch; showProgress is handed on to
        // updateData.
        setNetworkErrorVisible(showProgress);
    }

    @Override
    protected void onItemClicked(BN_MasterDetailBody bean) {
        // Opens FG_MasterDetail inside an AC_ContainFGBase, with an empty title and arguments
        // built from the tapped row's uid.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(bean.getUid())));
    }


    private void setNetworkErrorVisible(final boolean showProgress) {
        NetworkApi.fetchMasterSettings(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                // The cast expects a BN_MasterFollowedBody; any other result type throws
                // ClassCastException here.
                BN_MasterFollowedBody bean = (BN_MasterFollowedBody) result;
                handleResult(bean);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the current list is left unchanged, and only the error text is shown.
                ToastUtil.showShortToast(FG_MasterFollowed.this.getActivity(), e.getErrorDesc());
            }

            protected void handleResult(BN_MasterFollowedBody bean) {
                List<BN_MasterDetailBody> list = bean.getRanking();
                updateData(list,showProgress);
            }

        }, false, mLifeCycleEvents);

    }

    @Override
    public void onRefresh() {
        // A refresh refetches the whole list, passing false as the progress flag.
        setNetworkErrorVisible(false);

    }

    @Override
    public void onLoadMore() {

    }


}
