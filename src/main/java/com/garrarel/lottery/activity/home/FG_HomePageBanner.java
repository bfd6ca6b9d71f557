/*
 * Renders a list of BN_HomeBanner entries as an auto-scrolling slider. onCreateView starts two
 * loads, a background read of cached JSON and a network fetch, and both end in setBanners.
 * setBanners stores the list, reports refresh completion once per load and rebuilds the slider
 * from each banner's cover URL. The volatile networkBannersLoaded flag is set by the network path
 * and keeps a late cached result from replacing the network list. The first image that loads sizes
 * the slider container, and EventBus refresh events start a new network load.
 */
package com.garrarel.lottery.activity.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSliderView;
import com.common.android.library_autoscrollview.slideview.DefaultSliderView;
import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.event.EventPoster;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_imageloader.ImageLoadListener;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.utils.PushJumper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Banner fragment for the home page. A cached list is shown first, then replaced by the network
 * list, and a click opens either an H5 page or a PushJumper route.
 */
public class FG_HomePageBanner extends FG_BannerBase implements FG_BannerBase.OnBannerClickListener {
    /**
     * This is the list behind the slider. Entry i matches slide i and coverUrls entry i, and
     * onBannerClick relies on that order. setBanners may replace it with null.
     */
    private List<BN_HomeBanner> banners = new ArrayList<>();
    /**
     * The flag is read inside a runnable that the worker thread posts and is written by other
     * paths, so volatile makes each write visible to that read.
     */
    private volatile boolean networkBannersLoaded;

    /**
     * Only a true argument does anything. An instance that is already registered is unregistered
     * and registered again, otherwise it is registered once, and false leaves registration
     * unchanged.
     */
    public void registerEventBus(boolean b) {
        if (b) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener and the indicator type must be set before the loads below, because
        // showBanners reads indicatorType when it builds the slider.
        setOnBannerClickListener(this);
        indicatorType = InfiniteIndicatorLayout.IndicatorType.AnimLine;
        // The cache loads first, then the network, so the cached list can appear while the request
        // is in flight. The network result wins through networkBannersLoaded.
        loadCachedBanners();
        loadBanners();
        return view;
    }

    /**
     * Reads the cached JSON off the main thread, shows its newses list unless the network list is
     * already shown, and then clears the cache so it is used at most once.
     */
    protected void loadCachedBanners() {
        final PreferenceStore prefs = new PreferenceStore(getActivity(), "garraRel");
        // The flag is reset on the calling thread before the worker starts, so a true value left
        // from an earlier load cannot hide this cached read.
        networkBannersLoaded = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String homeBannerJson = prefs.getString("BANNER_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(homeBannerJson)) {
                    final BN_HomeBannerBody body = gson.fromJson(homeBannerJson, BN_HomeBannerBody.class);
                    final Activity activity = getActivity();
                    if (null != activity) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is checked on the UI thread at the moment of display,
                                // so a network list that arrived during parsing is not
                                // overwritten.
                                if (!networkBannersLoaded) {
                                    setBanners(body.getNewses());
                                }
                            }
                        });
                    }
                    prefs.put("BANNER_JSON", "");
                }
            }
        }).start();
    }

    @Override
    public void onBannerClick(int index) {
        if (null != banners) {
            // A null list is skipped. Otherwise index is used directly as a position in banners.
            final BN_HomeBanner banner = banners.get(index);
            // Boot types 0 and 7 open the link as an H5 page; every other type goes through
            // PushJumper.
            if (banner.getBootType() != 7 && banner.getBootType() != 0) {
                PushJumper.jumpFromBanner(getActivity(), banner);
            } else {
                H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
            }
        }
    }

    /**
     * Builds one cover URL per banner in list order, so cover i belongs to banner i. A null list
     * gives an empty list.
     */
    protected List<String> getBannerCovers() {
        List<String> covers = new ArrayList<>();
        if (null != banners) {
            for (BN_HomeBanner bannerEntity : banners) {
                covers.add(bannerEntity.getCover());
            }
        }
        return covers;
    }

    protected void setBanners(List<BN_HomeBanner> banners) {
        // Completion is reported before the list is swapped. The slider is rebuilt from the new
        // list's covers on every call, even when the list is unchanged.
        notifyRefreshComplete();
        this.banners = banners;
        showBanners(getBannerCovers());
    }

    @Override
    protected void showBanners(List<String> covers) {
        // This is reset so that the first image loaded for the new slider sizes the container
        // again.
        layoutAdjusted = false;
        if (null == getView()) return;
        if (null != banners && banners.size() == covers.size() && banners.containsAll(covers) && bannerShown) {
            Logger.debug("###########RRRRRRRR BANNER NOT CHANGED");
        }
        coverUrls = covers;

        final RelativeLayout rlScrlooView = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
        if (null != banners && banners.size() > 0) {
            // The previous slider stops scrolling and is dropped before a new one is built. Its
            // view is removed from the container further down.
            if (null != indicatorLayout) {
                indicatorLayout.stopAutoScroll();
                indicatorLayout = null;
            }
            // Only AnimLine and CircleNew are passed to the constructor. Any other type uses the
            // constructor that takes no type.
            if (indicatorType == InfiniteIndicatorLayout.IndicatorType.AnimLine || indicatorType == InfiniteIndicatorLayout.IndicatorType.CircleNew) {
                indicatorLayout = new InfiniteIndicatorLayout(this.indicatorType, BaseApplication.getContext());
            } else {
                indicatorLayout = new InfiniteIndicatorLayout(BaseApplication.getContext());
            }

            indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
            for (int i = 0, size = banners.size(); i < size; i++) {
                final DefaultSliderView slide = new DefaultSliderView(getActivity());
                // When this is called from setBanners, coverUrls has exactly one entry per banner,
                // so i stays in range.
                final String cover = coverUrls.get(i);
                slide.setDefaultImage(useSecondDefaultImage ? R.drawable.bg_nomal_two : R.drawable.img_default_banner);
                slide.image(cover)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .setOnSliderClickListener(this);
                indicatorLayout.addSlider(slide);
                Bundle bundle = slide.getBundle();
                bundle.putInt("index", i);
                slide.setOnImageLoadListener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        try {
                            if (null != placeholderView) {
                                placeholderView.setVisibility(View.GONE);
                            }
                            if (null != rlScrlooView) {
                                rlScrlooView.setVisibility(View.VISIBLE);
                            }
                            if ((null != bitmap)) {
                                int[] values = new int[2];
                                values[0] = bitmap.getWidth();
                                values[1] = bitmap.getHeight();
                                // 1280 is used as the width only when the fragment has no activity
                                // to measure the screen from.
                                int width = 1280;
                                if (null != getActivity()) {
                                    width = ScreenUtil.getScreenWidth((Context) getActivity());
                                }
                                // The height keeps the bitmap's aspect ratio at the chosen width.
                                // For example, a 750 by 300 bitmap on a 1080-wide screen gives
                                // 1080 / 750 * 300 = 432.
                                int height = (int) (width * 1.0F / values[0] * values[1]);

                                // Size the banner container once, keeping the image's aspect ratio
                                if (!layoutAdjusted) {
                                    // The flag is set first, so slides that load later keep the
                                    // size chosen by the first one.
                                    layoutAdjusted = true;
                                    ViewGroup.MarginLayoutParams params = null;
                                    // LayoutParams must match the class of the parent, so the type
                                    // is picked from the parent. Any other parent type leaves
                                    // params null and the container unchanged.
                                    if (rlScrlooView.getParent() instanceof FrameLayout) {
                                        params = (new FrameLayout.LayoutParams(width, height));
                                    } else if (rlScrlooView.getParent() instanceof RelativeLayout) {
                                        params = (new RelativeLayout.LayoutParams(width, height));
                                    } else if (rlScrlooView.getParent() instanceof LinearLayout) {
                                        params = (new LinearLayout.LayoutParams(width, height));
                                    }
                                    if (null != params && null != rlScrlooView) {
                                        rlScrlooView.setLayoutParams(params);
                                        rlScrlooView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });
            }
            indicatorLayout.setStopScrollWhenTouch(false);
            // Styling applies only when the indicator is a CircleIndicator. Pages are centred,
            // inactive pages are half-transparent white (alpha 126 of 255), the active one is
            // color_05, and there is no stroke.
            if (indicatorLayout.getPagerIndicator() instanceof CircleIndicator) {
                CircleIndicator circleIndicator = (CircleIndicator) indicatorLayout.getPagerIndicator();
                circleIndicator.setCentered(true);
                circleIndicator.setPageColor(Color.argb(126, 255, 255, 255));
                circleIndicator.setFillColor(BaseApplication.getContext().getResources().getColor(R.color.color_05));
                circleIndicator.setStrokeWidth(0.0F);
            }
            rlScrlooView.removeAllViews();
            rlScrlooView.addView(indicatorLayout);
            bannerShown = true;
            //无限循环
            if (banners.size() > 1) {
                // This is reached only with two or more banners. A single banner is shown without
                // auto-scroll and without wrapping around.
                indicatorLayout.startAutoScroll(scrollInterval);
                indicatorLayout.setInfinite(true);
            } else {
                indicatorLayout.setInfinite(false);
            }
        } else {
            showEmptyBanner(rlScrlooView);
        }
    }

    protected void loadBanners() {
        // This is reset so the completion event fires once for this request, from either
        // setBanners or _onError.
        refreshNotified = false;
        NetworkApi.fetchNews(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object object) {
                handleBannerBody((BN_HomeBannerBody) object);
            }

            protected void handleBannerBody(BN_HomeBannerBody webBannerBody) {
                // The flag is set before setBanners, so a cached runnable still queued on the UI
                // thread sees it and leaves this list in place.
                networkBannersLoaded = true;
                setBanners(webBannerBody.getNewses());
            }

            @Override
            protected void _onError(BN_Exception error) {
                // On failure the current banners stay as they are, but completion is still
                // reported and the error text is shown as a toast.
                notifyRefreshComplete();
                ToastUtil.showShortToast(getActivity(), error.getErrorDesc());
            }
        }, false, null);
    }

    protected void notifyRefreshComplete() {
        // Posts TASKID_BANNERREFRESH_COMPLETE at most once between resets of refreshNotified. If
        // the cached and network loads both call setBanners after one reset, the second call posts
        // nothing.
        if (refreshNotified == false) {
            EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE));
            refreshNotified = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BannerSpecialLogic el) {
        // A TASKID_REFRESH event starts a new network load, and other task ids are ignored.
        if (el.taskId == ET_BannerSpecialLogic.TASKID_REFRESH) {
            loadBanners();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventPoster.unregister(this);
    }
}
