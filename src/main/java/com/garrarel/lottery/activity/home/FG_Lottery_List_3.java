/*
 * Shows a grid of lottery types and sends a tapped item to either its number-picking page or its
 * confirm-order page. When the view is built, the grid and adapter are set up first. A background
 * thread then shows a one-time cached list from preferences, while loadLotteries fetches the list
 * from the server. The fetched list is filtered against lotterys.properties, sets the divider's
 * visibility, replaces the adapter data and posts a load-finished event to the home page. A
 * refresh event re-runs the same load.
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
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.home.adapter.LotteryGrid3Adapter;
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

public class FG_Lottery_List_3 extends FG_GarrarelBase {
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.view_hor_line)
    View view_hor_line;

    /**
     * Created by createAdapter inside setupGridView; setLotteries and onItemClick both read it, so
     * it must exist before any data arrives or any item is tapped.
     */
    LotteryGrid3Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned on in onCreate, before the view is built, for the ET_LotteryList_SpecialLogic
        // handler at the end of this class.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = addChildView(bindView(R.layout.fg_home_lottery_grid_3, container), "");

        // Must run before the cache thread and loadLotteries, because both paths end in
        // setLotteries, which dereferences the adapter created here.
        setupGridView();
        mygridview.setFocusable(false);

        // 彩种列表本地数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 彩种列表缓存
                final String jsonLotteryList = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(jsonLotteryList)) {
                    // Parsing runs on the worker thread; only the adapter update is posted to the
                    // UI thread, since views may only be touched there.
                    final List<BN_Lottery> lotteries = gson.fromJson(jsonLotteryList, new TypeToken<List<BN_Lottery>>() {
                    }.getType());
                    // If the fragment is already detached, getActivity() returns null and the
                    // parsed list is dropped, but the key is still cleared below.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLotteries(lotteries);
                            }
                        });
                    }
                    // Clearing the key means a cached list is shown at most once; later reads see
                    // an empty value unless something writes the key again.
                    appSharedPreferences.put("LOTTERY_JSON", "");
                }
            }
        }).start();

        // Called right after the thread is started, not after it finishes, so the cached list and
        // the fetched list are applied independently.
        loadLotteries();
        return rootView;
    }

    /**
     * Replaces all of the grid's items; both the cache path and the network path call it on the UI
     * thread.
     */
    protected void setLotteries(List<BN_Lottery> lotteries) {
        adapter.setData(lotteries);
    }

    /**
     * 彩种开放判断：只保留 lotterys.properties 中有配置的彩种
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> lotteries) {
        // Each lottery's ID is turned into a string key, so ID 7 looks up "7" in
        // lotterys.properties. A missing or empty value drops that lottery, so the result keeps
        // the server's order but holds only configured entries.
        List<BN_Lottery> list = new ArrayList<>();
        for (BN_Lottery lottery : lotteries) {
            String openLottery = AssetConfig.getString(getActivity(), "" + lottery.getLotteryID(), "lotterys.properties");
            if (!TextUtils.isEmpty(openLottery)) {
                list.add(lottery);
            }
        }
        return list;
    }

    protected void loadLotteries() {
        // The result reaches _onNext as an untyped Object and is cast to a list of BN_Lottery; the
        // false flag and mLifeCycleEvents are passed through to the request helper unchanged.
        HttpRequests.loadLotteryList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onLotteriesLoaded((List<BN_Lottery>) o);
            }

            protected void onLotteriesLoaded(final List<BN_Lottery> lotteries) {

                // Filtering happens before the count check, so the divider depends on the number
                // of configured lotteries, not on the server's total.
                List<BN_Lottery> list = filterLotteries(lotteries);

                // With 6 items, 6 % 3 is 0, so the line is hidden; with 7 items, 7 % 3 is 1, so it
                // is shown. An empty list also gives 0 and hides it.
                if (list.size() % 3 == 0) {
                    view_hor_line.setVisibility(View.GONE);
                } else {
                    view_hor_line.setVisibility(View.VISIBLE);
                }

                // The filtered server list replaces whatever the cache path showed earlier.
                setLotteries(list);

                // 彩种列表加载完毕，通知主页
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));
            }

            // Nothing happens on failure: the grid keeps its current items and no load-finished
            // event is posted to the home page.
            @Override
            protected void _onError(BN_Exception error) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Hides the base fragment's header view, then creates the adapter and attaches it to the grid.
     */
    protected void setupGridView() {
        // 去掉title
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        createAdapter();

        mygridview.setAdapter(adapter);
    }

    protected void createAdapter() {
        adapter = new LotteryGrid3Adapter(getActivity());
    }

    // 有保存的投注时直接进入确认订单，否则进入选号页
    @OnItemClick(R.id.mygridview)
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // position is used as an index into the adapter's current data, so the lottery ID at that
        // index alone decides which page opens.
        int lotteryId = adapter.getData().get(position).getLotteryID();

        // Each branch that checks a saved bet reads its own key from the "garraRel" preference
        // store. A non-empty value opens the confirm-order page with history arguments (true,
        // lotteryId); an empty one opens the picking page with just lotteryId.
        if(lotteryId == 3){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("shuangse_ball_bet", ""))) {
                Bundle bundle = FG_Shuangse_Ball.newArgs(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, lotteryId);

                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle));
            }
        }else if(lotteryId == 4){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("dalete_bet", ""))) {
                Bundle bundle = FG_DaLeTou.createArgs(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, lotteryId);

                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle));
            }
        }else if(lotteryId == 1){
            // 竞彩足球
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), ""));
        }else if(lotteryId == 2){
            // 竞彩篮球
            Bundle bundle = FG_Basketball_Lottery.newArgs(lotteryId);

            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Basketball_Lottery.class.getName(), "", bundle));
        }else if(lotteryId == 5){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("FUCAI_3D_BET", ""))) {
                Bundle bundle = FG_Fucai_3D.newArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle));
            }
        }else if(lotteryId == 6){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("PAILIE_3D_BET", ""))) {
                Bundle bundle = FG_Pailie_3.newArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle));
            }
        }else if(lotteryId == 7){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_BET", ""))) {
                Bundle bundle = FG_Lottery_5_of_11.newArgs(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }else if(lotteryId == 8){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_OLD_BET", ""))) {
                Bundle bundle = FG_Lottery_5_of_11_old.newArgs(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }else if(lotteryId == 9){
            // IDs 9 and 10 open the same two pages but check separate saved-bet keys, KUAI3_BET
            // and KUAI3_NEW_BET, and pass their own ID along.
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_BET", ""))) {
                Bundle bundle = FG_Kuai3.createArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }else if(lotteryId == 10){
            if(TextUtils.isEmpty(new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_NEW_BET", ""))) {
                Bundle bundle = FG_Kuai3.createArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
            }else{
                Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }
        else if(lotteryId == 12){
            // IDs 12 and 11 open their pages with no arguments and never check a saved bet; any ID
            // not listed in this chain does nothing.
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
        }
        else if(lotteryId == 11){
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryList_SpecialLogic event) {
        // Only TASKID_REFRESH triggers a reload; other task IDs on this event type are ignored.
        // Delivery on the main thread is needed because onLotteriesLoaded updates views.
        if(event.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH){
            loadLotteries();
        }
    }

}
