/*
 * Variant of the home banner that skips the cached list and fills itself from
 * NetworkApi.fetchNewsCount, showing the newses list of the response body. On failure it still
 * reports refresh completion once and shows the error text as a toast.
 */
package com.garrarel.lottery.activity.home;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.api2.NetworkApi;

public class FG_HomeInfoBanner extends FG_HomePageBanner {
    @Override
    protected void loadCachedBanners() {
        //do nothing
    }

    @Override
    protected void loadBanners() {
        // This is reset so that the notifyRefreshComplete call, inside setBanners or in _onError,
        // posts its event for this load.
        refreshNotified = false;
        NetworkApi.fetchNewsCount(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object object) {
                handleBannerBody((BN_HomeBannerBody) object);
            }

            protected void handleBannerBody(BN_HomeBannerBody webBannerBody) {
                setBanners(webBannerBody.getNewses());
            }

            @Override
            protected void _onError(BN_Exception error) {
                notifyRefreshComplete();
                ToastUtil.showShortToast(getActivity(), error.getErrorDesc());
            }
        }, false, null);
    }
}
