/*
 * Paged news list fragment for one category code. The code travels in the fragment arguments and
 * is read in onCreate. It is then sent, together with the base class's pageIndex and pageSize, to
 * the news search, whose results go to updateData. A load starts when the fragment becomes visible
 * with an empty adapter. Tapping an item opens the news detail page in the in-app web view.
 */
package com.garrarel.lottery.activity.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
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
 * 资讯列表
 */
public class FG_Information_List extends FG_RefreshListview<BN_HomeBanner> {

    protected String code;

    /**
     * Use this factory rather than the plain constructor, because onCreate reads code only from
     * the arguments. Without them, code stays null and is sent as null.
     */
    public static FG_Information_List newInstance(String code) {
        FG_Information_List fragment = new FG_Information_List();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            code = arguments.getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only redraws the rows already held by the adapter; no new request is made on resume.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers visibility calls that arrive before the adapter exists. Only an
        // empty list triggers a load, so returning to a page that already has items does not
        // reload it.
        if (getUserVisibleHint() && adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
            requestData(false);
        }
    }


    @Override
    protected void initAdapter() {
        adapter = new InformationListAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean refresh) {
        // The refresh flag is captured here and handed unchanged to updateData when the body
        // arrives.
        NetworkApi.searchNews(getActivity(), code, pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                onBodyLoaded((BN_HomeBannerBody) o);
            }

            protected void onBodyLoaded(BN_HomeBannerBody bn) {
                List<BN_HomeBanner> newses = bn.getNewses();
                updateData(newses, refresh);
            }

            // Failures are ignored, so the list keeps whatever it already showed.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }


    @Override
    protected void onItemClicked(BN_HomeBanner bean) {
        // The detail URL is the H5 base, then the news path, then the item id, then an appCode
        // query parameter. For an item with id 42 it ends in "42?appCode=" followed by the
        // app_type string.
        String link = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH + bean.getId() + "?appCode=" + getResources().getString(R.string.app_type);
        H5_PageForward.h5ForwardToH5Page(getActivity(), link, getResources().getString(R.string.detail), 2023, true);
    }
}
