/*
 * Shows a master's recommendation plans in two lists inside one scroll view. The first holds
 * current plans, loaded once per refresh; the second holds history plans, loaded page by page
 * under an all/hit filter. masterId comes from the arguments built by newArguments. onCreateView
 * starts the current-plan request and posts the first history page 100 ms later. Pull-down refresh
 * resets pageIndex and reloads both lists, reaching the bottom loads the next history page, and
 * picking a filter resets pageIndex and reloads history only. historyRequestSeq marks the newest
 * history request so older responses are dropped, and a second filter header sticks at the top
 * once the inline one scrolls away.
 */
package com.garrarel.lottery.activity.god;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.adapter.MasterRecommendOrdersAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.head.LotteryTypePopup;
import com.garrarel.lottery.head.OnLotteryTypeSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐发单详情
 */
public class FG_MasterRecommendContent extends FG_GarrarelBase implements XScrollView.IXScrollViewListener {

    @BindView(R.id.tv_history_plan_title)
    TextView tvHistoryPlanTitle;
    @BindView(R.id.iv_filter_arror)
    ImageView ivFilterArror;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_filter_header)
    LinearLayout llFilterHeader;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_filter_header_2)
    LinearLayout llFilterHeader2;
    @BindView(R.id.tv_history_plan_title_2)
    TextView tv_history_plan_title_2;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.iv_filter_arror_2)
    ImageView ivFilterArror2;
    @BindView(R.id.lv_masterplan_betting)
    MyListView lvMasterplanBetting;
    @BindView(R.id.lv_masterplan_history)
    MyListView lvMasterplanHistory;
    @BindView(R.id.ll_filter_header_line)
    View ll_filter_header_line;

    /**
     * Betting holds current plans, replaced whole on each load, while history accumulates pages.
     */
    protected MasterRecommendOrdersAdapter bettingAdapter;
    protected MasterRecommendOrdersAdapter historyAdapter;

    /**
     * Next history page to request, starting at 1. It advances only after a successful page and is
     * reset to 1 by refresh and by filter changes.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    protected int masterId;
    /**
     * Sent unchanged to fetchMasterBySpec. It is always one of ALL_FILTER or HIT_FILTER.
     */
    protected String filterType = ALL_FILTER;
    /**
     * Counts history requests. Each request keeps its own number, and its callbacks act only if no
     * newer request has started since. For example, switching to hit while page 1 of all is in
     * flight starts request 2; when request 1 then answers, 1 != 2 and it is ignored.
     */
    private int historyRequestSeq;

    /**
     * The latest popup opened by showFilterPopup, kept so the filter listener can dismiss it after
     * a choice.
     */
    LotteryTypePopup filterPopup;

    protected void loadHistoryPlans() {
        // Captured before sending, so each callback compares its own number with the counter's
        // value at the moment it arrives.
        final int requestSeq = ++historyRequestSeq;
        NetworkApi.fetchMasterBySpec(getActivity(), masterId, filterType, pageIndex, pageSize,
                new HttpSubscriber<BN_Master_Recommend_Body>(getActivity(), true) {
                    @Override
                    protected void _onNext(BN_Master_Recommend_Body data) {
                        if (requestSeq != historyRequestSeq) {
                            return;
                        }
                        // A null plan list is treated as empty, so the loops and paging logic
                        // below still run.
                        List<BN_MasterPlan> plans = data.getPlans() == null ? new ArrayList<BN_MasterPlan>() : data.getPlans();
                        // An empty page hides the sticky header and its divider line.
                        if (plans.size() == 0) {
                            llFilterHeader2.setVisibility(View.GONE);
                            ll_filter_header_line.setVisibility(View.GONE);
                        }
                        tvHistoryPlanTitle.setText(getResources().getString(R.string.latest_history, data.getCounts()));
                        tv_history_plan_title_2.setText(getResources().getString(R.string.latest_history, data.getCounts()));
                        // Each match is given its plan's state before the list is displayed.
                        for (BN_MasterPlan plan : plans) {
                            for (BN_Master_MatchInfo info : plan.getMatches()) {
                                info.setStatus(plan.getState());
                            }
                        }
                        // Page 1 replaces the list and jumps to the top, while later pages are
                        // appended.
                        if (pageIndex == 1) {
                            historyAdapter.setData(plans);
                            lvMasterplanHistory.setSelection(0);
                        } else {
                            historyAdapter.getData().addAll(plans);
                            historyAdapter.notifyDataSetChanged();
                        }

                        // A short page ends paging. With pageSize 10, a page of 7 marks no more
                        // data, while a full page of 10 leaves load-more on.
                        if (plans.size() < pageSize) {
                            scrollView.setNoMoreData(true);
                        } else {
                            scrollView.setNoMoreData(false);
                        }
                        scrollView.stopLoadMore();
                        mRefreshLayout.setRefreshing(false);
                        // Advanced only here, on success, so a failed request is retried with the
                        // same page number.
                        pageIndex++;
                        // The empty state appears only when both lists are empty. It reads the
                        // betting list as it stands when this page arrives.
                        if (historyAdapter.getData().size() == 0 && bettingAdapter.getData().size() == 0) {
                            ll_content.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data_2));
                            iv_no_data.setImageResource(R.drawable.nodata_nodata);
                        } else {
                            ll_content.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data_2));
                            iv_no_data.setImageResource(R.drawable.nodata_nodata);
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception error) {
                        // Stale failures are dropped just like stale results.
                        if (requestSeq != historyRequestSeq) {
                            return;
                        }
                        // A current failure only stops both loading indicators, leaving pageIndex
                        // and the lists unchanged.
                        scrollView.stopLoadMore();
                        mRefreshLayout.setRefreshing(false);
                    }
                }, false, mLifeCycleEvents);
    }

    /**
     * Filter values passed to the history request as filterType.
     */
    protected static final String ALL_FILTER = "all";
    protected static final String HIT_FILTER = "hit";

    /**
     * The masterId key written here must match the one read in initViews.
     */
    public static Bundle newArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_master_recommend_content, container), "");
        initViews();
        loadBettingPlans();
        // History starts 100 ms after the betting request is sent. Both use the masterId that
        // initViews has just read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadHistoryPlans();
            }
        }, 100);

        return view;
    }

    private String currentTimeText() {
        return TimeUtil.formatTime("" + System.currentTimeMillis());
    }

    private void initViews() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
        }

        // The scroll view's own pull-refresh is off, so pull-down goes through mRefreshLayout. The
        // scroll view handles automatic load-more at the bottom.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentTimeText());
        scrollView.setAutoLoadEnable(true);
        scrollView.setPullRefreshLayout(mRefreshLayout);

        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_MasterRecommendContent.this.onRefresh();
            }
        });

        bettingAdapter = new MasterRecommendOrdersAdapter(getActivity());
        historyAdapter = new MasterRecommendOrdersAdapter(getActivity());
        lvMasterplanBetting.setAdapter(bettingAdapter);
        lvMasterplanHistory.setAdapter(historyAdapter);
        scrollView.setCallbacks(new XScrollView.Callbacks() {
            @Override
            public void onScrollChanged() {
                // The second header shows only once scrolling passes the inline header's top and
                // history has rows. It stands in for the inline header without appearing over an
                // empty list.
                if (scrollView.getScrollY() <= llFilterHeader.getTop()) {
                    llFilterHeader2.setVisibility(View.GONE);
                } else {
                    if (historyAdapter.getData().size() == 0) {
                        llFilterHeader2.setVisibility(View.GONE);
                    } else {
                        llFilterHeader2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Not paged and not sequence-checked. Each success copies every plan's state onto its matches,
     * then replaces the current plans whole.
     */
    protected void loadBettingPlans() {
        NetworkApi.fetchMasterById(getActivity(), masterId,
                new HttpSubscriber<BN_Master_Recommend_Body>(getActivity()) {
                    @Override
                    protected void _onNext(BN_Master_Recommend_Body data) {
                        for (BN_MasterPlan plan : data.getPlans()) {
                            for (BN_Master_MatchInfo info : plan.getMatches()) {
                                info.setStatus(plan.getState());
                            }
                        }
                        bettingAdapter.setData(data.getPlans());
                    }

                    @Override
                    protected void _onError(BN_Exception error) {
                    }
                }, false, mLifeCycleEvents);
    }


    @OnClick({R.id.ll_filter, R.id.ll_filter_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                List<String> filterList = new ArrayList<String>();
                // Entries are string resource ids turned to text, and filterListener switches on
                // those same ids, so a choice matches only when onSelect receives that id.
                filterList.add(String.valueOf(R.string.all_recommend));
                filterList.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(llFilter, filterListener, filterList);
                break;
            case R.id.ll_filter_2:
                List<String> filterList2 = new ArrayList<String>();
                filterList2.add(String.valueOf(R.string.all_recommend));
                filterList2.add(String.valueOf(R.string.hit_recommend));
                // Both triggers build the same two entries. Only the anchor under which the popup
                // opens differs.
                showFilterPopup(llFilter2, filterListener, filterList2);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Refresh restarts history at page 1 with the current filter and reloads current plans
        // too.
        pageIndex = 1;
        loadBettingPlans();
        loadHistoryPlans();
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex, which the last successful page already advanced to the next page.
        loadHistoryPlans();
    }

    OnLotteryTypeSelectListener filterListener = new OnLotteryTypeSelectListener() {
        @Override
        public void onSelect(int position) {
            // Any value other than the two ids does nothing, leaving both the filter and the popup
            // as they are.
            switch (position) {
                case R.string.all_recommend:
                    // A new filter restarts history from page 1. The sequence check drops any page
                    // still loading under the old filter.
                    pageIndex = 1;
                    filterType = ALL_FILTER;
                    loadHistoryPlans();
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
                case R.string.hit_recommend:
                    pageIndex = 1;
                    filterType = HIT_FILTER;
                    loadHistoryPlans();
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
            }
        }
    };

    private void showFilterPopup(View triggerParent, OnLotteryTypeSelectListener filterListener, List<String> filterList) {
        List<String> items = new ArrayList<String>();
        // The entries are copied into a new list for the popup. A fresh popup is built on every
        // call and replaces filterPopup.
        items.addAll(filterList);
        filterPopup = new LotteryTypePopup(getActivity(), items, filterListener, true);
        filterPopup.showAsDropDown(triggerParent);
    }

}
