/*
 * Shows the football match list for betting, grouped by match day, with one screen for each of six
 * play types picked from the header drop-down. loadGameDays fetches the days once and builds
 * titles and allGroups, which share the same indexes. It then derives type3Groups and type2Groups
 * by match state and calls onMessageForward, which calls setupAdapter to build the adapter for the
 * current footballType. footballType and the adapter class must always agree, because
 * getCurrentGroups and updateEmptyView cast the adapter by that type. After that, event bus events
 * and the handler's 60-second odds refresh change picks and odds in place and redraw through the
 * adapter.
 */
package com.garrarel.lottery.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter2;
import com.garrarel.lottery.activity.lottery.adapter.FootballScoreListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballTotalScoreListAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Scheme_Filter_Dialog;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Football_SP;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Game_Of_Day;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.bean.score.BN_FootballAnalyse;
import com.garrarel.lottery.bean.score.BN_FootballAnalyseBody;
import com.garrarel.lottery.customview.PinnedHeaderExpandableListView;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩足彩
 */
public class FG_Football_Lottery extends FG_GarrarelBase implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.HeaderUpdateListener {

    /**
     * footballType is compared with these values when the league filter chooses which set to copy:
     * 3 uses type3Groups, 2 uses type2Groups, and any other type uses allGroups.
     */
    public static final int TYPE_DEFAULT = 0; // all
    public static final int TYPE_TWO      = 2; // filter two
    public static final int TYPE_THREE    = 3; // filter three

    // message
    public static final int MSG_REFRESH_GAMES = 0x11;

    @BindView(R.id.elv_football) PinnedHeaderExpandableListView elvFootball;
    @BindView(R.id.btn_shuangse_ball) Button btn_shuangse_ball;
    @BindView(R.id.btn_sure) Button      btnSure;
    @BindView(R.id.ll_clean) LinearLayout llClean;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.ll_hint) LinearLayout ll_hint;
    @BindView(R.id.view_red_line) View redLine;
    @BindView(R.id.view_hint_line) View view_hint_line;
    @BindView(R.id.ll_top_head) LinearLayout ll_top_head;
    @BindView(R.id.iv_hot) ImageView      iv_hot;
    @BindView(R.id.iv_arrow) ImageView    iv_arrow;
    @BindView(R.id.tv_title) TextView     tv_title;

    @BindView(R.id.ll_normal_head) LinearLayout ll_normal_head;
    @BindView(R.id.ll_hot_head) LinearLayout    ll_hot_head;
    @BindView(R.id.tv_title_2) TextView  tv_title_2;
    @BindView(R.id.tv_buy_result) TextView  tvBuyResult;
    @BindView(R.id.ll_nothing) LinearLayout ll_nothing;
    @BindView(R.id.ll_lottery_content) LinearLayout ll_lottery_content;

    /**
     * Day headers, kept index-aligned with allGroups: entry i titles the games in
     * allGroups.get(i). removeEmptyGroups relies on this pairing.
     */
    private List<BN_Title> titles;
    /**
     * Every game of every day as the last load returned it, one inner list per title. It is
     * cleared and refilled in place on each load, so references to this list stay valid.
     */
    private List<List<BN_Football_Game_Info>> allGroups;
    /**
     * Games whose match state passes position 0 of the five-position check, with one inner list
     * per day that may be empty. If every game passes, this is the same list object as allGroups
     * rather than a copy.
     */
    private List<List<BN_Football_Game_Info>> type3Groups;
    private List<List<BN_Football_Game_Info>> type2Groups;
    /**
     * Built again on every setupAdapter call. It stays null until the first onMessageForward, so
     * click handlers check it before use.
     */
    BaseExpandableListAdapter       adapter;
    /**
     * Expert analyses keyed by issue number. It is replaced wholesale by each analysis response
     * and looked up per game in applyAnalyses.
     */
    private HashMap<String, BN_FootballAnalyse> analyses = new HashMap<>();
    
    protected int lotteryId;
    protected int fromPage;
    protected String nid;
    /**
     * A bet passed in through the "ball_bet" argument. When present, its games seed selectedBets,
     * and the saved play type is not restored.
     */
    protected BN_JC_Bet ballBet;
    /**
     * Picks carried over from an earlier bet. After each load, mergeScores copies them onto the
     * fresh games with the same ID.
     */
    protected List<BN_Football_Game_Info> selectedBets = new ArrayList<>();
    /**
     * Set to 2 for play type 2, 1 for play type 3 and TYPE_DEFAULT for the rest on every
     * setupAdapter call.
     */
    protected int filterMode = TYPE_DEFAULT;
    /**
     * Holds a value from 1 to 6, the same numbering that getTypeNameRes maps to string ids and
     * that is stored under FOOTBALL_TYPE.
     */
    protected int footballType = 1; // 这种类型，从1开始的

    /**
     * Gives every collection an empty value, so the loops that walk them can run before any data
     * has arrived.
     */
    public FG_Football_Lottery() {
        titles = new ArrayList<>();
        allGroups = new ArrayList<>();
        type3Groups = new ArrayList<>();
        type2Groups = new ArrayList<>();
        analyses = new HashMap<>();
        selectedBets = new ArrayList<>();
        filterMode = TYPE_DEFAULT;
        footballType = 1;
    }

    /**
     * The keys written here are the ones initViews reads back. An int key left out reads as 0
     * there.
     */
    public static Bundle buildArguments(int lotteryId, String nid) {
        final Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("nid", nid);
        return args;
    }

    public static Bundle buildArguments(int lotteryId) {
        final Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        return args;
    }
    
    public static Bundle buildArguments(int lotteryId, int fromPage) {
        final Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);
        return args;
    }

    /**
     * Use this overload to reopen the list with picks from an existing bet. initViews then takes
     * selectedBets from ballBet and keeps footballType at 1 instead of the saved type.
     */
    public static Bundle buildArguments(int lotteryId, int fromPage, BN_JC_Bet ballBet) {
        final Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);
        args.putSerializable("ball_bet", ballBet);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for event bus delivery. onEventMainThread depends on it to receive
        // refresh, filter and dialog events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bodyView = bindView(R.layout.fg_football_lottery, container);
        bodyView = addChildView(bodyView, "");
        // initViews must run before loadGameDays, because the response handler uses the
        // footballType and selectedBets that initViews reads from the arguments and preferences.
        initViews();
        loadGameDays();
        return bodyView;
    }
    
    /**
     * onDestroy的时候，要将Message置空
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler reschedules itself after every refresh, so removing the pending message here
        // is the only thing in this class that ends the 60-second loop.
        handler.removeMessages(MSG_REFRESH_GAMES);
    }

    /**
     * 合并网络返回的数据
     * @param selectedBets 自选中的List
     * @param newBets 更新下来的最新数据
     */
    protected void mergeScores(List<BN_Football_Game_Info> selectedBets, List<BN_Football_Game_Info> newBets) {
        // Matching is by game ID, and only the first match in newBets gets the picks. For example,
        // a selected game with ID 7 and a one-item spfList gives the new game with ID 7 the same
        // five pick lists. Games without a match keep their own lists. An empty selectedBets does
        // nothing.
        for (BN_Football_Game_Info selectBet : selectedBets) {
            for (BN_Football_Game_Info newBet : newBets) {
                if (selectBet.getID() == newBet.getID()) {
                    newBet.setTotalScore(selectBet.getTotalScore());
                    newBet.setBfList(selectBet.getBfList());
                    newBet.setBqcList(selectBet.getBqcList());
                    newBet.setRqspfList(selectBet.getRqspfList());
                    newBet.setSpfList(selectBet.getSpfList());
                    break;
                }
            }
        }
    }

    /**
     * 应用专家分析数据
     * @param datas 待确认的数据
     */
    protected void applyAnalyses(List<List<BN_Football_Game_Info>> datas) {
        if (analyses == null) {
            return;
        }
        // The flag defaults to true and is set to false only in fetchAnalyses once a non-empty
        // analysis set has been applied. Until then, every call can expand the first game.
        final boolean firstOpen = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
        for (int i = 0; i < datas.size(); i++) {
            List<BN_Football_Game_Info> datas0 = datas.get(i);
            for (int j = 0; j < datas0.size(); j++) {
                BN_Football_Game_Info bean = datas0.get(j);
                // The analysis is found by issue number, not by game ID. A game without an
                // analysis is skipped, so the first game is expanded only if it has one itself.
                BN_FootballAnalyse analyse = analyses.get(bean.getIssueNo());
                if (analyse == null) {
                    continue;
                }
                bean.setFootballAnalyse(analyse);
                //首次打开, 第一场展开
                if (i == 0 && j == 0 && firstOpen) {
                    // Only group 0, child 0 is opened, and only while the first-open flag is still
                    // true.
                    bean.setShowDetailData(true);
                }
            }
        }
    }
    
    /**
     * 获取专家分析的详情
     */
    protected void fetchAnalyses() {
        // Runs after the game list has been applied, because it writes analyses into allGroups and
        // both filtered sets and then redraws the existing adapter. Errors are ignored, so the
        // list simply shows no analyses.
        NetworkApi.fetchNewsBanner(getActivity(), new HttpSubscriber(getActivity()) {
            @Override protected void _onNext(Object o) {
                applyAnalyseBody((BN_FootballAnalyseBody) o);
            }

            protected void applyAnalyseBody(BN_FootballAnalyseBody body) {
                // Each response replaces the whole map, so analyses from an earlier response are
                // not kept.
                analyses = body.getAnalyses();
                // An empty result applies nothing and leaves the first-open flag set, so the next
                // successful fetch can still expand the first game.
                if (analyses.size() > 0) {
                    applyAnalyses(allGroups);
                    applyAnalyses(type3Groups);
                    applyAnalyses(type2Groups);
                    // The shown list is redrawn in place, so current picks and the filter mode stay.
                    adapter.notifyDataSetChanged();
                    // Cleared only after analyses were really applied, so the first game is
                    // expanded automatically just once.
                    appSharedPreferences.put("FIRST_OPEN_FOOTBALL", false);
                    
                }
            }
            
            @Override protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 加载竞彩足彩对阵列表 - 最新数据
     */
    private void loadGameDays() {
        // Shows the loading dialog, which only the success path dismisses. After the request is
        // sent, the first odds refresh is posted 60 seconds later whether or not the request
        // succeeds.
        DialogManager.showLoading(getActivity());
        Log.i("football", "football 1");
        HttpRequests.loadFootballNew(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override protected void _onNext(Object o) {
                applyGameDays((List<BN_Game_Of_Day>) o);
            }

            protected void applyGameDays(List<BN_Game_Of_Day> datas) {
                Log.i("football", "football 2");
                // Both lists are cleared and filled in the same loop, which keeps title i paired
                // with day group i.
                titles.clear();
                allGroups.clear();
                for (BN_Game_Of_Day data : datas) {
                    BN_Title title = new BN_Title();
                    title.setWeek(data.getWkName());
                    title.setDate(data.getData());
                    title.setCount(data.getMatchCount());
                    title.setTop(data.getIsTop() == 1);
                    titles.add(title);
                    allGroups.add(data.getItem());
                }
                // Both filtered sets are rebuilt from the new allGroups. When no game is removed,
                // they are allGroups itself rather than copies.
                type3Groups = filterByState(allGroups, true);
                type2Groups = filterByState(allGroups, false);
                // setupAdapter clears picks in the lists it is given and in both filtered sets. It
                // must therefore run before mergeScores below, or it would wipe the merged picks.
                onMessageForward(getTypeNameRes(footballType));
                // Picks are merged only into allGroups. The filtered sets hold clones whenever any
                // game was removed, so they do not receive these picks.
                for (List<BN_Football_Game_Info> day : allGroups) {
                    mergeScores(selectedBets, day);
                }
                // Redraws the adapter built just above, so the merged picks show.
                adapter.notifyDataSetChanged();
                DialogManager.dismissCurrentDialog();
                Log.i("football", "football 3");
                // Analyses are fetched only after a successful load, so there are games to attach
                // them to.
                fetchAnalyses();
            }

            @Override protected void _onError(BN_Exception e) {
                // 错误处理
                if (getActivity() != null) {
                    // An adapter is still built on failure, over whatever lists are held, so later
                    // code that uses the adapter has one. On the first load, the lists are empty
                    // and the empty view appears.
                    onMessageForward(getTypeNameRes(footballType));
                }
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        // 延时消息处理 - 更新
        handler.sendEmptyMessageDelayed(MSG_REFRESH_GAMES, 60 * 1000);
    }

    /**
     * 获取Type对应的StringID
     * @param type 足彩的Type
     */
    protected int getTypeNameRes(int type) {
        // Starts with type 1 so that any value outside 1 to 6 falls back to it. For example, 0 or
        // 7 gives football_type_1.
        int typeNameRes = R.string.football_type_1;
        switch (type) {
            case 1:
                typeNameRes = R.string.football_type_1;
                break;
            case 2:
                typeNameRes = R.string.football_type_2;
                break;
            case 3:
                typeNameRes = R.string.football_type_3;
                break;
            case 4:
                typeNameRes = R.string.football_type_4;
                break;
            case 5:
                typeNameRes = R.string.football_type_5;
                break;
            case 6:
                typeNameRes = R.string.football_type_6;
                break;
        }
        return typeNameRes;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        boolean firstHint = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            lotteryId = bundle.getInt("lotteryId");
            fromPage = bundle.getInt("fromPage");
            ballBet = (BN_JC_Bet) bundle.getSerializable("ball_bet");
            // With a passed-in bet, its games become the picks to merge after loading.
            // footballType keeps its default of 1, so the list always opens on type 1.
            if (ballBet != null) {
                selectedBets = ballBet.getBets();
            } else {
                // Restores the play type last stored by onMessageForward. It defaults to 1 when
                // nothing has been stored.
                footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
            }
        }
        // 首次进来提示
        firstHint = appSharedPreferences.getBoolean("FIRST_FOOTBALL_HINT", true);
        // The hint and its divider stay visible until the close button stores FIRST_FOOTBALL_HINT
        // as false.
        if (firstHint) {
            ll_hint.setVisibility(View.VISIBLE);
            view_hint_line.setVisibility(View.VISIBLE);
        } else {
            ll_hint.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
        }
        GradientDrawable gd = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, 
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06),
                0.0F, 3.0F);
        btn_shuangse_ball.setBackgroundDrawable(gd);
        // 足球导航式样
        mHeadViewRelativeLayout.setImageBtn(R.drawable.img_screen);
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);

        // 导航下拉
        List<String> items = new ArrayList<String>();
        // The items are string resource ids written as decimal strings, not the text. Their order
        // is type 1 to type 6, the same numbering as getTypeNameRes.
        items.add(String.valueOf(R.string.football_type_1));
        items.add(String.valueOf(R.string.football_type_2));
        items.add(String.valueOf(R.string.football_type_3));
        items.add(String.valueOf(R.string.football_type_4));
        items.add(String.valueOf(R.string.football_type_5));
        items.add(String.valueOf(R.string.football_type_6));

        // Choosing one of these items comes back as a string id through onMessageForward, which
        // rebuilds the list for that play type.
        mHeadViewRelativeLayout.setSlideDownItems(items);

        List<String> menuItems = new ArrayList<>();
        menuItems.add(String.valueOf(R.string.prize_history));
        menuItems.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(menuItems);
        // 不需要列表的展开图标
        elvFootball.setGroupIndicator(null);
    }

    @OnClick({R.id.iv_close, R.id.btn_shuangse_ball, R.id.ll_clean, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: // 关闭提示
                // The hint's dismissal is stored, so initViews hides the hint on every later
                // visit.
                appSharedPreferences.put("FIRST_FOOTBALL_HINT", false);
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;
            case R.id.btn_shuangse_ball:
                // A non-empty stored bet sends the user to the confirm page with that history.
                // Otherwise the selection page opens. The activity hosting this list is finished
                // either way.
                String historyData = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(historyData)) { // 双色球首页
                    Bundle bundle = FG_Shuangse_Ball.newArgs(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "",  bundle));
                } else {  // 双色球购彩页
                    Bundle bundle = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle));
                }
                finishActivity();
                break;
            case R.id.ll_clean: // 清空数据
                // Picks are cleared in all three sets and then in the shown groups. After a league
                // filter, the shown groups are clones that belong to none of the sets.
                clearSelections(allGroups);
                clearSelections(type2Groups);
                clearSelections(type3Groups);
                if (adapter != null) {
                    clearSelections(getCurrentGroups());
                    adapter.notifyDataSetChanged();
                }
                String joinHtml = getResources().getString(R.string.football_hint_4);
                SpannableStringBuilder style = new SpannableStringBuilder(joinHtml);
                // Colors one character at length-4 and one at length-9. For a text 20 characters
                // long, those are indexes 16 and 11. setupAdapter and updateBottomCount repeat the
                // same offsets for the same string.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), joinHtml.length() - 4, joinHtml.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), joinHtml.length() - 9, joinHtml.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBuyResult.setText(style);
                break;
            case R.id.btn_sure: // 确定购买
                if (adapter != null) {
                    // -1 and 0 are handled the same way, as nothing to buy, and both show the hint
                    // toast.
                    int selectedCount = getSelectedCount();
                    if (selectedCount == -1) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                    } else if (selectedCount == 0) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                    } else {
                        // Only the games shown by the current adapter are collected. Picks held in
                        // other sets do not reach the order.
                        List<BN_Football_Game_Info> lists = getSelectedGames();
                        BN_JC_Bet ball_bet = new BN_JC_Bet();
                        ball_bet.setBets(lists);
                        String jsonList = new Gson().toJson(ball_bet);
                        // setupAdapter sets the selected id to the current play type's string id,
                        // so the order page title names that play type.
                        int selectedId = mHeadViewRelativeLayout.getSelectedId();
                        String title = getResources().getString(selectedId);
                        // The chosen games go as JSON together with lotteryId and footballType, so
                        // the order page knows which play type the picks belong to.
                        Bundle bundle = FG_LotteryJC_ConfirmOrder.buildBetArgs(jsonList, lotteryId, footballType);
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryJC_ConfirmOrder.class.getName(), title, bundle));
                    }
                }
                break;
        }
    }

    @Override public void onAvatorEvent() {
        super.onAvatorEvent();
        // 弹出筛选条件
        if (adapter != null) {
            // Leagues are counted over every game, so the dialog can offer leagues that the
            // current filter has hidden.
            List<BN_Select_Game> selectGames = countByLeague(allGroups);
            // A league present in the shown groups is marked selected. For example, if allGroups
            // has leagues A(3) and B(2) and only A is shown, A starts checked and B unchecked.
            List<BN_Select_Game> curSelectGames = countByLeague(getCurrentGroups());
            for (BN_Select_Game curSelectGame : curSelectGames) {
                for (BN_Select_Game selectGame : selectGames) {
                    // Names are compared exactly, and the inner loop stops at the first match,
                    // since countByLeague produces each name once.
                    if (curSelectGame.getGameName().equals(selectGame.getGameName())) {
                        selectGame.setSelected(true);
                        break;
                    }
                }
            }
            // The league list goes to the dialog as JSON. The TASKID_FOOTBALL_FILTER branch of
            // onEventMainThread reads a list of league names back from an event.
            String jsonContent = new Gson().toJson(selectGames);
            FG_Lottery_Buy_Scheme_Filter_Dialog dialogFragment = new FG_Lottery_Buy_Scheme_Filter_Dialog();
            dialogFragment.setArguments(FG_Lottery_Buy_Scheme_Filter_Dialog.createArgs(jsonContent));
            dialogFragment.show(getChildFragmentManager(), "filterDialog");
        }
    }
    
    /**
     * 获取Group里面选中的场次
     */
    protected List<BN_Football_Game_Info> getSelectedGames() {
        // Returns the game objects from the adapter's own lists, not copies.
        List<BN_Football_Game_Info> lists = new ArrayList<BN_Football_Game_Info>();
        for (List<BN_Football_Game_Info> childList : getCurrentGroups()) {
            for (BN_Football_Game_Info team : childList) {
                List<Integer> totalScores = team.getTotalScore();
                List<Integer> bqcList = team.getBqcList();
                List<Integer> rqspfList = team.getRqspfList();
                List<Integer> spfList = team.getSpfList();
                List<Integer> bfList = team.getBfList();
                // A game counts as selected if any one of its five pick lists is non-empty.
                if (totalScores.size() > 0 || bqcList.size() > 0 || rqspfList.size() > 0 || spfList.size() > 0   || bfList.size() > 0) {
                    lists.add(team);
                }
            }
        }
        return lists;
    }
    
    /**
     * 安置Adapter
     */
    protected void setupAdapter(int typeRes, List<BN_Title> lists, List<List<BN_Football_Game_Info>> allGroups2) {
        // 清空所有数据
        clearSelections(allGroups2);
        // The given groups and both filtered sets are cleared, but allGroups only when it is the
        // list passed in. Every rebuild therefore drops the picks the user can see.
        clearSelections(type2Groups);
        clearSelections(type3Groups);
        // 情况过滤模式
        filterMode = TYPE_DEFAULT;
        // The bottom line goes back to the nothing-selected hint, because every pick on screen has
        // just been cleared.
        String hintHtml = getResources().getString(R.string.football_hint_4);
        SpannableStringBuilder hintStyle = new SpannableStringBuilder(hintHtml);
        hintStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hintHtml.length() - 4, hintHtml.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hintStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hintHtml.length() - 9, hintHtml.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(hintStyle);
        // The cases are string ids, as sent by onMessageForward and getTypeNameRes. An id outside
        // these six leaves adapter and footballType unchanged.
        switch (typeRes) {
            case R.string.football_type_1: {
                footballType = 1;
                adapter = new FootballGameListAdapter(getActivity(), lists, allGroups2);
                elvFootball.setAdapter(adapter);
                elvFootball.setOnHeaderUpdateListener(this);
                // Only type 1 connects the pinned day header and the group-click arrow handling to
                // this class.
                elvFootball.setGroupClickExpands(this, true);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_1));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_1);
                break;
            }
            case R.string.football_type_2: {
                footballType = 2;
                filterMode = 2;
                // Types 2 and 3 share this adapter and differ only by the flag.
                adapter = new FootballGameListAdapter2(getActivity(), lists, allGroups2, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_2));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_2);
                break;
            }
            case R.string.football_type_3: {
                footballType = 3;
                filterMode = 1;
                adapter = new FootballGameListAdapter2(getActivity(), lists, allGroups2, false);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_3));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_3);
                break;
            }
            case R.string.football_type_4: {
                footballType = 4;
                // Types 4 and 6 share this adapter and differ only by the flag.
                adapter = new FootballScoreListAdapter(getActivity(), lists, allGroups2, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_4));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_4);
                break;
            }
            case R.string.football_type_5: {
                footballType = 5;
                adapter = new FootballTotalScoreListAdapter(getActivity(), lists, allGroups2);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_5));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_5);
                break;
            }
            case R.string.football_type_6: {
                footballType = 6;
                adapter = new FootballScoreListAdapter(getActivity(), lists, allGroups2, false);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_6));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_6);
                break;
            }
        }
        // Relies on footballType having just been set to match the new adapter's class.
        updateEmptyView();
        // 安置数据时，设置展开Group
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Every day group is expanded on each rebuild, so changing play type or filter opens
            // all days again.
            elvFootball.expandGroup(i);
        }
    }

    /**
     * 根据当前Adapter中的数据切换空视图
     */
    protected void updateEmptyView() {
        // The cast follows footballType. For a type outside 1 to 6, groups stays null and the
        // empty view is shown.
        List<List<BN_Football_Game_Info>> groups = null;
        if (footballType == 1) {
            groups = ((FootballGameListAdapter) adapter).getGameLists();
        } else if (footballType == 2 || footballType == 3) {
            groups = ((FootballGameListAdapter2) adapter).getGameLists();
        } else if (footballType == 4 || footballType == 6) {
            groups = ((FootballScoreListAdapter) adapter).getGameLists();
        } else if (footballType == 5) {
            groups = ((FootballTotalScoreListAdapter) adapter).getGameLists();
        }
        // Checks only the number of day groups. A league filter removes empty days first, so a
        // filter that matches nothing leaves zero groups.
        if (groups == null || groups.size() == 0) {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        } else {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        }
    }
    
    @Override public void onMessageForward(int resId) {
        super.onMessageForward(resId);
        switch (resId) {
            case R.string.football_type_1: {
                // Types 1, 4, 5 and 6 all use allGroups. Types 2 and 3 use their filtered sets,
                // and the same titles are shared, which works because the filtered sets keep one
                // list per day.
                setupAdapter(resId, titles, allGroups);
                // The stored number is what initViews restores the next time the list opens
                // without a passed-in bet.
                appSharedPreferences.put("FOOTBALL_TYPE", 1);
                break;
            }
            case R.string.football_type_2: {
                setupAdapter(resId, titles, type2Groups);
                appSharedPreferences.put("FOOTBALL_TYPE", 2);
                break;
            }
            case R.string.football_type_3: {
                setupAdapter(resId, titles, type3Groups);
                appSharedPreferences.put("FOOTBALL_TYPE", 3);
                break;
            }
            case R.string.football_type_4: {
                setupAdapter(resId, titles, allGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 4);
                break;
            }
            case R.string.football_type_5: {
                setupAdapter(resId, titles, allGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 5);
                break;
            }
            case R.string.football_type_6: {
                setupAdapter(resId, titles, allGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 6);
                break;
            }
            case R.string.play_rule: {
                H5_PageForward.h5ForwardToH5Page(getActivity(), 
                        UrlConstants.H5_BASE_URL + UrlConstants.PLAY_RULE_PATH + "43", 
                        getResources().getString(R.string.play_rule), 
                        2023, true);
                break;
            }
            case R.string.prize_history: {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), 
                        FG_FootBallPrize.class.getName(), 
                        getResources().getString(R.string.prize_detail)));
                break;
            }
        }
    }

    /**
     * 清空所有数据
     */
    protected void clearSelections(List<List<BN_Football_Game_Info>> lists) {
        // Pick lists are emptied in place. A game object held in several sets loses its picks in
        // all of them at once.
        for (List<BN_Football_Game_Info> childList : lists) {
            for (BN_Football_Game_Info team : childList) {
                team.getSpfList().clear();
                team.getRqspfList().clear();
                team.getTotalScore().clear();
                team.getBfList().clear();
                team.getBqcList().clear();
            }
        }
    }

    /**
     * 核心逻辑的EventBus回调, 主线程
     * @param event 事件类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic event) {
        // 将对话框显示在Fg,不显示在Activity中
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND 
                || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE 
                || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
            // All three dialog tasks first fetch play-type odds for the game's issue number. The
            // dialog opens only when that request succeeds, because errors are ignored.
            final BN_Football_Game_Info gameInfo = event.getGame_info();
            // The dialog is chosen inside the callback from the same event's taskId, so one
            // request path serves all three dialogs.
            HttpRequests.loadFootballPlayTypes(getActivity(), gameInfo.getIssueNo(), new HttpSubscriber(getActivity(), true) {
                @Override protected void _onNext(Object o) {
                    showScoreDialog((BN_Score_Bqc_SP) o);
                }

                protected void showScoreDialog(BN_Score_Bqc_SP sp) {
                    // Each dialog is shown through the child fragment manager with its own tag, so
                    // it belongs to this fragment rather than to the activity.
                    if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND) {
                        FG_Lottery_All_Dialog dialog = new FG_Lottery_All_Dialog();
                        dialog.setArguments(FG_Lottery_All_Dialog.createArgs(sp, gameInfo));
                        dialog.show(getChildFragmentManager(), "FG_Lottery_All_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE) {
                        FG_Lottery_BF_Dialog dialog = new FG_Lottery_BF_Dialog();
                        dialog.setArguments(FG_Lottery_BF_Dialog.createArgs(sp, gameInfo));
                        dialog.show(getChildFragmentManager(), "FG_Lottery_BF_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
                        FG_Lottery_BQC_Dialog dialog = new FG_Lottery_BQC_Dialog();
                        dialog.setArguments(FG_Lottery_BQC_Dialog.createArgs(sp, gameInfo));
                        dialog.show(getChildFragmentManager(), "FG_Lottery_BQC_Dialog");
                    }
                }

                @Override protected void _onError(BN_Exception e) {
                }
            }, false, mLifeCycleEvents);
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) { // 刷新数据
            // Assumes an adapter already exists. It then redraws and recounts the bottom line.
            adapter.notifyDataSetChanged();
            updateBottomCount();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) { // 刷新底部统计数据
            updateBottomCount();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER) {
            // The event carries a JSON array of league names to keep.
            String jsonContent = event.getSelectedGame();
            List<String> filterGames = new Gson().fromJson(jsonContent, new TypeToken<List<String>>() {}.getType());
            List<List<BN_Football_Game_Info>> groups = null;
            // The set copied follows footballType: 3 uses type3Groups, 2 uses type2Groups, and any
            // other type uses allGroups. The copy leaves the source set untouched.
            if (footballType == TYPE_THREE) {
                groups = copyGroups(type3Groups);
            } else if (footballType == TYPE_TWO) {
                groups = copyGroups(type2Groups);
            } else {
                groups = copyGroups(allGroups);
            }
            // Returns one list per day even when no game matches, so it stays index-aligned with
            // the copied titles.
            List<List<BN_Football_Game_Info>> newGroups = filterByLeague(groups, filterGames); // 根据联赛进行筛选
            List<BN_Title> newTitles = copyTitles(titles);
            // Drops each day left with no games, together with its title. A filter that matches
            // nothing leaves both lists empty, and the empty view appears.
            removeEmptyGroups(newTitles, newGroups); // 用来移除为空的List
            int selectedId = getTypeNameRes(footballType);
            // The adapter is rebuilt for the same play type over the filtered clones. Because
            // setupAdapter clears picks, applying a filter starts with no selections.
            setupAdapter(selectedId, newTitles, newGroups);
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            final String jsonContent = event.jsonContent;
            // The event's JSON holds games carrying the picks to apply. It is used to replace the
            // shown picks wholesale.
            List<BN_Football_Game_Info> lists = new Gson().fromJson(jsonContent, new TypeToken<List<BN_Football_Game_Info>>() {}.getType());
            // Only the shown groups are changed. After a league filter, these are clones, so
            // allGroups and the filtered sets keep their own picks.
            List<List<BN_Football_Game_Info>> groups = getCurrentGroups();
            // 首先清除组内数据
            for (List<BN_Football_Game_Info> childList : groups) {
                for (BN_Football_Game_Info team : childList) {
                    team.getSpfList().clear();
                    team.getRqspfList().clear();
                    team.getBqcList().clear();
                    team.getBfList().clear();
                    team.getTotalScore().clear();
                }
            }
            // 然后从Group里面找到目标的Child
            for (BN_Football_Game_Info curTeam : lists) {
                for (List<BN_Football_Game_Info> childList : groups) {
                    for (BN_Football_Game_Info team : childList) {
                        // Matching is by game ID with no break, so every copy of that game in the
                        // shown groups receives the five lists. For example, after the clear, an
                        // entry for ID 12 with a one-item spf list sets that list on game 12, and
                        // every other game stays empty.
                        if (team.getID() == curTeam.getID()) {
                            team.setSpfList(curTeam.getSpfList());
                            team.setRqspfList(curTeam.getRqspfList());
                            team.setBqcList(curTeam.getBqcList());
                            team.setBfList(curTeam.getBfList());
                            team.setTotalScore(curTeam.getTotalScore());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateBottomCount();
        }
    }
    
    /**
     * 获取目前Adapter中可以的Group
     */
    protected List<List<BN_Football_Game_Info>> getCurrentGroups() {
        // Starts from an empty list, so a footballType outside 1 to 6 returns no groups. For 1 to
        // 6, the cast requires that setupAdapter built the matching adapter class.
        List<List<BN_Football_Game_Info>> groups = new ArrayList<>();
        // Types 2 and 3 share one adapter class, as do 4 and 6, matching setupAdapter.
        switch (footballType) {
            case 1: {
                groups = ((FootballGameListAdapter) adapter).getGameLists();
                break;
            }
            case 2: {
                groups = ((FootballGameListAdapter2) adapter).getGameLists();
                break;
            }
            case 3: {
                groups = ((FootballGameListAdapter2) adapter).getGameLists();
                break;
            }
            case 4: {
                groups = ((FootballScoreListAdapter) adapter).getGameLists();
                break;
            }
            case 5: {
                groups = ((FootballTotalScoreListAdapter) adapter).getGameLists();
                break;
            }
            case 6: {
                groups = ((FootballScoreListAdapter) adapter).getGameLists();
                break;
            }
        }
        return groups;
    }
    
    /**
     * 获取当前已选中的场次个数
     */
    protected int getSelectedCount() {
        List<List<BN_Football_Game_Info>> groups = getCurrentGroups();
        // The count comes from LotteryBetUtils over the shown groups. Callers treat both 0 and -1
        // as nothing selected.
        return LotteryBetUtils.countOtherBetGames(groups);
    }

    /**
     * 更新购买的底部信息
     */
    protected void updateBottomCount() {
        int lastCount = getSelectedCount();
        // 0 and -1 both show the same nothing-selected hint as setupAdapter and the clear button.
        if (lastCount == 0 || lastCount == -1) {
            String betString = getResources().getString(R.string.football_hint_4);
            SpannableStringBuilder style = new SpannableStringBuilder(betString);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), betString.length() - 4, betString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), betString.length() - 9, betString.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(style);
        } else {
            // The count is formatted into the string, and the span below colors its digits.
            String hintString = getResources().getString(R.string.football_had_selected_hint_2, lastCount);
            String selectedCount = String.valueOf(lastCount);
            SpannableStringBuilder style = new SpannableStringBuilder(hintString);
            // Colors the count's digits, which are taken to end three characters before the end of
            // the text. For a count of 12 in a text 20 characters long, the span covers indexes 15
            // to 17.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hintString.length() - 3 - selectedCount.length(), hintString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(style);
        }
    }

    /**
     * 根据状态过滤场次
     * @param groups 待过滤的数据
     * @param preferThreePlayType 为true时按PSState的位置0过滤, 否则按位置1过滤
     * @return 过滤后的数据
     */
    public List<List<BN_Football_Game_Info>> filterByState(List<List<BN_Football_Game_Info>> groups, boolean preferThreePlayType) {
        // When every game passes, the input list itself is returned, so callers may end up sharing
        // the same game objects as allGroups.
        List<List<BN_Football_Game_Info>> filterGroups = groups;
        boolean needClone = false;
        for (List<BN_Football_Game_Info> childGroup : groups) {
            for (BN_Football_Game_Info bean : childGroup) {
                if (!LotteryBetUtils.isValidFivePosition(bean.getPSState(), preferThreePlayType ? 0 : 1)) {
                    needClone = true;
                }
            }
        }
        // The first pass only decides whether anything must go. The second builds clones, so
        // removing games never touches the source lists.
        if (needClone) {
            filterGroups = new ArrayList<>();
            // copy一份数据
            for (List<BN_Football_Game_Info> childGroup : groups) {
                List<BN_Football_Game_Info> newChildGroup = new ArrayList<>();
                for (BN_Football_Game_Info bean : childGroup) {
                    newChildGroup.add(bean.clone());
                }
                filterGroups.add(newChildGroup);
            }
            // 过滤Copy出来的List
            for (List<BN_Football_Game_Info> childGroup : filterGroups) {
                List<BN_Football_Game_Info> removeBeans = new ArrayList<>();
                for (BN_Football_Game_Info bean : childGroup) {
                    // Position 0 is checked when preferThreePlayType is true and position 1
                    // otherwise, for the same game in both passes.
                    if (!LotteryBetUtils.isValidFivePosition(bean.getPSState(), preferThreePlayType ? 0 : 1)) {
                        removeBeans.add(bean);
                    }
                }
                // A day may end up empty but keeps its list, so the result stays index-aligned
                // with titles for setupAdapter.
                childGroup.removeAll(removeBeans);
            }
        }
        return filterGroups;
    }

    /**
     * copy一份数据
     * @param groups 待Copy的数据
     * @return 已经Copy的数据
     */
    protected List<List<BN_Football_Game_Info>> copyGroups(List<List<BN_Football_Game_Info>> groups) {
        // Keeps the outer shape with one new list per day, so day indexes still match the titles.
        List<List<BN_Football_Game_Info>> newGroups = new ArrayList<>();
        for (List<BN_Football_Game_Info> childList : groups) {
            List<BN_Football_Game_Info> newChildList = new ArrayList<>();
            for (BN_Football_Game_Info team : childList) {
                newChildList.add(team.clone());
            }
            newGroups.add(newChildList);
        }
        return newGroups;
    }

    /**
     * Copy Title集合
     */
    protected List<BN_Title> copyTitles(List<BN_Title> lists) {
        // Titles are cloned so that removeEmptyGroups can drop entries without changing the shared
        // titles list.
        List<BN_Title> newLists = new ArrayList<>();
        for (BN_Title title : lists) {
            newLists.add(title.clone());
        }
        return newLists;
    }

    /**
     * 根据多个联赛的名字来过滤
     * @param groups 待过滤的数据
     * @param filterGames 需要过滤的联赛的名字的集合
     * @return 过滤后的数据
     */
    protected List<List<BN_Football_Game_Info>> filterByLeague(List<List<BN_Football_Game_Info>> groups, List<String> filterGames) {
        // Every game is cloned before matching, and the games that match are cloned again into the
        // result. The result shares no game objects with the input.
        List<List<BN_Football_Game_Info>> lists = new ArrayList<>();
        for (List<BN_Football_Game_Info> childList : groups) {
            List<BN_Football_Game_Info> newChildList = new ArrayList<>();
            for (BN_Football_Game_Info team : childList) {
                newChildList.add(team.clone());
            }
            lists.add(newChildList);
        }
        List<List<BN_Football_Game_Info>> resultLists = new ArrayList<>();
        // One result list is added per input day, even when it is empty. An empty filterGames
        // therefore yields only empty days, and removeEmptyGroups then removes all of them.
        for (List<BN_Football_Game_Info> childList : lists) {
            List<BN_Football_Game_Info> resultChildList = new ArrayList<>();
            for (BN_Football_Game_Info team : childList) {
                // A game is kept if its league name equals any name in filterGames. The break
                // stops it from being added twice when a name is repeated.
                for (String filterGame : filterGames) {
                    if (filterGame.equals(team.getLeagueName())) {
                        resultChildList.add(team.clone());
                        break;
                    }
                }
            }
            resultLists.add(resultChildList);
        }
        return resultLists;
    }

    /**
     * 应用SP数据
     */
    protected void applySpData(BN_Football_SP source, List<List<BN_Football_Game_Info>> groups) {
        // Every game with the source's ID is updated, with no break, so repeats across days or
        // copies all get the new state and odds. A game with no matching entry keeps its old
        // values.
        for (List<BN_Football_Game_Info> childList : groups) {
            for (BN_Football_Game_Info team : childList) {
                // Only match state and odds fields change. Picks stay as they are, so a refresh
                // does not clear selections.
                if (source.getID() == team.getID()) {
                        team.setDGState(source.getDGState());
                        team.setPSState(source.getPSState());
                        team.setSPRQS(source.getSPRQS());
                        team.setSPSPF(source.getSPSPF());
                        team.setSPJQS(source.getSPJQS());
                }
            }
        }
    }

    /**
     * 根据联赛的名字来统计各个联赛的场次个数
     * @param groups 需要统计的数据
     * @return 各个联赛的场次个数 List
     */
    private List<BN_Select_Game> countByLeague(List<List<BN_Football_Game_Info>> groups) {
        List<BN_Select_Game> selectGames = new ArrayList<>();
        // LinkedHashMap keeps the order in which leagues are first seen. For example, the leagues
        // A, B, A give A=2, then B=1.
        LinkedHashMap<String, Integer> kPair = new LinkedHashMap<>();
        for (List<BN_Football_Game_Info> childList : groups) {
            for (BN_Football_Game_Info team : childList) {
                String key = team.getLeagueName();
                if (kPair.containsKey(key)) {
                    int value = kPair.get(key);
                    kPair.put(key, ++value);
                } else {
                    kPair.put(key, 1);
                }
            }
        }
        // One BN_Select_Game per distinct league, in first-seen order, with none marked selected
        // yet.
        for (String key : kPair.keySet()) {
            BN_Select_Game selectGame = new BN_Select_Game();
            selectGame.setGameName(key);
            selectGame.setGameCount(kPair.get(key));
            selectGames.add(selectGame);
        }
        return selectGames;
    }
    
    /**
     * 根据Title索引值，来移除TitleList,以达到取消头部Title的显示
     */
    protected void removeEmptyGroups(List<BN_Title> newTitles, List<List<BN_Football_Game_Info>> newGroups) {
        // The loop walks titles by index, so newGroups must have at least as many entries as
        // newTitles.
        List<BN_Title> removeTitles = new ArrayList<>();
        List<List<BN_Football_Game_Info>> removeGroups = new ArrayList<>();
        for (int i = 0; i < newTitles.size(); i++) {
            // A null or empty day marks both the title and the group at the same index for
            // removal.
            if (newGroups.get(i) == null || newGroups.get(i).size() == 0) {
                removeTitles.add(newTitles.get(i));
                removeGroups.add(newGroups.get(i));
            }
        }
        // Removal is by equality. All empty lists are equal, so removeAll drops every empty day
        // group, which are exactly the ones marked.
        newTitles.removeAll(removeTitles);
        newGroups.removeAll(removeGroups);
    }
    
    /**
     * 将上拉悬浮组内控件加载到视图中
     * 
     * @return The pinned header layout view
     */
    @Override
    public ViewGroup createHeaderView() {
        // The layout is inflated with no parent, so the layout params are set just after.
        LinearLayout head = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.expend_list_title_transport, null);
        // Without a parent, the inflated root has no layout params, so full width and wrapped
        // height are given here.
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (ViewGroup)head;
    }

    /**
     * 刷新悬浮头部的内容
     * 
     * @param headerView pinned header layout view
     * @param groupPosition position of the group corresponding to the header
     */
    @Override
    public void onHeaderBound(ViewGroup headerView, int groupPosition) {
        // The fragment's own ll_top_head is filled and shown, not the headerView passed in.
        ll_top_head.setVisibility(View.VISIBLE);
        try {
            if (adapter.getGroupCount() != 0) {
                BN_Title bean = (BN_Title) adapter.getGroup(groupPosition);
                // A day marked top uses the hot layout with its game count. Any other day shows
                // week, date and total games.
                if (bean.isTop()) {
                    //显示热门
                    ll_normal_head.setVisibility(View.GONE);
                    ll_hot_head.setVisibility(View.VISIBLE);
                    int childCount = adapter.getChildrenCount(groupPosition);
                    tv_title_2.setText(getResources().getString(R.string.hot_game_title, childCount));
                } else {
                    //显示普通
                    ll_normal_head.setVisibility(View.VISIBLE);
                    ll_hot_head.setVisibility(View.GONE);
                    int childCount = adapter.getChildrenCount(groupPosition);
                    tv_title.setText(bean.getWeek() + " " + bean.getDate() + " " + getResources().getString(R.string.total_games, childCount));
                }
                //悬浮title中的箭头处理
                if (elvFootball.isGroupExpanded(groupPosition)) {
                    // The arrow image follows the group's expanded state, the same mapping
                    // onGroupClick uses.
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
                } else {
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头显层在布局时，同时移动位置
     * @param l 左偏移量
     * @param t 上侧偏移量
     * @param r 右偏移量
     * @param b 底部偏移量
     */
    @Override
    public void onHeaderLayout(int l, int t, int r, int b) {
        // Moves ll_top_head to the pinned header's bounds, so the fragment's view sits where the
        // list draws its header.
        ll_top_head.layout(l, t, r, b);
    }

    /**
     * 再次处理图标
     * @param parent 父类控件
     * @param v 被点击的子类控件
     * @param groupPosition 被点击的Group位置
     * @param id 被点击的Group标识
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Errors while setting the arrow are only printed, so a click never fails because of the
        // icon.
        try {
            if (parent.isGroupExpanded(groupPosition)) {
                iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
            } else {
                iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the expand or collapse to the list itself. The arrow above is set
        // from the state at the moment of the click.
        return false;
    }

    
    /**
     * 消息处理机制
     */
    private Handler handler = new Handler() {
        // Only MSG_REFRESH_GAMES is handled. loadGameDays posts the first one, and each run posts
        // the next 60 seconds later whether or not the odds request succeeds. The loop therefore
        // runs until onDestroyView removes the pending message.
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_GAMES:
                    // The odds request runs on every tick. Errors are ignored, and the next tick
                    // tries again.
                    HttpRequests.loadFootballSp(getActivity(), new HttpSubscriber(getActivity()) {
                        @Override protected void _onNext(Object o) {
                            applySpList((List<BN_Football_SP>) o);
                        }

                        protected void applySpList(List<BN_Football_SP> footballSps) {
                            // Each odds entry is applied to all three sets and the shown groups,
                            // because filtered sets may hold cloned games.
                            for (BN_Football_SP footballSp : footballSps) {
                                // Uses applySpData's ID matching, so only games with an entry in
                                // this response change. All other games keep their last odds.
                                applySpData(footballSp, allGroups);
                                applySpData(footballSp, type3Groups);
                                applySpData(footballSp, type2Groups);
                                applySpData(footballSp, getCurrentGroups());
                            }
                            // Assumes an adapter has been built, which loadGameDays does on both
                            // its success and error paths before this message is due.
                            adapter.notifyDataSetChanged();
                        }
                        
                        @Override protected void _onError(BN_Exception e) {
                        }
                    }, false, mLifeCycleEvents);
                    
                    // 消息延时
                    sendEmptyMessageDelayed(MSG_REFRESH_GAMES, 60 * 1000);
                    break;
            }
        }
    };
}
