/*
 * Shows a grid of lottery types and opens the matching page when one is tapped. The list comes
 * from two sources that run in parallel: a JSON copy cached in the app store, read on a worker
 * thread and cleared after use, and a network request whose result is filtered against
 * lotterys.properties. The lotteriesLoaded flag lets the network result win, so a cached list that
 * arrives later is dropped. A refresh event reloads the network list, and each successful load
 * posts a list-finished event.
 */
package com.garrarel.lottery.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.home.adapter.LotteryGridAdapter;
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
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_List extends FG_GarrarelBase
{

    @BindView(R.id.mygridview) MyGridView mygridview;
    @BindView(R.id.view_hor_line)View view_hor_line;

    /**
     * Created in setupGrid before any list arrives; showLotteries writes into it, so it must exist
     * before either load path delivers data.
     */
    LotteryGridAdapter adapter;

    // Set once a network list has been shown; the cached list is then no longer shown.
    boolean lotteriesLoaded;

	/***SUGAR 初始化定义参数*/

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // !!!!! <-- 需要开启注册事件
        setNeedEventBus(true);

    }

    /***SUGAR 返回视图*/

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view returned by super is not used; the child view added below is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = addChildView(bindView(R.layout.fg_home_lottery_grid, container), "");

        // Must run before either load starts, since both end in showLotteries, which needs the
        // adapter set up here.
        setupGrid();

        mygridview.setFocusable(false);

        /**初始化彩种信息列表*/
        new Thread(new Runnable()
        {
            @Override public void run()
            {
                // Runs off the main thread so reading and parsing the cached JSON does not block
                // the UI. An empty or missing entry means nothing is shown from here and nothing
                // is cleared.
                String string = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(string))
                {
                    final List<BN_Lottery> list = gson.fromJson(string, new TypeToken<List<BN_Lottery>>()
                    {
                    }.getType());  // 获取彩种列表

                    // If the fragment is detached by the time parsing ends, the cached list is not
                    // shown, but the cache is still cleared below, so a later onCreateView finds
                    // it empty unless something writes it again.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override public void run()
                            {
                                // The flag is read when the posted task runs on the main thread,
                                // not when it is posted, so a network list shown in the meantime
                                // is kept. The cached list is shown as stored, without
                                // filterLotteries or the divider update.
                                if (!lotteriesLoaded)
                                    showLotteries(list);
                            }
                        });
                    /** 清空缓存的彩种列表信息 */
                    appSharedPreferences.put("LOTTERY_JSON", "");
                }
            }
        }).start();

        // Runs in parallel with the cache thread; once the network list is shown, the cached list
        // no longer replaces it.
        loadLotteries();

        return contentView;
    }

    protected void showLotteries(List<BN_Lottery> items)
    {
        // Replaces the adapter's data; both the cache path and the network path end here.
        adapter.setData(items);
    }

    /**
     * if lotterys.properties contain lotteryId, then show the lottery.
     * 根据lotterys.properties过滤彩种信息，如果lotterys.properties中包含了彩种信息，则显示该彩种
     *
     * @param items 接口请求回来的彩种列表
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> items)
    {
        // Keeps only lotteries whose ID, used as a string key, has a non-empty value in
        // lotterys.properties, in their original order: with keys for 3 and 7 only, items 1, 3, 7
        // become 3, 7. An empty input gives an empty list.
        List<BN_Lottery> resultLotterList = new ArrayList<>();
        for (BN_Lottery bn_lottery : items)
        {
            int lotteryID = bn_lottery.getLotteryID();
            String lotteryName = AssetConfig.getString(getActivity(), lotteryID + "", "lotterys.properties");
            if (!TextUtils.isEmpty(lotteryName))
                resultLotterList.add(bn_lottery);
        }

        return resultLotterList;
    }


    protected void loadLotteries()
    {
        // Can run again on a refresh event. Each success replaces the grid and posts the finished
        // event, while a failure is ignored and the grid keeps what it shows.
        HttpRequests.loadLotteryList(getActivity(), new HttpSubscriber(getActivity())
        {
            @Override
            protected void _onNext(Object arg0)
            {
                List<BN_Lottery> items = (List<BN_Lottery>) arg0;
                onLotteriesLoaded(items);
            }

            protected void onLotteriesLoaded(List<BN_Lottery> items)
            {
                // Filtering comes first, so the divider and the grid both reflect the list
                // actually shown.
                items = filterLotteries(items);
                // Set before showing; from here on the cached path no longer overwrites the grid.
                lotteriesLoaded = true;
                // The divider shows only for an odd count: 5 items leave it visible, 4 hide it,
                // and 0 counts as even.
                if (items.size() % 2 == 0)
                    view_hor_line.setVisibility(View.GONE);
                else
                    view_hor_line.setVisibility(View.VISIBLE);
                showLotteries(items);
                // 数据加载成功后，发送彩种列表加载完成事件
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));
            }

            @Override
            protected void _onError(BN_Exception be)
            {

            }
        }, false, mLifeCycleEvents);
    }

    protected void setupGrid()
    {
        // 彩种列表中不需要title
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        // createAdapter is protected so a subclass can supply its own adapter; it runs before
        // setAdapter so the grid gets that instance.
        createAdapter();
        mygridview.setAdapter(adapter);
    }

    protected void createAdapter()
    {
        adapter = new LotteryGridAdapter(getActivity());
    }

    @OnItemClick(R.id.mygridview) public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes the adapter's current data, so a tap uses whichever list, cached or
        // network, is shown at that moment.
        BN_Lottery bn_lottery = adapter.getData().get(position);
        int lotteryID = bn_lottery.getLotteryID();

        // For IDs 3–10, a non-empty saved bet string in the "garraRel" store opens the confirm
        // page in history mode; otherwise the picking page opens. IDs 1, 2, 11 and 12 always open
        // their page directly, and unknown IDs do nothing.
        if (lotteryID == 3)
        {
            // Each check builds a new PreferenceStore on the application context. For lottery 3
            // the key is shuangse_ball_bet, and any non-empty value opens the confirm page with
            // history args (true, ID).
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("shuangse_ball_bet", "")))
            {

                Bundle newArgs = FG_Shuangse_Ball.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", newArgs));

            } else
            {
                Bundle args = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", args));

            }

        } else if (lotteryID == 4)
        {
            // Lottery 4 uses dalete_bet and the Letou confirm page.
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("dalete_bet", "")))
            {
                Bundle newArgs = FG_DaLeTou.createArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", newArgs));

            } else
            {
                Bundle arg = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", arg));

            }

        } else if (lotteryID == 1)
        {
            // Opens with no arguments, unlike lottery 2 below, which passes its ID.
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), ""));
        } else if (lotteryID == 2)
        {
            Bundle arg = FG_Basketball_Lottery.newArgs(lotteryID);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Basketball_Lottery.class.getName(), "", arg));

        } else if (lotteryID == 5)
        {
            // Lottery 5 reads FUCAI_3D_BET; lottery 6 below reads PAILIE_3D_BET.
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("FUCAI_3D_BET", "")))
            {
                Bundle newArgs = FG_Fucai_3D.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", newArgs));

            } else
            {
                Bundle arg = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", arg));
            }
        } else if (lotteryID == 6)
        {
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("PAILIE_3D_BET", "")))
            {
                Bundle arg = FG_Pailie_3.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", arg));
            } else
            {
                Bundle arg = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", arg));
            }
        } else if (lotteryID == 7)
        {
            // Lotteries 7 and 8 use separate keys and separate picking and confirm pages.
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_BET", "")))
            {
                Bundle arg = FG_Lottery_5_of_11.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", arg));

            } else
            {
                Bundle arg = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", arg));
            }

        } else if (lotteryID == 8)
        {
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_OLD_BET", "")))
            {
                Bundle arg = FG_Lottery_5_of_11_old.newArgs(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", arg));

            } else
            {
                Bundle arg = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", arg));
            }

        } else if (lotteryID == 9)
        {
            // Lotteries 9 and 10 open the same picking fragment and the same confirm container;
            // they differ only in the ID passed in and in their saved-bet keys, KUAI3_BET and
            // KUAI3_NEW_BET.
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_BET", "")))
            {
                Bundle arg = FG_Kuai3.createArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", arg));

            } else
            {
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));
            }

        } else if (lotteryID == 10)
        {
            if (TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_NEW_BET", "")))
            {
                Bundle arg = FG_Kuai3.createArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", arg));
            } else
            {
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        } else if (lotteryID == 12)
        {
            // Lotteries 12 and 11 open their pages with no arguments.
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
        } else if (lotteryID == 11)
        {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
        }
    }

	/***
	 * SUGAR 用于响应不经过后台服务的事件
	 *
	 * @param event 要求实现的事件接口
	 */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ET_LotteryList_SpecialLogic event)
    {
        // Only the refresh task acts; it re-runs the network load, and lotteriesLoaded stays true,
        // so no cached list can replace the grid.
        if (event.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH)
            loadLotteries();
    }
}
