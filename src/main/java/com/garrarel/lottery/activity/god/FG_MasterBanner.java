/*
 * Shows the banner carousel at the top of the master page: loadBanners fetches banner data,
 * setBanners stores it and posts a refresh-complete event, and showBanners rebuilds an
 * auto-scrolling InfiniteIndicatorLayout inside the rlScrlooView container, one slide per banner.
 * The first image that loads resizes the container to the screen width at that image's aspect
 * ratio. Slide clicks come back through onBannerClick, which opens either an H5 page or a
 * PushJumper route for the banner. EventBus links the fragment to its surroundings: it posts
 * ET_HomeMasterSpecailLogic results and reloads when an ET_BannerSpecialLogic refresh event
 * arrives.
 */
package com.garrarel.lottery.activity.god;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.event.EventPoster;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_imageloader.ImageLoadListener;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomeMasterSpecailLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.PushJumper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterBanner extends FG_BannerBase implements FG_BannerBase.OnBannerClickListener {
    /**
     * Current banner list in server order; it may be set to null by setBanners, and every reader
     * checks for that.
     */
    private List<BN_HomeBanner> banners = new ArrayList<BN_HomeBanner>();

    /**
     * Only a true argument does anything; false leaves any existing registration in place.
     */
    public void setEventBusRegistered(boolean registerd) {
        if (registerd) {
            // drop a previous registration so the fragment is subscribed only once
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, lets onEventMainThread receive refresh
        // requests as soon as the fragment is created.
        setEventBusRegistered(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setOnBannerClickListener(this);
        indicatorType = InfiniteIndicatorLayout.IndicatorType.AnimLine;
        // The indicator style is set before loadBanners, because showBanners reads indicatorType
        // to choose the InfiniteIndicatorLayout constructor.
        loadBanners();
        return v;
    }

    @Override
    public void onBannerClick(int position) {
        // position indexes banners, which lines up with coverUrls because getCovers keeps list
        // order. An index outside the list throws from get.
        if (this.banners != null) {
            BN_HomeBanner bannerInfo = this.banners.get(position);
            // Boot types 7 and 0 open the banner's link in an H5 page under its title; every other
            // type goes to PushJumper with the whole banner object.
            if (bannerInfo.getBootType() == 7 || bannerInfo.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(), bannerInfo.getLink(), bannerInfo.getTitle(), 2023,
                        true);
            } else {
                PushJumper.jumpFromBanner(getActivity(), bannerInfo);
            }
        }
    }

    /**
     * Builds one cover URL per banner in the same order, so index i in the result matches
     * banners.get(i); a null list gives an empty list, not null.
     */
    protected List<String> getCovers() {
        List<String> covers = new ArrayList();
        if (this.banners != null) {
            for (BN_HomeBanner banner : this.banners) {
                covers.add(banner.getCover());
            }
        }
        return covers;
    }

    /**
     * The refresh-complete event goes out before the new data is shown; the list must be stored
     * before showBanners, because both getCovers and showBanners read this.banners.
     */
    protected void setBanners(List<BN_HomeBanner> banners) {
        notifyRefreshComplete();
        this.banners = banners;
        showBanners(getCovers());
    }

    @Override
    protected void showBanners(List<String> covers) {
        // Reset so that the first image loaded for this new set of slides resizes the container
        // again.
        this.layoutAdjusted = false;
        // With no view yet, nothing happens and coverUrls keeps its old value.
        if (getView() != null) {
            // When the covers match the last shown set, the check only writes a verbose log; the
            // layout is still rebuilt below.
            if (!(this.coverUrls == null || this.coverUrls.size() != covers.size() || !this.coverUrls.containsAll(covers)
                    || !bannerShown)) {
                Logger.verbose("###########RRRRRRRR BANNER NOT CHANGED");
            }
            // coverUrls must be at least as long as banners, because the loop below reads
            // coverUrls.get(i) for every banner.
            this.coverUrls = covers;
            final RelativeLayout scrollView = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
            // A null or empty list goes to showEmptyBanner instead of building slides.
            if (this.banners == null || this.banners.size() <= 0) {
                showEmptyBanner(scrollView);
            } else {
                // The old layout's auto-scroll is stopped before the reference is dropped, so it
                // does not keep paging after being replaced.
                if (indicatorLayout != null) {
                    indicatorLayout.stopAutoScroll();
                    indicatorLayout = null;
                }
                // Only AnimLine and CircleNew are passed to the typed constructor; any other
                // indicator type gets the default layout.
                if (this.indicatorType == InfiniteIndicatorLayout.IndicatorType.AnimLine
                        || this.indicatorType == InfiniteIndicatorLayout.IndicatorType.CircleNew) {
                    indicatorLayout = new InfiniteIndicatorLayout(this.indicatorType, BaseApplication.getContext());
                } else {
                    indicatorLayout = new InfiniteIndicatorLayout(BaseApplication.getContext());
                }
                indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
                int len = this.banners.size();
                for (int i = 0; i < len; i++) {
                    com.common.android.library_autoscrollview.slideview.DefaultSliderView simpleSliderView =
                            new com.common.android.library_autoscrollview.slideview.DefaultSliderView(getActivity());
                    // useSecondDefaultImage picks which placeholder drawable a slide shows until
                    // its cover loads.
                    simpleSliderView.setDefaultImage(this.useSecondDefaultImage ? R.drawable.bg_nomal_two : R.drawable.img_default_banner);
                    simpleSliderView.image(this.coverUrls.get(i))
                            .setScaleType(com.common.android.library_autoscrollview.slideview.BaseSliderView.ScaleType.CenterCrop)
                            .setOnSliderClickListener(this);
                    indicatorLayout.addSlider(simpleSliderView);
                    // Each slide stores its position i, the same index used for banners and
                    // coverUrls, so a slide can be matched back to its banner.
                    simpleSliderView.getBundle()
                            .putInt("index", i);
                    simpleSliderView.setOnImageLoadListener(new ImageLoadListener() {
                        @Override
                        public void onLoadFailed() {
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            // Any exception while resizing is printed and swallowed, so one bad
                            // image does not break the carousel.
                            try {
                                if (FG_MasterBanner.this.placeholderView != null) {
                                    FG_MasterBanner.this.placeholderView.setVisibility(View.GONE);
                                }
                                if (scrollView != null) {
                                    scrollView.setVisibility(View.VISIBLE);
                                }
                                if (bitmap != null) {
                                    float width = (float) bitmap.getWidth();
                                    float height = (float) bitmap.getHeight();
                                    // Without an activity the width falls back to 1280. Example: a
                                    // 1080-wide screen and a 750x300 bitmap give a height of 1080
                                    // / 750 * 300 = 432.
                                    int winWidth = FG_MasterBanner.this.getActivity() != null ? ScreenUtil.getScreenWidth(
                                            FG_MasterBanner.this.getActivity()) : 1280;
                                    // scale the banner height to the screen width, keeping the image's aspect ratio
                                    int lpHeight = (int) (((((float) winWidth) * 1.0f) / width) * height);
                                    // Only the first successful load after showBanners resizes;
                                    // later images reuse that height even if their aspect ratio
                                    // differs.
                                    if (!FG_MasterBanner.this.layoutAdjusted) {
                                        ViewGroup.MarginLayoutParams relParams = null;
                                        FG_MasterBanner.this.layoutAdjusted = true;
                                        // The layout params class must match the parent's type;
                                        // under any other parent no params are built, so the size
                                        // and the scale_in animation are left unchanged.
                                        if (scrollView.getParent() instanceof FrameLayout) {
                                            relParams = new FrameLayout.LayoutParams(winWidth, lpHeight);
                                        } else if (scrollView.getParent() instanceof RelativeLayout) {
                                            relParams = new RelativeLayout.LayoutParams(winWidth, lpHeight);
                                        } else if (scrollView.getParent() instanceof LinearLayout) {
                                            relParams = new LinearLayout.LayoutParams(winWidth, lpHeight);
                                        }
                                        if (!(relParams == null || scrollView == null)) {
                                            scrollView.setLayoutParams(relParams);
                                            scrollView.startAnimation(AnimationUtils.loadAnimation(
                                                    FG_MasterBanner.this.getActivity(), R.anim.scale_in));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // False keeps the carousel scrolling while the user touches it.
                indicatorLayout.setStopScrollWhenTouch(false);
                // The styling below applies only when the layout's indicator is a CircleIndicator:
                // centered dots, half-transparent white pages, color_05 fill, no stroke.
                if (indicatorLayout.getPagerIndicator() instanceof CircleIndicator) {
                    CircleIndicator circleIndicator = (CircleIndicator) indicatorLayout.getPagerIndicator();
                    circleIndicator.setCentered(true);
                    circleIndicator.setPageColor(Color.argb(126, 255, 255, 255));
                    circleIndicator.setFillColor(
                            BaseApplication.getContext().getResources().getColor(R.color.color_05));
                    circleIndicator.setStrokeWidth(0.0f);
                }
                // Clearing the container first leaves only the new layout in it, replacing the
                // empty view or the previous carousel.
                scrollView.removeAllViews();
                scrollView.addView(indicatorLayout);
                bannerShown = true;
                // Two or more banners scroll automatically every scrollInterval and wrap around; a
                // single banner stays still and does not loop.
                if (this.banners.size() > 1) {
                    indicatorLayout.startAutoScroll(scrollInterval);
                    indicatorLayout.setInfinite(true);
                    return;
                }
                indicatorLayout.setInfinite(false);
            }
        }
    }

    protected void loadBanners() {
        // Clearing the flag lets this load post exactly one refresh-complete event, from either
        // the success or the error path.
        this.refreshNotified = false;
        NetworkApi.fetchNewsFeed(getActivity(), new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody body) {
                handleBanners(body);
            }

            protected void handleBanners(BN_HomeBannerBody bannerBody) {
                // The banners are shown before the data event is posted, and a null list is passed
                // on as is, so listeners act after the carousel has been updated.
                FG_MasterBanner.this.setBanners(bannerBody.getNewses());
                ET_HomeMasterSpecailLogic et = new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic
                        .TASKID_BANNER_DATA);
                // showBanner is false for a null or empty list and true otherwise, so listeners
                // can hide the banner area when there is nothing to show.
                if (bannerBody.getNewses() == null || bannerBody.getNewses()
                        .size() == 0) {
                    et.showBanner = false;
                } else {
                    et.showBanner = true;
                }
                EventBus.getDefault()
                        .post(et);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // A failed request still completes the refresh so the waiting pull-to-refresh
                // ends, then shows the error text as a toast; the shown banners are left
                // unchanged.
                FG_MasterBanner.this.notifyRefreshComplete();
                ToastUtil.showShortToast(FG_MasterBanner.this.getActivity(), e.getErrorDesc());
            }
        }, false, null);
    }

    // posts the refresh-complete event at most once per load
    protected void notifyRefreshComplete() {
        // Both setBanners and the error path call this, and refreshNotified is cleared only in
        // loadBanners, so a second call within the same load is ignored.
        if (!this.refreshNotified) {
            EventBus.getDefault()
                    .post(new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE));
            this.refreshNotified = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BannerSpecialLogic event) {
        // Any other task id is ignored; TASKID_REFRESH_4DI starts a full reload, which ends in
        // setBanners on success.
        if (event.taskId == ET_BannerSpecialLogic.TASKID_REFRESH_4DI) {
            loadBanners();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        EventPoster.unregister(this);
    }
}
