/*
 * Shows one expert's current plans in a list inside a header, with a paged history list below it,
 * loaded by two independent requests. onCreateView binds the views and builds the header, then
 * starts loadPlans and loadHistory. Each response or failure sets its loaded flag and posts
 * MSG_UPDATE_STATE, and the handler switches between the content and the empty view once both
 * flags are set. History paging shares pageIndex and filterType with the filter popup,
 * pull-to-refresh and load-more, and a history response is dropped if either value changed after
 * its request. A pinned copy of the filter bar appears once the header's own bar scrolls out of
 * view.
 */
package com.garrarel.lottery.activity.god;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.screen.ViewLocationUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.adapter.MasterRecommendOrdersAdapter;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.head.LotteryTypePopup;
import com.garrarel.lottery.head.OnLotteryTypeSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * (concrete) 专家内容 主页
 */
public class FG_MasterRecommendContent_New extends FG_GarrarelBase implements XListView.IXListViewListener, XScrollView.IXScrollViewListener {
    /**
     * Posted after each plan or history load or failure. The handler acts only once both flags
     * are set.
     */
    public static final int MSG_UPDATE_STATE = 17;
    /**
     * Filled by the generated view binding; this XListView is the outer scrolling list, and the
     * plan list lives inside its header view.
     */
    @BindView(R.id.lv_masterplan_history)
    XListView lvMasterplanHistory;
    /**
     * Owns the pull-to-refresh gesture; its listener routes to onRefresh, since the list's own
     * pull refresh is disabled.
     */
    @BindView(R.id.swipe_container)
    PullRefreshLayout swipe_container;
    @BindView(R.id.iv_filter_arror_2)
    ImageView ivFilterArror2;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    /**
     * Pinned copy of the header's filter bar; onScroll toggles it and onPlansLoaded hides it when
     * there are no plans.
     */
    @BindView(R.id.ll_filter_header_2)
    LinearLayout llFilterHeader2;
    /**
     * Kept in step with tvHistoryPlanTitle so both title copies show the same history count.
     */
    @BindView(R.id.tv_history_plan_title_2)
    TextView tv_history_plan_title_2;
    /**
     * 专家的ID，开始加载数据需要从上一页面获取这个值
     */
    protected int masterId;
    /**
     * 当前的订单列表页数
     */
    protected int pageIndex = 1;
    /**
     * 每页的订单的条目
     */
    protected int pageSize = 10;
    /**
     * 过滤方式为全部的标识
     */
    protected static final String FILTER_ALL = "all";
    /**
     * 过滤方式为命中的标识
     */
    protected static final String FILTER_HIT = "hit";
    /**
     * 当前的过滤类型，全部 & 命中
     */
    protected String filterType = FILTER_ALL;
    /**
     * 当前加载的计划列表 & 当前加载的历史列表
     */
    protected MasterRecommendOrdersAdapter adapterBetting, adapterHistory;


    /**
     * Set true on the first response or failure and never reset.
     */
    protected boolean isPlansLoaded, isHistoryLoaded;

    /**
     * 创建fragment的参数
     *
     * @param masterId 专家的ID
     */
    public static Bundle newArguments(int masterId) {
        // The key must match the one read in initViews; without it masterId stays 0.
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }


    /**
     * header view 包括一个资料列表和历史记录
     */
    protected View headerView;
    /**
     * These live in the separately inflated header, not in the bound layout, so initHeaderView
     * looks them up by id.
     */
    MyListView lvMasterplanBetting;
    TextView tvHistoryPlanTitle;
    LinearLayout llFilterHeader;
    LinearLayout llFilter;
    ImageView ivFilterArror;

    protected void initHeaderView() {
        // Inflated without a parent because initViews adds it to the list as a header afterwards.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_recommend_content_header, null);
        lvMasterplanBetting = (MyListView) headerView.findViewById(R.id.lv_masterplan_betting);
        llFilterHeader = (LinearLayout) headerView.findViewById(R.id.ll_filter_header);
        tvHistoryPlanTitle = (TextView) headerView.findViewById(R.id.tv_history_plan_title);
        llFilter = (LinearLayout) headerView.findViewById(R.id.ll_filter);
        ivFilterArror = (ImageView) headerView.findViewById(R.id.iv_filter_arror);
        llFilterHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("filterheader", llFilter.getTop() + "," + llFilter.getY());
                List<String> styles_more = new ArrayList<>();
                // The options are the resource ids turned into strings; filterListener switches on
                // the same ids, so the list and the listener's cases must change together.
                styles_more.add(String.valueOf(R.string.all_recommend));
                styles_more.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(llFilter, filterListener, styles_more);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment, and messages run there in the order they were posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_STATE:
                    // Nothing changes until both requests have settled, so one empty list cannot
                    // show the no-data view while the other is still loading.
                    if (isPlansLoaded && isHistoryLoaded) {
                        // Example: 0 plans and 3 history rows shows the content; 0 and 0 shows the
                        // no-data view. Both branches set the same text and image, and only
                        // visibility differs.
                        if (adapterHistory.getData().size() == 0 && adapterBetting.getData().size() == 0) {
                            ll_content.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data));
                            iv_no_data.setImageResource(R.drawable.nodata_nodata);
                        } else {
                            ll_content.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data));
                            iv_no_data.setImageResource(R.drawable.nodata_nodata);
                        }
                    }
                    break;
            }
        }
    };

    //获取currentTimeMillis的字符串时间戳
    private String currentTimestamp() {
        return TimeUtil.formatTime("" + System.currentTimeMillis());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews needs the views created here, and both loads need the masterId that initViews
        // reads, so these calls must stay in this order.
        View view = addChildView(bindView(R.layout.fg_master_recommend_content_new, container), "");
        initViews();
        // The two requests run in parallel with no guaranteed order; the handler waits for both.
        loadPlans();
        loadHistory();
        return view;
    }

    private void initViews() {
        // Hides the base fragment's title bar.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            masterId = bundle.getInt("masterId");
        }
        // Refresh comes from swipe_container, so the list keeps only load-more, which is triggered
        // automatically near the end and calls onLoadMore.
        lvMasterplanHistory.setPullRefreshEnable(false);
        lvMasterplanHistory.setPullLoadEnable(true);
        lvMasterplanHistory.setAutoLoadEnable(true);
        lvMasterplanHistory.setXListViewListener(this);
        lvMasterplanHistory.setPullRefreshLayout(swipe_container);
        swipe_container.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_MasterRecommendContent_New.this.onRefresh();
            }
        });
        initHeaderView();
        // The header is added before setAdapter, which older ListView versions require.
        lvMasterplanHistory.addHeaderView(headerView);
        // Two adapters of the same type: one for the plan list in the header, one for the paged
        // history rows of the outer list.
        adapterBetting = new MasterRecommendOrdersAdapter(getActivity());
        adapterHistory = new MasterRecommendOrdersAdapter(getActivity());
        lvMasterplanBetting.setAdapter(adapterBetting);
        lvMasterplanHistory.setAdapter(adapterHistory);
        lvMasterplanHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: the filter bar sits 300px from the header's top. If the header has
                // scrolled up 200px (top -200), then 200 <= 300 and the pinned copy is hidden; at
                // 350px it is shown.
                int scrollHeight = llFilterHeader.getTop();
                if (Math.abs(headerView.getTop()) <= scrollHeight) {
                    llFilterHeader2.setVisibility(View.GONE);
                } else {
                    llFilterHeader2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Fetches the expert's current plans in one request, with no paging or filter.
     */
    protected void loadPlans() {
        NetworkApi.fetchMasterById(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onPlansLoaded((BN_Master_Recommend_Body) o);
            }

            protected void onPlansLoaded(final BN_Master_Recommend_Body bean) {
                isPlansLoaded = true;
                // Copies each plan's state onto every one of its matches so match rows can show
                // the plan's status.
                for (BN_MasterPlan plan : bean.getPlans()) {
                    for (BN_Master_MatchInfo matchInfo : plan.getMatches()) {
                        matchInfo.setStatus(plan.getState());
                    }
                }
                adapterBetting.setData(bean.getPlans());
                // With no plans, the header list is hidden, the header's filter bar stays visible
                // and the pinned copy is hidden.
                if (bean.getPlans() == null || bean.getPlans().size() == 0) {
                    lvMasterplanBetting.setVisibility(View.GONE);
                    llFilterHeader.setVisibility(View.VISIBLE);
                    llFilterHeader2.setVisibility(View.GONE);
                } else {
                    lvMasterplanBetting.setVisibility(View.VISIBLE);
                }
                handler.sendEmptyMessage(MSG_UPDATE_STATE);
            }

            @Override
            protected void _onError(BN_Exception error) {
                // A failure still counts as loaded so the handler can still choose a view.
                isPlansLoaded = true;
                handler.sendEmptyMessage(MSG_UPDATE_STATE);
            }

        }, false, mLifeCycleEvents);
    }

    protected void loadHistory() {
        // Page and filter are captured when the request is sent. Example: page 2 of "all" is in
        // flight when the user picks "hit", which sets pageIndex to 1, so the late response sees 2
        // != 1 and is ignored.
        final int requestPage = pageIndex;
        final String requestFilter = filterType;
        NetworkApi.fetchMasterBySpec(getActivity(), masterId, filterType, pageIndex, pageSize,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        onHistoryLoaded((BN_Master_Recommend_Body) o);
                    }

                    protected void onHistoryLoaded(final BN_Master_Recommend_Body bean) {
                        if (requestPage != pageIndex || !requestFilter.equals(filterType)) {
                            return;
                        }
                        isHistoryLoaded = true;
                        // Both titles show the total count from the response, not the number of
                        // rows loaded so far.
                        tvHistoryPlanTitle.setText(getResources().getString(R.string.latest_history, bean.getCounts()));
                        tv_history_plan_title_2.setText(getResources().getString(R.string.latest_history, bean.getCounts()));
                        for (BN_MasterPlan plan : bean.getPlans()) {
                            for (BN_Master_MatchInfo matchInfo : plan.getMatches()) {
                                matchInfo.setStatus(plan.getState());
                            }
                        }
                        // Page 1, from a first load, refresh or filter change, replaces the rows
                        // and scrolls to the top; later pages are appended to the adapter's list.
                        if (pageIndex == 1) {
                            adapterHistory.setData(bean.getPlans());
                            lvMasterplanHistory.setSelection(0);
                        } else {
                            adapterHistory.getData().addAll(bean.getPlans());
                            adapterHistory.notifyDataSetChanged();
                        }
                        // A short page marks the end. With pageSize 10, a page of 7 rows stops
                        // load-more; a final page of exactly 10 needs one more request that
                        // returns 0 rows.
                        if (bean.getPlans().size() < pageSize) {
                            lvMasterplanHistory.setNoMoreData(true);
                        } else {
                            lvMasterplanHistory.setNoMoreData(false);
                        }
                        lvMasterplanHistory.stopLoadMore();
                        swipe_container.setRefreshing(false);
                        // pageIndex advances only on success, so after a failure the next
                        // load-more asks for the same page again.
                        pageIndex++;
                        handler.sendEmptyMessage(MSG_UPDATE_STATE);
                    }

                    @Override
                    protected void _onError(BN_Exception error) {
                        // Stale failures are ignored too, so they cannot stop the indicators of
                        // the newer request.
                        if (requestPage != pageIndex || !requestFilter.equals(filterType)) {
                            return;
                        }
                        isHistoryLoaded = true;
                        lvMasterplanHistory.stopLoadMore();
                        swipe_container.setRefreshing(false);
                        handler.sendEmptyMessage(MSG_UPDATE_STATE);
                    }

                }, false, mLifeCycleEvents);
    }

    LotteryTypePopup filterPopup;
    /**
     * Either choice resets paging and reloads only the history; the plans are left as they are.
     * Any other id is ignored and the popup stays open.
     */
    OnLotteryTypeSelectListener filterListener = new OnLotteryTypeSelectListener() {
        @Override
        public void onSelect(int type) {
            switch (type) {
                case R.string.all_recommend:
                    pageIndex = 1;
                    filterType = FILTER_ALL;
                    loadHistory();
                    // filterPopup is null only if no popup has been shown yet.
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
                case R.string.hit_recommend:
                    pageIndex = 1;
                    filterType = FILTER_HIT;
                    loadHistory();
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * The pinned filter bar offers the same options as the header's bar and anchors the popup to
     * itself.
     */
    @OnClick({R.id.ll_filter_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter_2:
                List<String> styles_more = new ArrayList<>();
                styles_more.add(String.valueOf(R.string.all_recommend));
                styles_more.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(llFilter2, filterListener, styles_more);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current filterType. The loaded flags stay true, so the handler
        // re-evaluates after each of the two responses.
        pageIndex = 1;
        loadPlans();
        loadHistory();
    }

    @Override
    public void onLoadMore() {
        // Uses the pageIndex already advanced by the last successful history load.
        loadHistory();
    }


    private void showFilterPopup(View filter, OnLotteryTypeSelectListener listener, List<String> styles) {
        List<String> temps = new ArrayList<>();
        temps.addAll(styles);
        // A new popup is built on every open and kept in filterPopup so filterListener can dismiss
        // it.
        filterPopup = new LotteryTypePopup(getActivity(), temps, listener, true);
        int[] location = ViewLocationUtil.getPopupLocation(filter, filter);
        location[0] = location[0] - 0;
        filterPopup.showAtLocation(filter, Gravity.TOP | Gravity.START, location[0], location[1]);
    }
}
