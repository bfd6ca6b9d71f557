/*
 * Shows the home screen's lottery grid: a ViewPager whose pages each hold a grid of up to eight
 * lotteries, with a row of dots marking the current page. When the view is created, a background
 * thread reads a JSON list cached in preferences and shows it on the UI thread, unless the server
 * list has already been shown. The server request then filters its result through the
 * lotterys.properties asset and shows that. The volatile serverListShown flag is the only link
 * between the two paths. Each showLotteries call rebuilds the pages, dots and page listener, and a
 * tapped grid cell goes to openLottery, which picks a screen by lottery ID.
 */
package com.garrarel.lottery.activity.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.home.adapter.AD_HomeGod_Recommend;
import com.garrarel.lottery.activity.home.adapter.LotteryGrid4Adapter;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11_old;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.kuai3.FG_Kuai3;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_List_4 extends FG_GarrarelBase
{

    /**
     * Both views are filled in by FG_Lottery_List_4_ViewBinding from the fg_home_lottery_grid_4
     * layout.
     */
    @BindView(R.id.vp_lottery) ViewPager vp_lottery;
    @BindView(R.id.ll_points) LinearLayout ll_points;

    /**
     * Holds one dot per page and is rebuilt by createPoints; highlightPoint indexes it by page
     * position, so it must have at least as many entries as there are pages.
     */
    private View[] dotViews;
    /**
     * Index of the highlighted dot; reset to 0 whenever the dots are rebuilt.
     */
    private int currentPage;
    /**
     * Set just before the server list is shown and read inside the cache path's UI runnable, so a
     * cached list that runs later does not replace the server data; volatile so the write is seen
     * by whichever thread reads it next.
     */
    private volatile boolean serverListShown;
    /**
     * Kept so that the next showLotteries call can detach it; otherwise every refresh would add
     * one more listener to vp_lottery.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Replaced by a new adapter on each showLotteries call with a non-empty list.
     */
    protected AD_HomeGod_Recommend pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Turns on event-bus use for this fragment; onEventMainThread at the end of the class is
        // an EventBus subscriber.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated grid layout is passed with an empty string to addChildView, and the result
        // of that call is the view this method returns.
        View bindView = bindView(R.layout.fg_home_lottery_grid_4, container);
        View rootView = addChildView(bindView, "");
        // Hides the inherited header bar, so only the grid is shown.
        hideHeader();
        // 先显示缓存的彩种列表，然后清空缓存
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Reading and parsing run off the main thread; an empty string means nothing is
                // cached, and the thread then ends without touching the UI.
                String customer_lottery = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson_json = new Gson();
                final List<BN_Lottery> lotteryList;
                if (!TextUtils.isEmpty(customer_lottery))
                {
                    // The anonymous TypeToken subclass carries the generic List<BN_Lottery> type,
                    // so Gson builds BN_Lottery items instead of maps.
                    lotteryList = gson_json.fromJson(customer_lottery, new TypeToken<List<BN_Lottery>>()
                    {
                    }.getType());
                    // The fragment may already be detached when this thread runs; in that case the
                    // cached list is skipped, but the cache is still cleared below.
                    if (getActivity() != null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The flag is checked when the runnable runs, not when it was
                                // posted, so if the server result was flagged in between, the
                                // cached list is dropped.
                                if (!serverListShown)
                                {
                                    showLotteries(lotteryList);
                                }
                            }
                        });
                    }
                    // Cleared right after posting, so a cached list is shown at most once; unless
                    // the key is written again, later views of this fragment start empty until the
                    // server responds.
                    appSharedPreferences.put("LOTTERY_JSON", "");
                }
            }
        }).start();
        // Both this call and the cache thread end in showLotteries. Once the server list is
        // shown, the cached list is no longer shown.
        loadLotteries();
        return rootView;
    }

    /**
     * Does nothing for a null or empty list, so any earlier pages stay in place. Otherwise it
     * splits the list into pages of eight, builds one grid view per page, installs a new pager
     * adapter and a new page listener, and shows the dots only when there is more than one page.
     */
    protected void showLotteries(List<BN_Lottery> lotteryList)
    {
        if (lotteryList != null && lotteryList.size() != 0)
        {
            final List<View> pagerViewList = new ArrayList<>();

            int size = lotteryList.size();

            // 每页显示8个彩种
            int remainder = size % 8;
            // Example: 19 lotteries give packCount 2 and remainder 3, so the loop below makes
            // pages 0–7 and 8–15, the remainder step adds a last page 16–18, and packCount becomes
            // 3.
            int packCount = size / 8;

            List<List<BN_Lottery>> packedList = new ArrayList<>();
            for (int i = 0; i < packCount; i++)
            {
                // subList returns views backed by lotteryList rather than copies, so the pages
                // read straight from the list passed in.
                List<BN_Lottery> packagedList = lotteryList.subList(i * 8, i * 8 + 8);
                packedList.add(packagedList);
            }

            if (remainder > 0)
            {
                packedList.add(lotteryList.subList(packCount * 8, size));
                packCount++;
            }
            // A single page needs no indicator, so the dots row is hidden; with 8 lotteries, for
            // example, packCount is 1 and the remainder is 0.
            if (packCount <= 1)
            {
                ll_points.setVisibility(View.GONE);
            }
            else
            {
                ll_points.setVisibility(View.VISIBLE);
                createPoints(packCount);
            }
            for (int i = 0; i < packCount; i++)
            {
                View pagerView = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_home_lottery_grid, null);
                MyGridView mygridview = (MyGridView) pagerView.findViewById(R.id.mygridview);
                List<BN_Lottery> lotteryList_Item = packedList.get(i);
                // Each page gets its own adapter, and the click listener captures that adapter, so
                // position is an index into this page's slice of up to eight items, not into the
                // whole list.
                final LotteryGrid4Adapter adapter = new LotteryGrid4Adapter(getActivity());
                mygridview.setAdapter(adapter);
                mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
                    {
                        openLottery(adapter, position);
                    }
                });
                adapter.setData(lotteryList_Item);
                pagerViewList.add(pagerView);
            }

            pagerAdapter = new AD_HomeGod_Recommend(getActivity());
            pagerAdapter.setViews(pagerViewList);
            vp_lottery.setAdapter(pagerAdapter);
            // Removes the listener from the previous call before adding the new one. The new
            // listener captures this call's pagerViewList, so the page count it passes to
            // highlightPoint matches the current pages.
            if (pageChangeListener != null)
            {
                vp_lottery.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener()
            {
                @Override
                public void onPageSelected(int position)
                {
                    super.onPageSelected(position);
                    highlightPoint(position, pagerViewList.size());
                }
            };
            vp_lottery.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Keeps only the lotteries whose ID, used as a decimal string key such as "7", has a non-empty
     * value in the lotterys.properties asset. Order is preserved and a new list is returned, so an
     * ID missing from the file hides that lottery.
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> lotteryList)
    {
        List<BN_Lottery> list = new ArrayList<>();
        for (BN_Lottery lottery : lotteryList)
        {
            String tag = AssetConfig.getString(getActivity(), "" + lottery.getLotteryID(), "lotterys.properties");
            if (!TextUtils.isEmpty(tag))
            {
                list.add(lottery);
            }
        }
        return list;
    }

    protected void loadLotteries()
    {
        // Passes the base fragment's mLifeCycleEvents along with the subscriber; results arrive in
        // _onNext and errors in _onError.
        HttpRequests.loadLotteryList(getActivity(), new HttpSubscriber(getActivity())
        {
            @Override
            protected void _onNext(Object bnHotBallRankList)
            {
                // The result arrives as Object and is cast to a raw List, so its elements are
                // taken to be BN_Lottery without any check.
                onLotteriesLoaded((List) bnHotBallRankList);
            }

            // Errors are ignored: whatever is on screen, the cached list or nothing, stays there,
            // and serverListShown stays false.
            @Override
            protected void _onError(BN_Exception bnException)
            {

            }

            protected void onLotteriesLoaded(List<BN_Lottery> lotteryList)
            {
//                利用资源中的配置文件  进行筛选
                List<BN_Lottery> bnLotteryList = filterLotteries(lotteryList);
                // Set before showLotteries and even when filtering leaves nothing, so a cached
                // list still waiting to run is suppressed in both cases.
                serverListShown = true;
                showLotteries(bnLotteryList);
                // Posted after the grid is rebuilt, telling home-page listeners that the lottery
                // list has finished loading.
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));
            }
        }, false, mLifeCycleEvents);
    }

    protected void hideHeader()
    {
        // GONE also removes the header's space from the layout, not just its drawing.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
    }

    private void highlightPoint(int position, int pointCount)
    {
        // Positions outside 0..pointCount-1 return early, so dotViews is never indexed past the
        // given count.
        if (position < 0 || position > pointCount - 1)
        {
            return;
        }
        // Both drawables are built again on every page change, and all unselected dots share the
        // one normal drawable instance.
        GradientDrawable drawable_normal = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04),
                getResources().getColor(R.color.color_04), 0.0F, 2.0F);
        GradientDrawable drawable_press = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_01),
                getResources().getColor(R.color.color_01), 0.0F, 2.0F);
        for (View v : dotViews)
        {
            v.setBackgroundDrawable(drawable_normal);
        }
        // All dots are reset first and then one is highlighted, so exactly one dot shows color_01.
        dotViews[position].setBackgroundDrawable(drawable_press);
        currentPage = position;
    }

    private void createPoints(int pointCount)
    {
        // Old dots are removed before the zero check, so a count of 0 leaves the row empty and
        // dotViews unchanged.
        ll_points.removeAllViews();
        if (pointCount == 0)
        {
            return;
        }
        dotViews = new View[pointCount];
        // Density is truncated to an int, so on a 2.75 screen it becomes 2 and each dot is 8 by 8
        // pixels with a 10-pixel right margin.
        int densityValue = (int) ScreenUtil.getDensity(getActivity());

        // All dots share this one LayoutParams object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(densityValue * 4, densityValue * 4);
        params.setMargins(0, 0, densityValue * 5, 0);

        GradientDrawable drawable_press = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_01),
                getResources().getColor(R.color.color_01), 0.0F, 2.0F);

        for (int i = 0; i < pointCount; i++)
        {
            View v = new View(getActivity());
            // Unlike in highlightPoint, each dot here gets its own normal drawable.
            GradientDrawable drawable_normal = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04),
                    getResources().getColor(R.color.color_04), 0.0F, 2.0F);
            v.setLayoutParams(params);
            v.setBackgroundDrawable(drawable_normal);
            ll_points.addView(v);
            dotViews[i] = v;
        }
        // A freshly built row always starts with the first dot highlighted.
        currentPage = 0;
        dotViews[currentPage].setBackgroundDrawable(drawable_press);
    }

    /**
     * Opens the screen for the tapped lottery, chosen by its ID. For the number lotteries (3 to
     * 10), a non-empty saved bet in the "garraRel" preferences opens the confirm-order screen in
     * history mode instead of the number picker. IDs not listed here do nothing.
     */
    public void openLottery(LotteryGrid4Adapter adapter, int position)
    {
        // position indexes the tapped page's adapter data, not the full lottery list.
        int lotteryID = adapter.getData().get(position).getLotteryID();
        if (lotteryID == 3)
        {
            //双色球
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            // The saved bet is only tested for emptiness; its content is not read here.
            String shuangseball_bet = appSharedPreferences.getString("shuangse_ball_bet", "");
            if (TextUtils.isEmpty(shuangseball_bet))
            {
                Bundle bundle = FG_Shuangse_Ball.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 4)
        {
            //大乐透
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String dalete_bet = appSharedPreferences.getString("dalete_bet", "");
            if (TextUtils.isEmpty(dalete_bet))
            {
                Bundle bundle = FG_DaLeTou.createArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 1)
        {
            //足球
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), ""));
        }
        else if (lotteryID == 2)
        {
            //篮彩
            Bundle bundle = FG_Basketball_Lottery.newArgs(lotteryID);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Basketball_Lottery.class.getName(), "", bundle));
        }
        else if (lotteryID == 5)
        {
            //福彩3d
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String fucai_3d_bet = appSharedPreferences.getString("FUCAI_3D_BET", "");
            if (TextUtils.isEmpty(fucai_3d_bet))
            {
                Bundle bundle = FG_Fucai_3D.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 6)
        {
            //排列3
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String paileSd_bet = appSharedPreferences.getString("PAILIE_3D_BET", "");
            if (TextUtils.isEmpty(paileSd_bet))
            {
                Bundle bundle = FG_Pailie_3.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 7)
        {
            //11选5
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String historyBet = appSharedPreferences.getString("XUAN_5_OF_11_BET", "");
            if (TextUtils.isEmpty(historyBet))
            {
                Bundle bundle = FG_Lottery_5_of_11.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 8)
        {
            //11选5(旧)
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String historyBet = appSharedPreferences.getString("XUAN_5_OF_11_OLD_BET", "");
            if (TextUtils.isEmpty(historyBet))
            {
                Bundle bundle = FG_Lottery_5_of_11_old.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", bundle));
            }
            else
            {
                Bundle bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }
        else if (lotteryID == 9)
        {//快3
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            // IDs 9 and 10 open the same two screens and differ only in the preference key they
            // check and the ID they pass along.
            String historyBet = appSharedPreferences.getString("KUAI3_BET", "");
            if (TextUtils.isEmpty(historyBet))
            {
                Bundle bundle = FG_Kuai3.createArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
            }
            else
            {
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        }
        else if (lotteryID == 10)
        {//快3(新)
            PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
            String historyBet = appSharedPreferences.getString("KUAI3_NEW_BET", "");
            if (TextUtils.isEmpty(historyBet))
            {
                Bundle bundle = FG_Kuai3.createArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
            }
            else
            {
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        }
        else if (lotteryID == 12)
        {//任选9
            // IDs 1, 2, 11 and 12 never check a saved bet, and 1, 11 and 12 open their screens
            // without arguments.
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
        }
        else if(lotteryID == 11){
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryList_SpecialLogic eventTypes)
    {
        // Only TASKID_REFRESH triggers a reload. It asks the server only, because the cache thread
        // runs once per onCreateView, and the pages are replaced when the result arrives.
        if (eventTypes.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH)
        {
            loadLotteries();
        }
    }
}
