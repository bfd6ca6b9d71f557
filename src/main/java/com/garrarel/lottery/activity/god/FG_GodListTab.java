/*
 * Shows a tab with a grid of up to five ranked masters, a list of recommended plans and a banner
 * fragment, all inside a scroll view that supports pull-to-refresh and load-more. onCreateView
 * binds the layout and calls initViews to create the adapters and listeners. It then calls
 * loadRanking, which starts the ranking request and then the plan request. A refresh resets
 * pageIndex, reloads both and posts an event to the banner. An EventBus subscriber ends the
 * refresh animation when the banner reports completion, and shows or hides the banner area. A
 * popup menu and several click targets open the follow, apply, rank and list pages, with login
 * checks on follow and apply.
 */
package com.garrarel.lottery.activity.god;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.adapter.LeaderGodAdapter;
import com.garrarel.lottery.activity.god.adapter.MasterRecommendAdapter;
import com.garrarel.lottery.activity.god.home.FG_MasterHomeOrderList;
import com.garrarel.lottery.activity.tab.FG_Tab;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomeMasterSpecailLogic;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.bean.god.BN_MasterRankBody;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.head.LotteryTypePopup;
import com.garrarel.lottery.head.OnLotteryTypeSelectListener;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 首页-大神跟单展示页面
 */

public class FG_GodListTab extends FG_Tab implements XScrollView.IXScrollViewListener {
    @BindView(R.id.tv_apply_or_follow)
    TextView tv_apply_or_follow;
    @BindView(R.id.ll_god_leader)
    LinearLayout ll_god_leader;//大神身份LeaderGod的区块区

    @BindView(R.id.gv_leader_god)
    GridView gv_leader_god;

    @BindView(R.id.lv_leader_god)
    MyListView lv_leader_god;

    @BindView(R.id.sv_god)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_no_data_recommend)
    LinearLayout ll_no_data_recommend;

    @BindView(R.id.ll_masterbanner) // 大神轮播区块
            LinearLayout ll_masterbanner;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Both adapters are created in initViews. The network callbacks and the grid click handler
     * read them, so they must exist before loadRanking runs.
     */
    protected LeaderGodAdapter rankAdapter;
    protected MasterRecommendAdapter planAdapter;

    /**
     * pageIndex goes from 1 to 2 after the first successful plan load, and onRefresh sets it back
     * to 1.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;

    /**
     * Holds the most recently opened popup so that menuListener can dismiss it; showMenuPopup
     * replaces it each time the menu opens.
     */
    LotteryTypePopup popupMenu;

    /**
     * pos is compared with the two string resource ids that onClick puts into the menu. Both
     * branches check login and then dismiss the popup, whether or not the user was logged in.
     */
    OnLotteryTypeSelectListener menuListener = new OnLotteryTypeSelectListener() {
        @Override
        public void onSelect(int pos) {
            switch (pos) {
                case R.string.my_follow_order:
                    getUserInfo();
                    if (FG_GarrarelBase.ISLOGIN) {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowPage.class.getName(), "");
                        startActivity(intent);
                    } else {
                        toLogin();
                    }
                    if (popupMenu != null) {
                        popupMenu.dismiss();
                    }
                    break;
                case R.string.god_apply:
                    getUserInfo();
                    if (FG_GarrarelBase.ISLOGIN) {
                        String url = UrlConstants.H5_BASE_URL + "#/god/intro";
                        H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.god_apply), 2023, true);
                    } else {
                        toLogin();
                    }
                    if (popupMenu != null) {
                        popupMenu.dismiss();
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class to use EventBus, which onEventMainThread below relies on to receive
        // its events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View content = bindView(R.layout.fg_god_list_tab, container);
        View root = addChildView(content, "");

        // initViews must run before loadRanking, because the request callbacks write into the
        // adapters and the scroll view that it sets up.
        initViews();
        loadRanking();
        return root;
    }

    private void loadRanking() {
        NetworkApi.fetchMasterVersion(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                handleRanking((BN_MasterRankBody) data);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            protected void handleRanking(BN_MasterRankBody body) {
                List<BN_MasterRank> rankings = body.getRanking();
                // At most five masters are shown. With 8 rankings, subList(0, 5) keeps entries 0
                // to 4 as a view of the same list.
                if (rankings.size() > 5) {
                    rankings = rankings.subList(0, 5);
                }
                rankAdapter.setData(rankings);
            }
        }, false, mLifeCycleEvents);

        // The plan request is started right after the ranking request is started, not from its
        // callback, so their results may arrive in either order.
        loadRecommend();

    }



    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }






    protected void loadRecommend() {
        NetworkApi.fetchMasterFeed(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object data) {
                handleRecommend((BN_Master_Recommend_Body) data);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // 加载数据错误
                scrollView.stopLoadMore();
                finishRefreshing();
            }

            protected void handleRecommend(BN_Master_Recommend_Body body) {
                List<BN_MasterPlan> plans = body.getPlans();
                // A null or empty plan list shows the no-data block and hides the list; any other
                // list does the reverse.
                if (plans == null || plans.size() == 0) {
                    ll_no_data_recommend.setVisibility(View.VISIBLE);
                    lv_leader_god.setVisibility(View.GONE);
                }
                else {
                    ll_no_data_recommend.setVisibility(View.GONE);
                    lv_leader_god.setVisibility(View.VISIBLE);
                }


                // Each match takes its plan's state as its status. For example, a plan with state
                // 2 and three matches sets status 2 on all three. The null check guards only
                // plans, not each plan's matches.
                if (plans != null) {
                    for (BN_MasterPlan plan : plans) {
                        for (BN_Master_MatchInfo match : plan.getMatches()) {
                            match.setStatus(plan.getState());
                        }
                    }
                }

                planAdapter.setData(plans);
                // 已经加载完
                scrollView.setNoMoreData(true);
                // The feed request takes no page number, so one successful load marks the scroll
                // view as having no more data and stops its loading footer.
                scrollView.stopLoadMore();
                mRefreshLayout.setRefreshing(false);
                finishRefreshing();
                pageIndex += 1;
            }
        }, false, mLifeCycleEvents);
    }

    private String currentTimestamp() {
        // Formats the current time in milliseconds, passed as a string, for the scroll view's
        // setRefreshTime and stopRefresh calls.
        return TimeUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * init views elements
     * <p/>
     *
     */
    private void initViews() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The banner is a child fragment in ll_masterbanner. The ET_HomeMasterSpecailLogic events
        // handled below decide whether this area is visible.
        transaction.replace(R.id.ll_masterbanner, new FG_MasterBanner());//添加banner轮播区块
        transaction.commitAllowingStateLoss();


        // The scroll view's own pull-to-refresh is off, and mRefreshLayout drives refresh instead.
        // Load-more stays on the scroll view, which reports through this fragment as its listener.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentTimestamp());

        scrollView.setAutoLoadEnable(true);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The call is qualified with the fragment, because inside this anonymous listener
                // a plain onRefresh would call the listener's own method and recurse.
                FG_GodListTab.this.onRefresh();
            }

        });

        rankAdapter = new LeaderGodAdapter(getActivity());
        gv_leader_god.setAdapter(rankAdapter);

        planAdapter = new MasterRecommendAdapter(getActivity());
        lv_leader_god.setAdapter(planAdapter);

        gv_leader_god.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rankAdapter's data directly, which holds at most five entries
                // after handleRanking trims it.
                BN_MasterRank master = rankAdapter.getData().get(position);

                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(master.getDi().getUid()));
                startActivity(intent);
            }
        });
    }




    private void finishRefreshing() {
        // Both stop calls are posted together through the base class handler instead of running
        // inline in the caller.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FG_GodListTab.this.scrollView.stopRefresh(FG_GodListTab.this.currentTimestamp());
                FG_GodListTab.this.mRefreshLayout.setRefreshing(false);
            }
        });
    }



    private void showMenuPopup(View v, OnLotteryTypeSelectListener listener, List<String> data) {
        // The caller's list is copied before it goes to the popup, so later changes to either list
        // do not affect the other.
        List<String> godMenuList = new ArrayList<String>();
        godMenuList.addAll(data);

        popupMenu = new LotteryTypePopup(getActivity(), godMenuList, listener, true);

        int[] location = com.common.android.library_common.util_common.screen.ViewLocationUtil.getPopupLocation(v, v);
        // xOffset is 0, so the popup opens exactly at the location that getPopupLocation returns.
        int xOffset = 0;
        location[0] -= (xOffset);
        popupMenu.showAtLocation(v, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    @OnClick({R.id.iv_more, R.id.tv_apply_or_follow, R.id.ll_god_leader, R.id.ll_master_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                List<String> godMenuList = new ArrayList<String>();
                // The menu items are resource ids written as decimal text. menuListener.onSelect
                // compares its argument with those same ids.
                godMenuList.add(String.valueOf(R.string.my_follow_order));
                godMenuList.add(String.valueOf(R.string.god_apply));
                showMenuPopup(iv_more, menuListener, godMenuList);
                break;
            case R.id.tv_apply_or_follow:
                getUserInfo();
                if (FG_GarrarelBase.ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + "#/god/intro";
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.god_apply), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_god_leader:
                // Opening the rank page needs no login check, unlike the apply entry above.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterRank.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_master_more:
                Intent masterIntent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterHomeOrderList.class.getName(), getResources().getString(R.string.master_all_title));
                startActivity(masterIntent);
                break;
        }
    }

    //下拉加载，刷新ListView的数据
    @Override
    public void onRefresh() {
        // pageIndex goes back to 1, and loadRanking reloads both the ranking and the plans.
        pageIndex = 1;
        loadRanking();

        //通知banner区块也刷新
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH_4DI));

    }

    //加载更多时刷新list
    @Override
    public void onLoadMore() {
        // Load-more runs the same feed request as a refresh, with no page argument.
        loadRecommend();
    }

    /*
     * 监听eventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomeMasterSpecailLogic event) {
        // Only these two task ids are handled, and any other ET_HomeMasterSpecailLogic event is
        // ignored. The banner-data event uses showBanner to choose between VISIBLE and GONE.
        if (event.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            // 此次为刷新大神首页是，banner加载完成事件
            // 结束刷新动画
            finishRefreshing();
        } else if (event.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA) {
            // banner控件返回数据后显示/隐藏
            if (event.showBanner) {
                ll_masterbanner.setVisibility(View.VISIBLE);
            } else {
                ll_masterbanner.setVisibility(View.GONE);
            }
        }
    }
}
