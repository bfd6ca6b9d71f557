/*
 * Paged list of the follow orders the user started, built on FG_RefreshListview, which supplies
 * the adapter, pageIndex, pageSize and updateData. requestData fetches one page, copies each
 * plan's state onto its matches and passes the plans to updateData together with the isRefresh
 * flag. A tapped row opens that plan's order detail.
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
import com.garrarel.lottery.activity.god.adapter.MyFollowOrdersAdapter;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;

/**
 * (concrete) 我发起的跟单
 */
public class FG_MyFollowOrders extends FG_RefreshListview<BN_MasterPlan> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The empty view is configured once, at creation; the base class decides when it appears.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);
        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new MyFollowOrdersAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        // Asks for the page given by the inherited pageIndex and pageSize; this method never
        // changes pageIndex itself.
        NetworkApi.fetchMasterGroup(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                onBodyLoaded((BN_Master_Recommend_Body) o);
            }

            protected void onBodyLoaded(final BN_Master_Recommend_Body bean) {
                // Gives every match its plan's state so the match rows can show the plan status.
                for (BN_MasterPlan plan : bean.getPlans()) {
                    for (BN_Master_MatchInfo matchInfo : plan.getMatches()) {
                        matchInfo.setStatus(plan.getState());
                    }
                }
                // isRefresh is passed through unchanged, which lets the base class decide whether
                // to replace or append the rows.
                FG_MyFollowOrders.this.updateData(bean.getPlans(), isRefresh);
            }

            @Override
            protected void _onError(BN_Exception error) {
                // On failure only a toast is shown and updateData is not called.
                ToastUtil.showShortToast(FG_MyFollowOrders.this.getActivity(), error.getErrorDesc());
            }

        }, false, mLifeCycleEvents);
    }


    @Override
    protected void onItemClicked(BN_MasterPlan bean) {
        // Opens the detail screen in AC_ContainFGBase, passing the uid from the plan's getDi() and
        // the plan's id.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "",
                FG_MasterOrderDetail.createArguments(bean.getDi().getUid(), bean.getPlanId())));
    }

}
