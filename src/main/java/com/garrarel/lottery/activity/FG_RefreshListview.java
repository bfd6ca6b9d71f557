/*
 * Base for list screens that load pages of T. onCreateView builds the content with an optional
 * title, and setupView wires the swipe container for refresh and the XListView for load-more,
 * takes the subclass's adapter, then makes the first requestData(false). Subclasses fetch in
 * requestData and pass each page to updateData. updateData either replaces the adapter's data
 * (refresh) or appends to dataList (load more), and it advances pageIndex only after a full page.
 * Item taps arrive through the generated binding, are shifted past header rows, and reach
 * onItemClicked or onLongClickItem. The empty-state layout is toggled from the list size.
 */
package com.garrarel.lottery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.common.android.library_common.util_ui.AdapterBase;
import com.garrarel.lottery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载数据，带有上拉加载和下拉刷新的Listview
 */
public abstract class FG_RefreshListview<T> extends FG_GarrarelBase implements XListView.IXListViewListener {

    @BindView(R.id.swipe_container)
    protected PullRefreshLayout swipe_container;
    @BindView(R.id.lv_refresh)
    protected XListView lv_refresh;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.iv_nothing)
    ImageView iv_nothing;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    @BindView(R.id.tv_nothing_desc)
    TextView tv_nothing_desc;

    protected View contentView;
    protected AdapterBase<T> adapter;
    /**
     * Holds the pages appended by load-more. The refresh path in updateData hands the adapter the
     * new list directly instead of this one.
     */
    protected List<T> dataList = new ArrayList<>();

    //数据分页用，当前数据的页码
    protected int pageIndex = 1;
    //每页数据条数
    protected int pageSize = 20;

    //头标题
    protected String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The content layout is built before the title is read, and both are passed to
        // addChildView.
        contentView = this.bindView(R.layout.fg_live_histroy_list, container);

        Bundle bundle = this.getArguments();
        if (null != bundle) {
            //获得标题
            title = bundle.getString("title");
        }

        // setupView runs only after the view exists, because it configures lv_refresh and
        // swipe_container and starts the first load.
        View returnedView = this.addChildView(contentView, title);
        setupView();
        return returnedView;
    }

    private void setupView() {

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        //增加返回按钮的点击事件
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        //禁用列表自身的下拉刷新，由swipe_container负责
        lv_refresh.setPullRefreshEnable(false);
        //可以上啦
        lv_refresh.setPullLoadEnable(true);
        //设置能够自动加载
        lv_refresh.setAutoLoadEnable(true);
        // This fragment receives the list's onRefresh and onLoadMore callbacks.
        lv_refresh.setXListViewListener(this);

        lv_refresh.setPullRefreshLayout(swipe_container);
        // The swipe container's refresh goes to the same onRefresh, so the reset to page 1 happens
        // in one place.
        swipe_container.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_RefreshListview.this.onRefresh();
            }
        });
        //初始化适配器
        initAdapter();
        // initAdapter must assign adapter before this line, or the list is given null.
        lv_refresh.setAdapter(adapter);
        //初始化数据
        requestData(false);
    }


    @Override
    public void onRefresh() {
        // Refreshing always restarts from the first page before requesting.
        pageIndex = 1;
        requestData(false);
    }

    @Override
    public void onLoadMore() {
        requestData(true);
    }


    @OnItemClick(R.id.lv_refresh)
    protected void onItemClick(int position) {
        int headerViewsCount = lv_refresh.getHeaderViewsCount();
        // Header rows are ignored and later positions are shifted. With one header, position 0 is
        // skipped and position 3 maps to data index 2.
        if (headerViewsCount > 0 && position <= headerViewsCount - 1) {
            return;
        }
        position = position - headerViewsCount;
        T now_t = adapter.getData().get(position);
        onItemClicked(now_t);
    }

    @OnItemLongClick(R.id.lv_refresh)
    protected boolean onItemLongClick(int position) {
        int headerViewsCount = lv_refresh.getHeaderViewsCount();
        if (headerViewsCount > 0 && position <= headerViewsCount - 1) {
            return false;
        }
        position = position - headerViewsCount;
        T now_t = adapter.getData().get(position);
        onLongClickItem(now_t);
        // Always reports the long press as not consumed, whatever onLongClickItem does.
        return false;
    }


    /**
     * 长按Item事件
     */
    protected void onLongClickItem(T t) {

    }

    protected abstract void onItemClicked(T t);


    /**
     * 获取展示的数据
     */
    protected abstract void requestData(boolean isLoadMore);

    /**
     * 这里可以装配适配器
     */
    protected abstract void initAdapter();


    /**
     * Load-more with a full page appends and advances the page; a shorter, empty or null page
     * marks the end instead. With pageSize 20, a page of 20 items moves pageIndex from 1 to 2, a
     * page of 7 is appended with pageIndex left at 1, and null appends nothing.
     */
    protected synchronized void updateData(List<T> dataList, boolean isLoadMore) {

        if (isLoadMore) {
            if (null == dataList || dataList.size() < pageSize) {
                lv_refresh.setNoMoreData(true);//全部加载完毕
                lv_refresh.stopLoadMore();
                if (null != dataList && dataList.size() > 0) {
                    appendData(dataList);
                }
                return;
            }
            lv_refresh.setNoMoreData(false);
            appendData(dataList);
            pageIndex++;
            return;
        }
        // Refresh path: the old rows are cleared and the new list is installed. The no-more-data
        // flag is reset so load-more works again.
        adapter.getData().clear();
        lv_refresh.setNoMoreData(false);
        adapter.notifyDataSetInvalidated();
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
        // Stopping is posted through handler rather than done inline. The empty view is then shown
        // for a null or empty list.
        stopRefreshing();
        //未查询到数据
        if (null == dataList || dataList.size() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
    }

    private void stopRefreshing() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // lv_refresh is null once the binding's unbind has run, so the posted task does
                // nothing after teardown.
                if (null != lv_refresh) {
                    lv_refresh.stopLoadMore();
                    swipe_container.setRefreshing(false);
                }
            }
        });
    }

    private void appendData(List<T> dataList) {
        this.dataList.addAll(dataList);
        // The empty check uses the accumulated list, so an empty appended page still counts as
        // non-empty when earlier rows exist.
        if (this.dataList.size() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        adapter.setData(this.dataList);
        lv_refresh.stopLoadMore();
    }


    /**
     * A zero image id hides the image. A zero description id leaves the previous description text.
     * resStrId is always applied.
     */
    protected void showEmptyView(int resId, int resStrId, int resStrDescId) {
        if (0 != resId) {
            iv_nothing.setImageResource(resId);
            iv_nothing.setVisibility(View.VISIBLE);
        } else {
            iv_nothing.setVisibility(View.GONE);
        }
        tv_nothing.setText(resStrId);
        if (0 != resStrDescId) {
            tv_nothing_desc.setText(resStrDescId);
        }

    }

    /**
     * 空数据
     */
    protected void setEmptyVisible(boolean isVisible) {
        // The null check covers calls that come after unbind has cleared the field.
        if (null != ll_nothing) {
            ll_nothing.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 断网
     */
    private void setNetworkErrorVisible(boolean isVisible) {

        contentView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        ll_no_network.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}
