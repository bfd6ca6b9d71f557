/*
 * Builds a news tab that shows a banner carousel with dot indicators, a card for the last draw of
 * a recommended lottery, and a paged news list, all inside a pull-to-refresh scroll view.
 * onCreateView binds the layout and calls initViews to create the adapters and listeners. It then
 * calls loadData, which sends three independent requests whose callbacks fill the banner, the draw
 * card and the first news page. Pulling down resets paging and reruns loadData, and scrolling to
 * the end calls onLoadMore, which appends the page that pageIndex points at. bannerList is read by
 * both the page-change listener and slider clicks, so their positions only hold against the latest
 * banner response.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_autoscrollview.indicator.RecyleAdapter;
import com.common.android.library_autoscrollview.salvage.RecyclingPagerAdapter;
import com.common.android.library_autoscrollview.slideview.BaseSliderView;
import com.common.android.library_autoscrollview.slideview.DefaultSliderView;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadListener;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：热门资讯
 */

public class FG_Hot_Information extends FG_GarrarelBase implements RecyclingPagerAdapter.PagerListener, BaseSliderView.OnSliderClickListener, XScrollView.IXScrollViewListener {


    /**
     * Holds one dot view per banner; createPoints empties and refills it on every banner response.
     */
    @BindView(R.id.ll_points)
    LinearLayout llPoints;                      // 指示点容器

    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;                   // banner图父布局

    @BindView(R.id.vp_banner)
    ViewPager vpBanner;                       // banner图viewpager

    @BindView(R.id.tv_title)
    TextView tvTitle;                        // banner滑动时的标题

    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;   // 彩种名称 + 期号

    @BindView(R.id.iv_hint)
    ImageView iv_hint;

    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;                 // 上期奖金

    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;            // 离开奖时间差

    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;                  // 投注按钮

    @BindView(R.id.iv_random_shadow)
    ImageView iv_random_shadow;             // 投注按钮阴影

    @BindView(R.id.view_bottom_line)
    View view_bottom_line;                  // 底部分割线

    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.rl_lottery_random)
    RelativeLayout rl_lottery_random;       // 随机摇奖父布局

    @BindView(R.id.ll_random)
    LinearLayout ll_random;                 // 随机摇奖LinearLayout

    @BindView(R.id.tv_random_1)
    TextView tv_random_1;                   // 摇奖号码1

    @BindView(R.id.tv_random_2)
    TextView tv_random_2;                   // 摇奖号码2

    @BindView(R.id.tv_random_3)
    TextView tv_random_3;

    @BindView(R.id.tv_random_4)
    TextView tv_random_4;

    @BindView(R.id.tv_random_5)
    TextView tv_random_5;

    @BindView(R.id.tv_random_6)
    TextView tv_random_6;

    @BindView(R.id.tv_random_7)
    TextView tv_random_7;

    @BindView(R.id.tv_lottery_random_type_name)
    TextView tv_lottery_random_type_name;   // 玩法名称

    @BindView(R.id.ll_banner_bottom)
    LinearLayout ll_banner_bottom;

    @BindView(R.id.lv_hot_listview)
    MyListView lvHotListview;

    @BindView(R.id.swipe_container)
    PullRefreshLayout swipeContainer;

    @BindView(R.id.x_scrollveiw)
    XScrollView xScrollveiw;


    /**
     * Replaced as a whole by each banner response. Page positions and the sliders' "index" extras
     * are looked up in this list, so it must match the adapter's items one for one.
     */
    protected List<BN_HomeBanner> bannerList = new ArrayList<>();  // 首页轮播图

    /**
     * Created in initViews before loadData runs, so showBanners can always clear and refill it.
     */
    protected RecyleAdapter bannerAdapter;                          // 首页轮播图adapter

    /**
     * Its data list is replaced when the first page loads and appended to by onLoadMore.
     */
    protected InformationListAdapter newsAdapter;

    /**
     * One-based number of the next page to request. A successful first page moves it from 1 to 2,
     * so the first onLoadMore asks for page 2. onRefresh puts it back to 1.
     */
    protected int pageIndex = 1;
    /**
     * onLoadMore treats a response with fewer items than this as the last page, for example 13
     * items when the size is 20.
     */
    protected int pageSize = 20;


    /**
     * Filled by bindRecommond; onClick reads lotteryId and lotteryOpen to decide whether to open
     * the draw detail.
     */
    int lotteryId;
    String lotteryNumberId;         // 彩种期次
    String lotteryNumberName;       // 彩种期次名称
    String lotteryGameName;         // 彩种名称
    boolean lotteryOpen;            // 彩种开奖
    /**
     * Set by bindRecommond: true when the last draw was laid out as six red plus one blue, false
     * for five plus two.
     */
    boolean specialSplitMode;

    /**
     * Sized to the banner count when createPoints runs; selectPoint indexes into it by page
     * position.
     */
    private View[] pointViews;      // 指示点数组
    /**
     * Kept so that selectPoint can turn the old dot back to its plain look before it highlights
     * the new one.
     */
    private int currentPoint; // 当前指示点

    /**
     * Rebuilt on each call to setBallNumbers, and the split depends on the lottery id.
     */
    protected TextView[] redBallViews;
    protected TextView[] blueBallViews;

    /**
     * Reset to false for each banner response so that only the first image to finish loading
     * resizes the banner.
     */
    protected boolean bannerLoaded = false;

    /**
     * Order matters: the views are bound before initViews touches them, and initViews creates both
     * adapters before the callbacks started by loadData can use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_hot_information, container);
        view = addChildView(view,"");
        initViews();
        loadData();
        return view;
    }



    /**
     * 获取刷新时间
     */

    private String refreshTimeText() {
        // Turns the current epoch milliseconds into a decimal string for TimeUtil.formatTime; the
        // result is the time label shown on the refresh header.
        return TimeUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * 停止刷新
     */

    private void stopRefreshing() {

        // Posts the stop through the handler instead of running it inline. The null check skips
        // the work when the scroll view reference is null at that time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xScrollveiw != null) {
                    xScrollveiw.stopRefresh(refreshTimeText());
                    swipeContainer.setRefreshing(false);
                }
            }
        });


    }

    /**
     * Left empty; the method is only here to meet the PagerListener interface.
     */
    @Override
    public void onPagerChanged() {

    }

    /**
     * 从数据加载
     */
    private void loadData() {

        // The three requests start together and none waits for another, so their callbacks can
        // arrive in any order. Each callback only touches its own part of the screen.
        NetworkApi.fetchNewsCount(getActivity(), new HttpSubscriber<BN_HomeBannerBody> (getActivity()){
            @Override
            protected void _onNext(BN_HomeBannerBody bn_homeBannerBody) {
                showBanners(bn_homeBannerBody);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            // Any exception thrown while filling the carousel is caught and printed, so a bad
            // response leaves the banner as it was and does not crash the screen.
            protected void showBanners(BN_HomeBannerBody bn_homeBannerBody) {
                try {
                    // Cleared first so that the image listeners below let the new set resize the
                    // banner once.
                    bannerLoaded = false;

                    bannerList = bn_homeBannerBody.getNewses();

                    // A null or empty list hides the whole banner frame.
                    if (null != bannerList && bannerList.size() > 0) {
                        fl_banner.setVisibility(View.VISIBLE);

                        tvTitle.setText(bannerList.get(0).getTitle());

                        // The dots are built before the adapter is filled, so their count equals
                        // the number of sliders added below.
                        createPoints(bannerList.size());

                        // Emptied so that a refresh replaces the old sliders instead of adding
                        // after them.
                        bannerAdapter.clear();

                        // 传递进来的banner数据
                        for (int i = 0; i < bannerList.size(); i++) {

                            BN_HomeBanner bean = bannerList.get(i);
                            DefaultSliderView simg = new DefaultSliderView(getActivity());
                            simg.setDefaultImage(R.drawable.img_default_banner);
                            simg.image(bean.getCover()).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(FG_Hot_Information.this);
                            bannerAdapter.addItem(simg);
                            // getBannerIndex reads this extra when a slider is clicked, to map the
                            // slider back to its position in bannerList.
                            simg.getBundle().putInt("index", i);
                            simg.setOnImageLoadListener(new ImageLoadListener() {
                                @Override
                                public void onLoadSuccess(Bitmap bitmap) {
                                    // 仅按第一张加载完成的图片调整banner高度
                                    if (!bannerLoaded) {
                                        bannerLoaded = true;
                                        if (null != fl_banner) {
                                            fl_banner.setVisibility(View.VISIBLE);
                                            if (null != bitmap) {
                                                // The banner keeps the image's aspect ratio at full
                                                // screen width. For example, a 750x300 bitmap on a
                                                // 1080 px wide screen gives 1080 / 750 * 300 = 432
                                                // px. The width falls back to 1280 px when the
                                                // activity is gone.
                                                int nPreWidth = bitmap.getWidth();
                                                int nPreHeight = bitmap.getHeight();
                                                int nFinWidth = 1280;
                                                if (null != getActivity()) {
                                                    nFinWidth = ScreenUtil.getScreenWidth(getActivity());
                                                }
                                                int nFinHeight = (int) (nFinWidth * 1.0f / nPreWidth * nPreHeight);
                                                ViewGroup.MarginLayoutParams params = null;

                                                // The LayoutParams class must match the parent's
                                                // type. If the parent is none of these three, params
                                                // stays null and the banner keeps its current size
                                                // with no animation.
                                                if (fl_banner.getParent() instanceof FrameLayout) {
                                                    params = new FrameLayout.LayoutParams(nFinWidth, nFinHeight);
                                                } else if (fl_banner.getParent() instanceof RelativeLayout) {
                                                    params = new RelativeLayout.LayoutParams(nFinWidth, nFinHeight);
                                                } else if (fl_banner.getParent() instanceof LinearLayout) {
                                                    params = new LinearLayout.LayoutParams(nFinWidth, nFinHeight);
                                                }

                                                if (params != null) {
                                                    fl_banner.setLayoutParams(params);
                                                    fl_banner.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in));

                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onLoadFailed() {

                                }
                            });

                        }
                    } else {
                        // No banner items, so the frame is hidden rather than left showing an
                        // empty pager.
                        fl_banner.setVisibility(View.GONE);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },false,mLifeCycleEvents);

        // The draw card is filled from this response. Errors are ignored, so the card keeps
        // whatever visibility it had before.
        HttpRequests.loadRecommendedLotteries(getActivity(), new HttpSubscriber<BN_Home_Recommond>(getActivity()) {

            @Override
            protected void _onNext(BN_Home_Recommond bn_home_recommond) {
                showRecommond(bn_home_recommond);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            protected void showRecommond(BN_Home_Recommond bn_home_recommond) {
                try {
                    // bindRecommond throws if the response or its number string is not in the
                    // shape it expects; the catch keeps that from reaching the subscriber.
                    bindRecommond(bn_home_recommond);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);

        // Requests the page in pageIndex, which is 1 at creation and after onRefresh.
        NetworkApi.fetchNewsPage(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody bn_homeBannerBody) {
                showNewsPage(bn_homeBannerBody);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // The refresh indicator is stopped on error too, so a failed request does not
                // leave it spinning.
                stopRefreshing();
            }

            protected void showNewsPage(BN_HomeBannerBody bn_homeBannerBody) {
                // Skipped entirely when the list view is null, and then neither paging nor the
                // refresh state changes.
                if (null != lvHotListview) {
                    List<BN_HomeBanner> list = bn_homeBannerBody.getNewses();
                    // setData replaces the list, so after a refresh only the first page shows
                    // again.
                    newsAdapter.setData(list);
                    newsAdapter.notifyDataSetChanged();
                    stopRefreshing();
                    // Moves paging forward so that the next onLoadMore fetches the following page.
                    pageIndex++;
                    // Keeps the list from taking focus when its data changes.
                    lvHotListview.setFocusable(false);
                }


            }
        }, false, mLifeCycleEvents);


    }


    /**
     * 指示点选中
     *
     * @param currentIndex
     */
    private void selectPoint(int currentIndex, int size) {
        // Indexes outside 0 to size-1 are ignored. For example, with 3 banners an index of 3
        // changes nothing. Both drawables are created fresh on each call.
        if (currentIndex >= 0 && currentIndex <= size - 1) {
            //未选中
            Resources resources = getResources();
            int density = (int) ScreenUtil.getDensity(getActivity());
            GradientDrawable drawable_nor;
            drawable_nor = ShapeHelper.createRoundedDrawable(
                    getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE,
                    resources.getColor(R.color.color_05),
                    resources.getColor(R.color.color_05),
                    0,
                    4
            );

            //选中
            GradientDrawable drawable_select;
            drawable_select = ShapeHelper.createRoundedDrawable(
                    getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE,
                    resources.getColor(R.color.color_06),
                    resources.getColor(R.color.color_06),
                    0,
                    4
            );
            //取消上次的选中
            pointViews[currentPoint].setBackgroundDrawable(drawable_nor);

            // The new dot gets its own highlighted drawable.
            pointViews[currentIndex].setBackgroundDrawable(drawable_select);
            // Saved so that the next call knows which dot to reset.
            currentPoint = currentIndex;
        }

    }

    /**
     * 创建指示点
     *
     * @param size
     */
    private void createPoints(int size) {
        // Old dots are always removed. With size 0 the container stays empty and pointViews keeps
        // its old array.
        llPoints.removeAllViews();
        if (size != 0) {

            pointViews = new View[size];

            // Density is cut to an int before scaling. At density 3 a dot is 24x24 px with a 15 px
            // right margin, and at density 2.75 it is 16x16 px with 10 px.
            int density = (int) ScreenUtil.getDensity(getActivity());
            Resources resources = getResources();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8 * density, 8 * density);
            params.setMargins(0, 0, 5 * density, 0);

            //选中
            GradientDrawable drawable_select;
            drawable_select = ShapeHelper.createRoundedDrawable(
                    getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE,
                    resources.getColor(R.color.color_06),
                    resources.getColor(R.color.color_06),
                    0,
                    4
            );


            // All dots share one LayoutParams object, but each dot gets its own unselected
            // drawable.
            for (int i = 0; i < size; i++) {
                View dotView = new View(getActivity());
                //未选中
                GradientDrawable drawable_nor = ShapeHelper.createRoundedDrawable(
                        getActivity(),
                        ShapeHelper.ShapeType.RECTANGLE,
                        resources.getColor(R.color.color_05),
                        resources.getColor(R.color.color_05),
                        0,
                        4
                );
                dotView.setLayoutParams(params);

                dotView.setBackgroundDrawable(drawable_nor);
                llPoints.addView(dotView);
                pointViews[i] = dotView;
            }
            //初始化为选中第一个点
            currentPoint = 0;
            // The first dot starts highlighted to match the pager's first page, and currentPoint
            // is reset to match.
            pointViews[0].setBackgroundDrawable(drawable_select);
        }
    }


    /**
     * 预先加载 & 设置监听器
     */
    private void initViews() {
        // Alpha 191 out of 255 gives the title strip a black background at about 75% opacity.
        ll_banner_bottom.setBackgroundColor(Color.argb(191, 0, 0, 0));

        // The scroll view handles both pull-to-refresh and auto-loading at the bottom, and sends
        // both to this fragment's onRefresh and onLoadMore.
        xScrollveiw.setIXScrollViewListener(this);
        xScrollveiw.setPullRefreshEnable(true);
        xScrollveiw.setPullLoadEnable(true);

        xScrollveiw.setRefreshTime(refreshTimeText());
        xScrollveiw.setAutoLoadEnable(true);
        xScrollveiw.setPullRefreshLayout(swipeContainer);

        swipeContainer.setPullDataEnable(true);
        // A refresh from the outer pull layout goes to the same onRefresh as a pull on the scroll
        // view.
        swipeContainer.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_Hot_Information.this.onRefresh();
            }
        });


        Resources resources = getResources();
        // The app_style string picks the buy button's background; values other than "black" and
        // "default" leave the background from the layout.
        String style = resources.getString(R.string.app_style);
        if (style.equals("black")) {
            GradientDrawable drawable;
            drawable = ShapeHelper.createRoundedDrawable(
                    getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE,
                    resources.getColor(R.color.color_01),
                    resources.getColor(R.color.color_01),
                    0,
                    4
            );
            btn_random_buy.setBackgroundDrawable(drawable);
        } else if (style.equals("default")) {
            GradientDrawable drawable_select;
            drawable_select = ShapeHelper.createRoundedDrawable(
                    getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE,
                    resources.getColor(R.color.color_06),
                    resources.getColor(R.color.color_06),
                    0,
                    4
            );
            btn_random_buy.setBackgroundDrawable(drawable_select);
        }

        // The cast requires ll_random's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_random.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ll_random.setLayoutParams(params);

        // Hides the header bar that the base class provides, since this tab has no title bar of
        // its own.
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        bannerAdapter = new RecyleAdapter(getActivity());
        bannerAdapter.setPagerListener(this);

        // Keeps up to five pages on each side of the current banner alive.
        vpBanner.setOffscreenPageLimit(5);
        vpBanner.setAdapter(bannerAdapter);

        // With looping off, the page position is used directly as a bannerList index in
        // onPageSelected below.
        bannerAdapter.setLooping(false);

        vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves the dot highlight and the caption to the selected banner; both read from
                // the current bannerList.
                selectPoint(position, bannerList.size());
                tvTitle.setText(bannerList.get(position).getTitle());


            }
        });

        newsAdapter = new InformationListAdapter(getActivity());
        lvHotListview.setAdapter(newsAdapter);

        lvHotListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is looked up in the adapter's current data list, which
                // holds all pages loaded so far.
                BN_HomeBanner bean = newsAdapter.getData().get(position);
                // The detail URL is the H5 base plus the news path and the item id, followed by an
                // appCode query. For id 42 it ends in "42?appCode=" and then the app_type string.
                String news_url = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH + bean.getId() + "?" +
                        "appCode=" + getResources().getString(R.string.app_type);
                H5_PageForward.h5ForwardToH5Page(getActivity(), news_url, getResources().getString(R.string.detail), 2023, true);
            }
        });

        // After 500 ms the scroll view is moved back to the top, unless its reference is null by
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xScrollveiw != null) {
                    xScrollveiw.scrollTo(0, 0);
                }
            }
        }, 500);

    }

    /**
     * Every slider passed here must carry an int "index" extra. A missing key unboxes null and
     * throws NullPointerException.
     */
    protected int getBannerIndex(BaseSliderView item) {
        int bannerIndex = (int) item.getBundle().get("index");
        return bannerIndex;
    }

    /**
     * Opens the clicked banner's own link, found through the "index" extra stored when the slider
     * was built.
     */
    @Override
    public void onSliderClick(BaseSliderView item) {
        int bannerIndex = getBannerIndex(item);
        BN_HomeBanner bean = bannerList.get(bannerIndex);
        H5_PageForward.h5ForwardToH5Page(getActivity(), bean.getLink(), getResources().getString(R.string.detail), 2023, true);
    }


    /**
     * The button only acts when the last draw is open. lotteryOpen stays false until bindRecommond
     * sees an open draw, so taps before that do nothing. The draw id comes from the tag that
     * bindRecommond set.
     */
    @OnClick({R.id.btn_random_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_random_buy:
                if (lotteryOpen) {
                    Bundle bundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, btn_random_buy.getTag() + "");
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle);
                    startActivity(intent);
                }
                break;
            default:

                break;
        }
    }


    /**
     * A missing number or an ID of 0 hides the card and its divider, and leaves the lottery fields
     * unchanged.
     */
    protected void bindRecommond(BN_Home_Recommond recommond) {
        BN_Recommond_Lottery_Number number = recommond.getNumber();
        if (null != number && number.getID() != 0) {
            lotteryId = number.getLotteryID();
            lotteryNumberId = number.getID() + "";
            lotteryNumberName = number.getName();
            lotteryGameName = number.getLotteryName();
            // The server sends the open flag as an int, and only 1 counts as open.
            lotteryOpen = (number.isOpen() == 1);
            rl_lottery_random.setVisibility(View.VISIBLE);
            view_bottom_line.setVisibility(View.VISIBLE);
            // Stores the previous draw id on the button so that onClick can pass it to the prize
            // detail page.
            btn_random_buy.setTag(number.getPreID());

            if (lotteryOpen) {
                view_bottom_line.setVisibility(View.VISIBLE);
                rl_lottery_random.setVisibility(View.VISIBLE);
                tv_lottery_random_game_name.setText(number.getLotteryName() + number.getPreName());
                iv_hint.setImageResource(R.drawable.ttfont3);
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.GONE);
                iv_refresh.setVisibility(View.GONE);

                // Lottery id 3 uses the six-red-plus-one-blue layout, and every other id uses five
                // red plus two blue.
                if (lotteryId == 3) {
                    setBallNumbers(number.getPreWinNumber(), true);
                    specialSplitMode = true;
                } else {
                    setBallNumbers(number.getPreWinNumber(), false);
                    specialSplitMode = false;
                }
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                // A draw that is not open still updates the fields and the price text, but the
                // card is hidden.
                rl_lottery_random.setVisibility(View.GONE);
                view_bottom_line.setVisibility(View.GONE);
            }
            // Set in both branches, so the price text always follows the latest response.
            tv_price_desc.setText(number.getTitle());

        } else {
            rl_lottery_random.setVisibility(View.GONE);
            view_bottom_line.setVisibility(View.GONE);
        }
    }

    /**
     * All seven ball views are used in both layouts: in blueUnify mode views 1–6 are red and 7 is
     * blue, otherwise 1–5 are red and 6–7 are blue.
     */
    protected void setBallNumbers(String ballNumber, boolean blueUnify) {
        if (blueUnify) {
            redBallViews = new TextView[]{
                    tv_random_1,
                    tv_random_2,
                    tv_random_3,
                    tv_random_4,
                    tv_random_5,
                    tv_random_6,
            };
            blueBallViews = new TextView[]{
                    tv_random_7
            };
        } else {

            redBallViews = new TextView[]{
                    tv_random_1,
                    tv_random_2,
                    tv_random_3,
                    tv_random_4,
                    tv_random_5
            };
            blueBallViews = new TextView[]{
                    tv_random_6,
                    tv_random_7
            };

        }

        fillBalls(ballNumber, redBallViews, blueBallViews, blueUnify);
    }


    /**
     * Expects red numbers separated by spaces, then "+", then the blue part. For "01 02 03 04
     * 05+06 07" this gives five red and two blue. In blueUnify mode the whole blue part goes into
     * one view as it is. A string without "+" leaves the balls unchanged. There must not be more
     * numbers than views, or an ArrayIndexOutOfBoundsException is thrown.
     */
    protected void fillBalls(String ballNumbers, TextView[] redTextViews, TextView[] blueTextViews, boolean blueUnify) {

        if (ballNumbers.contains("+")) {
            String[] ballStyleNumbers = ballNumbers.split("\\+");

            String redPart = ballStyleNumbers[0];

            String bluePart = ballStyleNumbers[1];

            String[] redNumbers = redPart.split(" ");
            String[] blueNumbers;

            if (blueUnify) {
                blueNumbers = new String[1];
                blueNumbers[0] = bluePart;
            } else {
                blueNumbers = bluePart.split(" ");
            }

            for (int i = 0; i < redNumbers.length; i++) {
                styleBall(true, redTextViews[i]);

                String num = redNumbers[i];
                redTextViews[i].setText(num);
            }

            for (int i = 0; i < blueNumbers.length; i++) {
                styleBall(false, blueTextViews[i]);

                String num = blueNumbers[i];
                blueTextViews[i].setText(num);
            }
        }
    }

    /**
     * Reads app_style again for each ball. "black" uses the ballr and ballb images, "default"
     * builds rounded shapes in color_06 for red and color_07 for blue, and any other style leaves
     * the ball unstyled.
     */
    protected void styleBall(boolean isRed, TextView ball) {
        Resources resources = getResources();
        String style = resources.getString(R.string.app_style);

        if (style.equals("black")) {
            ball.setTextColor(resources.getColor(R.color.color_05));
            if (isRed) {
                ball.setBackgroundResource(R.drawable.ballr);
            } else {
                ball.setBackgroundResource(R.drawable.ballb);
            }
        } else if (style.equals("default")) {
            GradientDrawable drawable_style;
            if (isRed) {
                drawable_style = ShapeHelper.createRoundedDrawable(
                        getActivity(),
                        ShapeHelper.ShapeType.RECTANGLE,
                        resources.getColor(R.color.color_06),
                        resources.getColor(R.color.color_06),
                        0.5f,
                        16
                );
                ball.setTextColor(resources.getColor(R.color.color_05));
            } else {
                drawable_style = ShapeHelper.createRoundedDrawable(
                        getActivity(),
                        ShapeHelper.ShapeType.RECTANGLE,
                        resources.getColor(R.color.color_07),
                        resources.getColor(R.color.color_07),
                        0.5f,
                        16
                );
                ball.setTextColor(resources.getColor(R.color.color_05));
            }
            ball.setBackgroundDrawable(drawable_style);
        }

    }

    /**
     * Resets paging and the no-more-data flag, then reloads the banner, the draw card and page one
     * together.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        xScrollveiw.setNoMoreData(false);
        loadData();


    }

    /**
     * Fetches the page in pageIndex and appends it. Errors stop both indicators and do not change
     * pageIndex, so the next attempt asks for the same page again.
     */
    @Override
    public void onLoadMore() {

        NetworkApi.fetchNewsPage(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody bn_homeBannerBody) {
                showMoreNews(bn_homeBannerBody);
            }

            @Override
            protected void _onError(BN_Exception e) {
                xScrollveiw.stopLoadMore();
                stopRefreshing();
            }

            protected void showMoreNews(BN_HomeBannerBody bn_homeBannerBody) {
                List<BN_HomeBanner> list = bn_homeBannerBody.getNewses();

                // An empty or null page marks the end of the data, and later pulls at the bottom
                // stop asking.
                if (list == null || list.size() == 0) {
                    xScrollveiw.setNoMoreData(true);
                    xScrollveiw.stopLoadMore();
                } else {
                    // A short page, such as 13 items when the size is 20, is appended and treated
                    // as the last one, and pageIndex does not move.
                    if (list.size() < pageSize) {
                        // 最后一页，不足一页的数据也要显示
                        newsAdapter.getData().addAll(list);
                        newsAdapter.notifyDataSetChanged();
                        xScrollveiw.setNoMoreData(true);
                        xScrollveiw.stopLoadMore();
                        swipeContainer.setRefreshing(false);
                    } else {
                        // A full page moves pageIndex forward before the items are appended, so
                        // the next pull asks for the following page.
                        pageIndex++;
                        newsAdapter.getData().addAll(list);
                        newsAdapter.notifyDataSetChanged();
                        xScrollveiw.stopLoadMore();
                        stopRefreshing();
                    }
                }

            }
        }, false, mLifeCycleEvents);
    }
}
