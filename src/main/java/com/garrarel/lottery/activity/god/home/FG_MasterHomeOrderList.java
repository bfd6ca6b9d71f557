/*
 * Paged list fragment of master plans built on FG_RefreshListview, drawn by
 * MasterRecommendAdapter, with the header shown and an empty-state image and text set up.
 * requestData asks for the page at the inherited pageIndex and pageSize. It copies each plan's
 * state onto that plan's matches and passes the plans to updateData together with the refresh
 * flag. Errors show the server's message as a toast and stop both loading spinners.
 * FG_Football_God overrides onCreateView and requestData to turn this list into a single unpaged
 * feed.
 */
package com.garrarel.lottery.activity.god.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.adapter.MasterRecommendAdapter;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;

public class FG_MasterHomeOrderList extends FG_RefreshListview<BN_MasterPlan> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata,R.string.no_more_data_recommend,0);
        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new MasterRecommendAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean refresh) {
        // The page is chosen only by the inherited pageIndex and pageSize; nothing in this method
        // changes them.
        NetworkApi.fetchMasterPage(getActivity(),pageIndex,pageSize, new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object object) {
                handleRecommend((BN_Master_Recommend_Body)object);
            }
            protected void handleRecommend(BN_Master_Recommend_Body body){
                //主帖中子帖的状态由帖子本身赋予
                for (BN_MasterPlan plan:body.getPlans()) {
                    for (BN_Master_MatchInfo info : plan.getMatches()) {
                        info.setStatus(plan.getState());
                    }
                }
                // refresh is passed through so that updateData can tell a reload from an appended
                // page.
                updateData(body.getPlans(),refresh);
            }
            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(),e.getErrorDesc());
                lv_refresh.stopLoadMore();
                swipe_container.setRefreshing(false);
            }
        },false,mLifeCycleEvents);
    }

    @Override
    protected void onItemClicked(BN_MasterPlan bn_masterPlan) {

    }

}
