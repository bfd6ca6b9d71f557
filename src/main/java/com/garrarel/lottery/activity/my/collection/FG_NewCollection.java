/*
 * Shows a server-paged list of BN_HomeBanner items and opens an in-app web page for the tapped
 * one. The base FG_RefreshListview owns the list, the paging fields and the adapter slot. This
 * class supplies the adapter, the page request and the click action. Each page arrives as a
 * BN_HomeBannerBody, and its getNewses() list is handed to updateData.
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
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

/**
 * <p>资讯收藏列表</p>
 */
public class FG_NewCollection extends FG_RefreshListview<BN_HomeBanner> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the empty-state image and text before any data arrives, so an empty result shows
        // them instead of a blank list. The header row is then made visible.
        showEmptyView(R.drawable.nodata_nodata,R.string.no_more_data_2, 0);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new InformationListAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        // isRefresh is passed through to updateData so the base class can tell a reload from an
        // appended page. On an error, only the server's description is shown as a toast.
        NetworkApi.fetchNewsCategory(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                onBodyReceived((BN_HomeBannerBody) o);
            }

            private void onBodyReceived(BN_HomeBannerBody body) {
                List<BN_HomeBanner> list = body.getNewses();
                updateData(list, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onItemClicked(BN_HomeBanner bn_homeBanner) {
        // The detail URL is the H5 base, then the detail path, then the item id, with the app-type
        // string added as appCode. For example, item id 42 gives base + NEWS_DETAIL_PATH +
        // "42?appCode=" + app type.
        String url = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH+bn_homeBanner.getId()+
                "?appCode="+getResources().getString(R.string.app_type);
        H5_PageForward.h5ForwardToH5Page(getActivity(),url, getResources().getString(R.string.detail),2023,true);
    }
}
