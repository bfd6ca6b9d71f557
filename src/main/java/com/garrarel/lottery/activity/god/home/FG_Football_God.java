/*
 * Shows one unpaged feed of master plans in the inherited recommendation list, with the header row
 * hidden. requestData fetches the whole feed in a single call. A null or empty plan list posts a
 * no-data event on the default EventBus and leaves the adapter alone. Otherwise each plan's state
 * is copied onto its matches and the plans replace the adapter data. Both outcomes then mark the
 * list as having no more data and stop the load-more and refresh spinners.
 */
package com.garrarel.lottery.activity.god.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_FootballGodSpecialLogic;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;

import org.greenrobot.eventbus.EventBus;

public class FG_Football_God extends FG_MasterHomeOrderList {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after the parent's onCreateView has made the header visible, so hiding it here
        // is the state that sticks.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        swipe_container.setPullDataEnable(true);
        return view;
    }

    @Override
    protected void requestData(final boolean refresh) {
        // The refresh flag is not used. The feed has no page index, and results go straight to
        // adapter.setData instead of the parent's updateData.
        NetworkApi.fetchMasterFeed(getActivity(), new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object object) {
                handleRecommend((BN_Master_Recommend_Body)object);
            }
            protected void handleRecommend(BN_Master_Recommend_Body body){
                // A null list and an empty list both take this branch. The adapter keeps whatever
                // it held before.
                if(body.getPlans()==null||body.getPlans().size()==0){
                    EventBus.getDefault().post(new ET_FootballGodSpecialLogic(ET_FootballGodSpecialLogic.TASKID_FOOTBALL_GOD_NODATA));
                }else{
                    //主帖中子帖的状态由帖子本身赋予
                    for (BN_MasterPlan plan:body.getPlans()) {
                        for (BN_Master_MatchInfo info : plan.getMatches()) {
                            info.setStatus(plan.getState());
                        }
                    }
                    adapter.setData(body.getPlans());
                }

                // This runs after either branch, so the list is marked as complete even when no
                // data came back.
                lv_refresh.setNoMoreData(true);

                lv_refresh.stopLoadMore();
                swipe_container.setRefreshing(false);
            }
            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(),e.getErrorDesc());
                lv_refresh.stopLoadMore();
                swipe_container.setRefreshing(false);
            }
        },false,mLifeCycleEvents);
    }



}
