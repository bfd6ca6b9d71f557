/*
 * Home banner variant that shows the middle-banner list and tells listeners whether any ad is
 * present. The cached-JSON path and the fetchNews path each build an ET_HomePageSpecailLogic with
 * TASKID_AD_SHOW, set showAd from whether the middle list has entries, and post it on EventBus.
 * Each then passes the same list to setBanners. The cached copy under BANNER_JSON is read on a
 * worker thread and cleared after one read.
 */
package com.garrarel.lottery.activity.home;

import android.text.TextUtils;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.api2.NetworkApi;

import org.greenrobot.eventbus.EventBus;

public class FG_HomeMiddleBanner extends FG_HomePageBanner {

    @Override
    protected void loadCachedBanners() {
        final PreferenceStore prefs = new PreferenceStore(getActivity(), "garraRel");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String homeBannerJson = prefs.getString("BANNER_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(homeBannerJson)) {
                    // The JSON is parsed off the main thread, and only the event post and the UI
                    // update go back through runOnUiThread.
                    final BN_HomeBannerBody body = gson.fromJson(homeBannerJson, BN_HomeBannerBody.class);
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ET_HomePageSpecailLogic el = new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_AD_SHOW);
                                // showAd is true only for a non-null list with at least one entry.
                                // Two middle banners give true, while a null or empty list gives
                                // false.
                                if (null != body.getMiddleBanners() && body.getMiddleBanners().size() != 0) {
                                    el.showAd = true;
                                } else {
                                    el.showAd = false;
                                }
                                EventBus.getDefault().post(el);
                                setBanners(body.getMiddleBanners());
                            }
                        });
                    }
                    // The cache is cleared even when no activity was attached, so the cached JSON
                    // is used at most once.
                    prefs.put("BANNER_JSON", "");
                }
            }
        }).start();
    }

    @Override
    protected void loadBanners() {
        // This is reset so that this load's completion event can be posted again.
        refreshNotified = false;
        NetworkApi.fetchNews(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object object) {
                handleBannerBody((BN_HomeBannerBody) object);
            }

            protected void handleBannerBody(BN_HomeBannerBody webBannerBody) {
                ET_HomePageSpecailLogic el = new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_AD_SHOW);
                if (null != webBannerBody.getMiddleBanners() && webBannerBody.getMiddleBanners().size() != 0) {
                    el.showAd = true;
                } else {
                    el.showAd = false;
                }
                EventBus.getDefault().post(el);
                setBanners(webBannerBody.getMiddleBanners());
            }

            @Override
            protected void _onError(BN_Exception error) {
                // A failed load still reports completion, so listeners waiting on the refresh get
                // their event.
                notifyRefreshComplete();
                ToastUtil.showShortToast(getActivity(), error.getErrorDesc());
            }
        }, false, null);
    }
}
