/*
 * Lists comments page by page through the same FG_RefreshListview flow: request a page, unwrap
 * BN_CommentBody.getValue(), and hand the list to updateData. Row actions are handled by the
 * listeners CommentListAdapter attaches to the title and delete icon, not by onItemClicked.
 */
package com.garrarel.lottery.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.my.collection.adapter.CommentListAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.my.news.BN_Comment;
import com.garrarel.lottery.bean.my.news.BN_CommentBody;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的评论
 * </pre>
 */
public class FG_NewComment extends FG_RefreshListview<BN_Comment> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers the empty-state image and message before any data arrives, then shows the
        // header area.
        showEmptyView(R.drawable.nodata_nodata,R.string.no_more_data_2, 0);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new CommentListAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        // pageIndex and pageSize come from the base class. The result list and isRefresh go
        // straight to updateData, and a failure only raises a toast.
        NetworkApi.fetchNewsSummaryRange(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object o) {
                onBodyReceived((BN_CommentBody) o);
            }

            private void onBodyReceived(BN_CommentBody body) {
                List<BN_Comment> list = body.getValue();
                updateData(list, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Row taps do nothing here; the adapter handles taps on the title and on the delete icon.
     */
    @Override
    protected void onItemClicked(BN_Comment bn_comment) {
    }

}
