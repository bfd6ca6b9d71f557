/*
 * Shows football betting games grouped by day in a pinned-header expandable list, under six play
 * types that each use their own adapter class. Creating the view reads the arguments, then loads
 * the day list; on success it builds the day titles and dayGames, derives the single-game and
 * mixed-game sets by pass state, and routes through onMessageForward to switchFootballType, which
 * installs the adapter. After the load starts, a handler polls odds every minute, and analyses are
 * fetched once games arrive. currentGames, updateEmptyState and selectedCount all cast the adapter
 * by footballType, so the two must always be set together before any of them runs. Event bus
 * messages drive tab changes, league filtering, detail dialogs and refreshes of the picks, and the
 * confirm button serializes the picked games as JSON into the order confirmation page.
 */
package com.garrarel.lottery.activity.lottery;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter2;
import com.garrarel.lottery.activity.lottery.adapter.FootballScoreListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballTotalScoreListAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Scheme_Filter_Dialog;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_FootballGodSpecialLogic;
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
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the group-click and header-update callbacks. The list can then pin a day header over
 * its top and flip the arrow icon as groups open and close.
 */
public class FG_Football_Lottery_NoHeader extends FG_GarrarelBase implements ExpandableListView.OnGroupClickListener,
        PinnedHeaderExpandableListView.HeaderUpdateListener {

    @BindView(R.id.elv_football)
    PinnedHeaderExpandableListView elvFootball;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;
    @BindView(R.id.ll_normal_head)
    LinearLayout ll_normal_head;
    @BindView(R.id.ll_hot_head)
    LinearLayout ll_hot_head;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;

    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;

    @BindView(R.id.ll_clean)
    LinearLayout llClean;

    @BindView(R.id.btn_shuangse_ball)
    Button btn_shuangse_ball;

    /**
     * Replaced by each switchFootballType call with the adapter class that matches footballType.
     * It is null until the first switch, which is why onClick and onAvatorEvent test it before
     * reading current games.
     */
    BaseExpandableListAdapter adapter;

    /**
     * Holds one title per day, kept index-parallel to dayGames. removeEmptyGroups and the adapters
     * rely on title i describing inner list i.
     */
    private List<BN_Title> titles = new ArrayList<>();

    private List<List<BN_Football_Game_Info>> dayGames = new ArrayList<>();//day games
    /**
     * filterByPsState returns dayGames itself when no game fails its check, so this set and the
     * next may be the very same lists and game objects as dayGames. Otherwise they hold filtered
     * clones.
     */
    private List<List<BN_Football_Game_Info>> singleGames = new ArrayList<>();//single games
    private List<List<BN_Football_Game_Info>> mixedGames = new ArrayList<>();//mixed games

    /**
     * Keyed by issue number and replaced as a whole by each analyses response. applyAnalyses looks
     * games up here by getIssueNo.
     */
    private HashMap<String,BN_FootballAnalyse> analyses = new HashMap<>();

    /**
     * Filled from the passed-in bet when one is given. After each day load, mergeGameInfo copies
     * these picks onto the loaded games that share an ID, so earlier picks show again.
     */
    protected List<BN_Football_Game_Info> selectedGames = new ArrayList<>();//选中的比赛信息

    /**
     * Set by switchFootballType: 2 for play type 2, 1 for play type 3, and reset to 0 for every
     * other type.
     */
    protected int headerType = 0;//表头类型

    public static final int TAB_DAY = 0;
    /**
     * Compared with footballType: 2 selects the mixed set and 3 the single set when filtering by
     * league, and both values share FootballGameListAdapter2.
     */
    public static final int TAB_SECOND = 2;
    public static final int TAB_THIRD = 3;

    /**
     * Ranges over 1..6 in the same order as the football_type_1..6 string resources. It is saved
     * under FOOTBALL_TYPE on each switch and restored in initView only when no bet was passed in.
     */
    protected int footballType = 1;

    //赛事类型
    protected int lotteryId;

    //竞彩详情跳转标识
    protected String nid;

    //投注号码
    protected BN_JC_Bet jcBet;

    //进入竞彩的哪个界面
    protected int fromPage;

    @BindView(R.id.iv_hot)
    ImageView iv_hot;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    @BindView(R.id.view_hint_line)
    View view_hint_line;

    @BindView(R.id.view_red_line)
    View redLine;

    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;

    @BindView(R.id.ll_lottery_content)
    LinearLayout ll_lottery_content;

    /**
     * Message code for the odds poll; the handler reposts it to itself.
     */
    public static final int MSG_REFRESH = 0X11;

    /**
     * Each MSG_REFRESH fires one odds request and schedules the next message, so a single posted
     * message keeps a steady one-minute loop. The loop ends only when onDestroyView removes the
     * pending message.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    //刷新足彩赔率
                    HttpRequests.loadFootballSp(getActivity(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onError(BN_Exception exception) {

                        }

                        @Override
                        protected void _onNext(Object obj) {
                            // The response is cast straight to a list of odds entries, one per
                            // game ID.
                            applySpList((List<BN_Football_SP>) obj);
                        }

                        // Odds are written into all three list sets and the shown lists because
                        // singleGames, mixedGames and filtered views may hold separate copies of
                        // a game. A game shared between lists is simply updated more than once.
                        protected void applySpList(List<BN_Football_SP> sps) {
                            for (BN_Football_SP sp : sps) {
                                //应用赔率
                                applySpInfo(sp, dayGames);
                                applySpInfo(sp, singleGames);
                                applySpInfo(sp, mixedGames);
                                applySpInfo(sp, currentGames());
                            }
                            // Redraws once after all entries are applied, rather than once per
                            // game.
                            adapter.notifyDataSetChanged();
                        }

                    }, false, mLifeCycleEvents);
                    // The repost happens as soon as the request is sent, without waiting for the
                    // response: 1 * 60 * 1000 = 60,000 ms. A failed request therefore still keeps
                    // the loop going.
                    sendEmptyMessageDelayed(MSG_REFRESH, 1 * 60 * 1000);
                    break;
            }
        }
    };

    /**
     * 使用传入参数新建view的参数
     *
     * @param lotteryId 竞彩类型
     */
    public static Bundle buildArgs(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * 使用传入参数新建view的参数
     *
     * @param lotteryId 竞彩类型
     * @param nid       竞彩单个详情跳转标识
     */
    public static Bundle buildArgsWithNid(int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }

    /**
     * 使用传入参数新建view的参数
     *
     * @param lotteryId 竞彩类型
     * @param fromPage  哪个界面进入的竞彩
     */
    public static Bundle buildArgsWithPage(int lotteryId, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * 使用传入参数新建view的参数
     *
     * @param lotteryId 竞彩类型
     * @param fromPage  哪个界面进入的竞彩
     * @param bet       传入的比赛信息
     */
    public static Bundle buildArgsWithBet(int lotteryId, int fromPage, BN_JC_Bet bet) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("ball_bet", bet);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Turns on event bus handling in the base fragment, which the two @Subscribe handlers
        // below depend on to receive tab, filter and refresh events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView must run before loadGameDays: the load callback uses footballType and the bound
        // views that initView prepares.
        View v = this.addChildView(this.bindView(R.layout.fg_football_lottery, container), "");
        initView();
        loadGameDays();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued poll so the handler stops issuing odds requests once the view no longer
        // exists.
        refreshHandler.removeMessages(MSG_REFRESH);
    }

    /**
     * 合并比赛id相同的比赛
     *
     * @param loadGames    新加载的比赛信息
     */
    protected void mergeGameInfo(List<BN_Football_Game_Info> compareGames, List<BN_Football_Game_Info> loadGames) {
        for (BN_Football_Game_Info compareGame : compareGames) {
            for (BN_Football_Game_Info loadGame : loadGames) {
                if (compareGame.getID() == loadGame.getID()) {
                    loadGame.setTotalScore(compareGame.getTotalScore());
                    loadGame.setBfList(compareGame.getBfList());
                    loadGame.setBqcList(compareGame.getBqcList());
                    loadGame.setRqspfList(compareGame.getRqspfList());
                    loadGame.setSpfList(compareGame.getSpfList());
                    break;
                }
            }
        }
    }

    //应用分析内容
    protected void applyAnalyses(List<List<BN_Football_Game_Info>> gamesDatas) {
        // analyses may be replaced by whatever the analyses response returns, so it is checked
        // before use.
        if (analyses != null) {
            // Read once per call. Every group in the passed set sees the same first-open value.
            boolean isFirstOpen = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
            for (int i = 0; i < gamesDatas.size(); i++) {
                List<BN_Football_Game_Info> gameInfoList = gamesDatas.get(i);
                for (int j = 0; j < gameInfoList.size(); j++) {
                    BN_Football_Game_Info gameInfo = gameInfoList.get(j);
                    BN_FootballAnalyse tmpAnalyse = analyses.get(gameInfo.getIssueNo());
                    if (tmpAnalyse != null) {
                        gameInfo.setFootballAnalyse(tmpAnalyse);
                        // On the first open only, the first game of the first day gets its detail
                        // shown, and only if an analysis exists for it. Other matches just receive
                        // their analysis.
                        if (i == 0 && j == 0 && isFirstOpen) {
                            gameInfo.setShowDetailData(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载分析内容
     */
    protected void loadAnalyses() {
        // Called only from the day-load success path, so the game lists exist by the time the
        // analyses arrive.
        NetworkApi.fetchNewsBanner(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
            }

            @Override
            protected void _onNext(Object o) {
                // The response body is cast directly; its getAnalyses map replaces the field in
                // the helper below.
                applyAnalyseBody((BN_FootballAnalyseBody) o);
            }

            protected void applyAnalyseBody(BN_FootballAnalyseBody analyseBody) {
                analyses = analyseBody.getAnalyses();
                // The first-open flag is cleared only after a non-empty set of analyses was
                // applied. The shown lists are then refreshed so the new analyses show.
                if (analyses.size() > 0) {
                    applyAnalyses(dayGames);
                    applyAnalyses(singleGames);
                    applyAnalyses(mixedGames);
                    applyAnalyses(currentGames());
                    adapter.notifyDataSetChanged();
                    appSharedPreferences.put("FIRST_OPEN_FOOTBALL", false);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 加载天数
     */
    private void loadGameDays() {
        // The loading dialog opens before the request so the list is not shown half-built.
        DialogManager.showLoading(getActivity());
        HttpRequests.loadFootballNew(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onError(BN_Exception exception) {
                // Even on failure the saved play type is applied. An adapter is then built over
                // the current (initially empty) lists, and updateEmptyState can show the empty
                // view.
                if (getActivity() != null) {
                    onMessageForward(typeStringRes(footballType));
                }
                ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
            }

            @Override
            protected void _onNext(Object obj) {
                applyGameDays((List<BN_Game_Of_Day>) obj);
            }

            protected void applyGameDays(List<BN_Game_Of_Day> games) {
                // Fresh lists are built instead of clearing the old ones, so the adapter built
                // next never shares the previous response's lists.
                titles = new ArrayList<>();
                dayGames = new ArrayList<>();
                for (BN_Game_Of_Day gameOfDay : games) {
                    BN_Title title = new BN_Title();
                    title.setWeek(gameOfDay.getWkName());
                    title.setDate(gameOfDay.getData());
                    title.setCount(gameOfDay.getMatchCount());
                    // A day flagged with isTop == 1 is drawn with the hot header in onHeaderBound
                    // instead of the date header.
                    title.setTop(gameOfDay.getIsTop() == 1);
                    titles.add(title);
                    dayGames.add(gameOfDay.getItem());
                }

                // The single and mixed sets must be derived before onMessageForward, because play
                // types 2 and 3 hand those sets to the adapter.
                singleGames = filterByPsState(dayGames, true);
                mixedGames = filterByPsState(dayGames, false);

                // Installs the adapter for footballType. This has to come before currentGames
                // below, which reads the lists from the adapter.
                onMessageForward(typeStringRes(footballType));

                //将订单中的比赛信息替换进当前加载的比赛中
                for (List<BN_Football_Game_Info> dayList : currentGames()) {
                    mergeGameInfo(selectedGames, dayList);
                }
                adapter.notifyDataSetChanged();
                refreshBottomHint();

                //加载分析
                loadAnalyses();
            }
        }, false, mLifeCycleEvents);
        // The first poll is queued one minute after the request starts, whatever the outcome of
        // the load.
        refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1 * 60 * 1000);
    }

    /**
     * Maps a numeric play type 2..6 to its string resource. Type 1, and any value outside 2..6,
     * falls back to football_type_1.
     */
    protected int typeStringRes(int type) {

        int typeStringRes = R.string.football_type_1;
        switch (type) {
            case 2:
                typeStringRes = R.string.football_type_2;
                break;
            case 3:
                typeStringRes = R.string.football_type_3;
                break;
            case 4:
                typeStringRes = R.string.football_type_4;
                break;
            case 5:
                typeStringRes = R.string.football_type_5;
                break;
            case 6:
                typeStringRes = R.string.football_type_6;
                break;
        }
        return typeStringRes;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when a key was not put, for example when the bundle came from
            // buildArgs without fromPage.
            lotteryId = bundle.getInt("lotteryId");
            fromPage = bundle.getInt("fromPage");
            jcBet = (BN_JC_Bet) bundle.getSerializable("ball_bet");
            if (jcBet != null) {
                // The bet's games become the picks that mergeGameInfo restores into the loaded
                // days.
                selectedGames = jcBet.getBets();
            } else {
                //读取用户上一次选择的玩法
                footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
            }
        }

        // The hint stays visible until the close icon stores false under FIRST_FOOTBALL_HINT.
        if (appSharedPreferences.getBoolean("FIRST_FOOTBALL_HINT", true)) {
            ll_hint.setVisibility(View.VISIBLE);
            view_hint_line.setVisibility(View.VISIBLE);
        } else {
            ll_hint.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
        }

        GradientDrawable gd = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06),
                getResources().getColor(R.color.color_06),
                0.0f, 3.0f);
        btn_shuangse_ball.setBackgroundDrawable(gd);

        //初始化头部
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        mHeadViewRelativeLayout.setImageBtn(R.drawable.img_screen);
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);

        //下拉玩法选项
        List<String> slideItems = new ArrayList();
        // Each entry is a string resource ID written as decimal text, not the text itself. The
        // order matches footballType 1..6.
        slideItems.add(R.string.football_type_1 + "");
        slideItems.add(R.string.football_type_2 + "");
        slideItems.add(R.string.football_type_3 + "");
        slideItems.add(R.string.football_type_4 + "");
        slideItems.add(R.string.football_type_5 + "");
        slideItems.add(R.string.football_type_6 + "");
        mHeadViewRelativeLayout.setSlideDownItems(slideItems);

        //菜单项
        List<String> menuDonwItems = new ArrayList<>();
        // These two IDs come back through onMessageForward, which opens the prize history and rule
        // pages.
        menuDonwItems.add(R.string.prize_history + "");
        menuDonwItems.add(R.string.play_rule + "");
        mHeadViewRelativeLayout.setMenuDonwItems(menuDonwItems);

        // Removing the default indicator leaves iv_arrow as the only expand marker.
        elvFootball.setGroupIndicator(null);
    }

    @OnClick({R.id.ll_clean, R.id.btn_sure, R.id.iv_close, R.id.btn_shuangse_ball})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shuangse_ball://3 彩种--双色球
                // A saved bet string under shuangse_ball_bet leads to the order confirmation with
                // history arguments; an empty one opens the number picker. Both paths close this
                // activity afterwards.
                PreferenceStore store = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String shuangse_ball_bet = store.getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(shuangse_ball_bet)) {
                    Bundle args = FG_Shuangse_Ball.newArgs(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args));
                } else {
                    Bundle args = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                }
                finishActivity();
                break;

            case R.id.iv_close:
                appSharedPreferences.put("FIRST_FOOTBALL_HINT", false);
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;

            case R.id.ll_clean:
                // Picks are cleared in every set. The shown lists are cleared as well, because
                // after league filtering they are clones not held in any of the three sets.
                clearGames(dayGames);
                clearGames(mixedGames);
                clearGames(singleGames);
                if (adapter != null) {
                    clearGames(currentGames());
                    adapter.notifyDataSetChanged();
                }
                String hintBottom0 = getResources().getString(R.string.football_hint_4);
                SpannableStringBuilder builder00 = new SpannableStringBuilder(hintBottom0);
                ForegroundColorSpan span00 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                // Colors two single characters of the hint: the one at length-4 and the one at
                // length-9. For a 20-character hint these are indices 16 and 11.
                // switchFootballType and refreshBottomHint use the same offsets, so changing the
                // text means changing all three places.
                builder00.setSpan(span00, hintBottom0.length() - 4, hintBottom0.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span01 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                builder00.setSpan(span01, hintBottom0.length() - 9, hintBottom0.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBuyResult.setText(builder00);
                break;
            case R.id.btn_sure:
                if (adapter != null) {
                    // The count comes from LotteryBetUtils over the shown lists. Both -1 and 0
                    // stop the order and show the same hint.
                    int selectGames = selectedCount();
                    if (selectGames == -1) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                    } else if (selectGames == 0) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                    } else {
                        //去确认订单
                        List<BN_Football_Game_Info> lotteryBets = collectSelectedGames();
                        BN_JC_Bet lotteryBet = new BN_JC_Bet();
                        lotteryBet.setBets(lotteryBets);
                        Gson gson = new Gson();
                        String lottObject = gson.toJson(lotteryBet);
                        // The page title is the text of the play type currently marked in the
                        // header.
                        int footbalResId = mHeadViewRelativeLayout.getSelectedId();
                        String title = getResources().getString(footbalResId);
                        Bundle args = FG_LotteryJC_ConfirmOrder.buildBetArgs(lottObject, lotteryId, footballType);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LotteryJC_ConfirmOrder.class.getName(), title, args);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        if (adapter != null) {
            // League counts come from all day games. A league is marked selected when it also
            // appears in the shown, possibly filtered, lists. For example, if the days hold league
            // A three times and B twice, and the view is filtered to A, the dialog opens with A:3
            // ticked and B:2 unticked.
            List<BN_Select_Game> games = buildSelectGames(dayGames);
            List<BN_Select_Game> currentGames = buildSelectGames(currentGames());
            for (BN_Select_Game selectGame : currentGames) {
                for (BN_Select_Game tmpSelectGame : games) {
                    if (selectGame.getGameName().equals(tmpSelectGame.getGameName())) {
                        tmpSelectGame.setSelected(true);
                        break;
                    }
                }
            }
            Gson gson = new Gson();
            String gamesJson = gson.toJson(games);
            FG_Lottery_Buy_Scheme_Filter_Dialog betSchemeFilterDialog = new FG_Lottery_Buy_Scheme_Filter_Dialog();
            betSchemeFilterDialog.setArguments(FG_Lottery_Buy_Scheme_Filter_Dialog.createArgs(gamesJson));
            betSchemeFilterDialog.show(getChildFragmentManager(), "filterDialog");
        }
    }

    //收集选中的比赛信息
    protected List<BN_Football_Game_Info> collectSelectedGames() {
        List<BN_Football_Game_Info> gameInfos = new ArrayList<>();
        List<List<BN_Football_Game_Info>> filterGames = currentGames();
        for (List<BN_Football_Game_Info> games : filterGames) {
            for (BN_Football_Game_Info game : games) {
                List<Integer> spjqsList = game.getTotalScore();
                List<Integer> bqcList = game.getBqcList();
                List<Integer> rqspfList = game.getRqspfList();
                List<Integer> spfList = game.getSpfList();
                List<Integer> bfList = game.getBfList();
                if (spjqsList.size() > 0 || bqcList.size() > 0 || rqspfList.size() > 0 || spfList.size() > 0
                        || bfList.size() > 0) {
                    gameInfos.add(game);
                }
            }
        }
        return gameInfos;
    }

    /**
     * 切换足彩玩法
     *
     * @param type       足彩类型
     * @param titles     比赛标题
     * @param listDatas  比赛数据
     */
    protected void switchFootballType(int type, List<BN_Title> titles, List<List<BN_Football_Game_Info>> listDatas) {
        // Any switch discards the picks in the passed lists and in the mixed and single sets
        // before the new adapter appears.
        clearGames(listDatas);
        clearGames(mixedGames);
        clearGames(singleGames);
        headerType = 0;
        String hintBottom0 = getResources().getString(R.string.football_hint_4);
        SpannableStringBuilder builder00 = new SpannableStringBuilder(hintBottom0);
        ForegroundColorSpan span00 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
        builder00.setSpan(span00, hintBottom0.length() - 4, hintBottom0.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span01 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
        builder00.setSpan(span01, hintBottom0.length() - 9, hintBottom0.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(builder00);
        switch (type) {
            case R.string.football_type_1:
                footballType = 1;
                adapter = new FootballGameListAdapter(getActivity(), titles, listDatas);
                elvFootball.setAdapter(adapter);
                // Only play type 1 wires the pinned-header and group-click callbacks. The other
                // adapters are set without them.
                elvFootball.setOnHeaderUpdateListener(this);
                elvFootball.setGroupClickExpands(this, true);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_1));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_1);
                break;
            case R.string.football_type_2:
                footballType = 2;
                headerType = 2;
                adapter = new FootballGameListAdapter2(getActivity(), titles, listDatas, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_2));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_2);
                break;
            case R.string.football_type_3:
                footballType = 3;
                headerType = 1;
                adapter = new FootballGameListAdapter2(getActivity(), titles, listDatas, false);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_3));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_3);
                break;
            case R.string.football_type_4:
                footballType = 4;
                adapter = new FootballScoreListAdapter(getActivity(), titles, listDatas, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_4));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_4);
                break;
            case R.string.football_type_5:
                footballType = 5;
                adapter = new FootballTotalScoreListAdapter(getActivity(), titles, listDatas);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_5));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_5);
                break;
            case R.string.football_type_6:
                footballType = 6;
                adapter = new FootballScoreListAdapter(getActivity(), titles, listDatas, false);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_6));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_6);
                break;
        }

        //更新空状态
        updateEmptyState();

        // Opens every day group so all games are visible right after each switch or filter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvFootball.expandGroup(i);
        }
    }

    /**
     * Casts the adapter by footballType, so an adapter of another class would throw a
     * ClassCastException. The empty view shows when the adapter has no groups, for instance after
     * a league filter removes every day.
     */
    protected void updateEmptyState() {
        List<List<BN_Football_Game_Info>> gameInfoList = null;
        if (footballType == 1) {
            gameInfoList = ((FootballGameListAdapter) adapter).getGameLists();
        } else if (footballType == TAB_SECOND || footballType == TAB_THIRD) { // 共用一个adapter
            gameInfoList = ((FootballGameListAdapter2) adapter).getGameLists();
        } else if (footballType == 4 || footballType == 6) {  // 共用一个adapter
            gameInfoList = ((FootballScoreListAdapter) adapter).getGameLists();
        } else if (footballType == 5) {
            gameInfoList = ((FootballTotalScoreListAdapter) adapter).getGameLists();
        }

        if (gameInfoList == null || gameInfoList.size() == 0) {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        } else {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * event bus消息转发
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FootballGodSpecialLogic event) {
        // Tab events carry a string resource ID, handled the same way as a header menu pick.
        if (event.taskId == ET_FootballGodSpecialLogic.TASKID_FOOTBALL_TAB_CLICK) {
            onMessageForward(event.itemTextId);
        } else if (event.taskId == ET_FootballGodSpecialLogic.TASKID_FOOTBALL_FILTER_CLICK) {
            onAvatorEvent();
        }
    }

    /**
     * 表头消息分发
     *
     * @param itemTextId 菜单项id
     */
    @Override
    public void onMessageForward(int itemTextId) {
        super.onMessageForward(itemTextId);
        switch (itemTextId) {
            case R.string.football_type_1:
                switchFootballType(itemTextId, titles, dayGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 1);
                break;
            case R.string.football_type_2:
                switchFootballType(itemTextId, titles, mixedGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 2);
                break;
            case R.string.football_type_3:
                switchFootballType(itemTextId, titles, singleGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 3);
                break;
            case R.string.football_type_4:
                switchFootballType(itemTextId, titles, dayGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 4);
                break;
            case R.string.football_type_5:
                switchFootballType(itemTextId, titles, dayGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 5);
                break;
            case R.string.football_type_6:
                switchFootballType(itemTextId, titles, dayGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 6);
                break;
            case R.string.play_rule:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_HOST + UrlConstants.H5_RULE_PATH + "43", getResources().getString(R.string.play_rule), 2023, true);
                break;
            case R.string.prize_history:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootBallPrize.class.getName(), getResources().getString(R.string.prize_detail)));
                break;
        }
    }

    /**
     * 清除所有包含数据
     */
    protected void clearGames(List<List<BN_Football_Game_Info>> gamesList) {
        for (List<BN_Football_Game_Info> gamesInfo : gamesList) {
            for (BN_Football_Game_Info game_info : gamesInfo) {
                game_info.getSpfList().clear();
                game_info.getRqspfList().clear();

                game_info.getTotalScore().clear();
                game_info.getBfList().clear();
                game_info.getBqcList().clear();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_JC_LotteryDetail_SpecialLogic event) {
        // The three detail events fetch the play types for the game's issue number, then open the
        // dialog that matches the task ID. The event is final so the callback can read it later.
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND
                || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE
                || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
            BN_Football_Game_Info game_info = event.getGame_info();

            HttpRequests.loadFootballPlayTypes(getActivity(), game_info.getIssueNo(), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onError(BN_Exception exception) {

                }

                @Override
                protected void _onNext(Object obj) {
                    showDetailDialog((BN_Score_Bqc_SP) obj);
                }

                protected void showDetailDialog(BN_Score_Bqc_SP sp) {
                    if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND) {
                        FG_Lottery_All_Dialog lottery_all_dialog = new FG_Lottery_All_Dialog();
                        lottery_all_dialog.setArguments(FG_Lottery_All_Dialog.createArgs(sp, game_info));
                        lottery_all_dialog.show(getChildFragmentManager(), "FG_Lottery_All_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE) {
                        FG_Lottery_BF_Dialog lottery_bf_dialog = new FG_Lottery_BF_Dialog();
                        lottery_bf_dialog.setArguments(FG_Lottery_BF_Dialog.createArgs(sp, game_info));
                        lottery_bf_dialog.show(getChildFragmentManager(), "FG_Lottery_BF_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
                        FG_Lottery_BQC_Dialog lottery_bqc_dialog = new FG_Lottery_BQC_Dialog();
                        lottery_bqc_dialog.setArguments(FG_Lottery_BQC_Dialog.createArgs(sp, game_info));
                        lottery_bqc_dialog.show(getChildFragmentManager(), "FG_Lottery_BQC_Dialog");
                    }
                }

            }, false, mLifeCycleEvents);
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            // Redraws the list and recounts the picks after the adapters change them.
            adapter.notifyDataSetChanged();
            refreshBottomHint();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            refreshBottomHint();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER) {

            // A JSON array of league names chosen in the filter dialog.
            String selectedGame = event.getSelectedGame();

            Gson gson = new Gson();

            //筛选选定的联赛
            List<String> selectGames = gson.fromJson(selectedGame, new TypeToken<List<String>>() {
            }.getType());

            List<List<BN_Football_Game_Info>> filterGames = null;
            // The source set follows the current play type and is cloned first, so filtering never
            // removes games from the master sets. The filtered clones become the adapter's lists,
            // which is why later picks live only there.
            if (footballType == TAB_THIRD) {
                List<List<BN_Football_Game_Info>> singleCopyGames = cloneGames(singleGames);
                filterGames = filterByLeague(singleCopyGames, selectGames);
            } else if (footballType == TAB_SECOND) {
                List<List<BN_Football_Game_Info>> mixedcopyGames = cloneGames(mixedGames);
                filterGames = filterByLeague(mixedcopyGames, selectGames);
            } else {
                List<List<BN_Football_Game_Info>> dayCopyGames = cloneGames(dayGames);
                filterGames = filterByLeague(dayCopyGames, selectGames);
            }
            // Titles are cloned because removeEmptyGroups deletes from the list it is given, and
            // the master titles must keep matching dayGames.
            List<BN_Title> clonedTitles = cloneTitles(titles);
            //移除标题
            removeEmptyGroups(clonedTitles, filterGames);
            // Rebuilds the same play type over the filtered data. Like every switch, this clears
            // picks in the filtered lists and in the mixed and single sets.
            switchFootballType(typeStringRes(footballType), clonedTitles, filterGames);
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            // Receives the edited picks as a JSON list of games. All picks in the shown lists are
            // cleared first, then the lists of each game with a matching ID are copied in. Shown
            // games absent from the JSON end up unpicked; for example, JSON with only game 5
            // leaves game 5 as the sole pick.
            String jsonContent = event.jsonContent;
            Gson gson = new Gson();
            List<BN_Football_Game_Info> gameInfos = gson.fromJson(jsonContent, new TypeToken<List<BN_Football_Game_Info>>() {
            }.getType());
            List<List<BN_Football_Game_Info>> gameInfoList = currentGames();
            for (List<BN_Football_Game_Info> gameInfos1 : gameInfoList) {
                for (BN_Football_Game_Info gameInfo : gameInfos1) {
                    gameInfo.getSpfList().clear();
                    gameInfo.getRqspfList().clear();
                    gameInfo.getBqcList().clear();
                    gameInfo.getBfList().clear();
                    gameInfo.getTotalScore().clear();
                }
            }
            for (BN_Football_Game_Info gameInfo0 : gameInfos) {
                for (List<BN_Football_Game_Info> gameInfos1 : gameInfoList) {
                    for (BN_Football_Game_Info gameInfo1 : gameInfos1) {
                        if (gameInfo1.getID() == gameInfo0.getID()) {
                            gameInfo1.setSpfList(gameInfo0.getSpfList());
                            gameInfo1.setRqspfList(gameInfo0.getRqspfList());
                            gameInfo1.setBqcList(gameInfo0.getBqcList());
                            gameInfo1.setBfList(gameInfo0.getBfList());
                            gameInfo1.setTotalScore(gameInfo0.getTotalScore());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshBottomHint();
        }
    }

    /**
     * 获取当前足彩玩法比赛数据
     */
    protected List<List<BN_Football_Game_Info>> currentGames() {
        // Returns the adapter's own lists, so edits made through the result are what the adapter
        // draws. An unknown footballType yields a new empty list, and a null adapter fails on the
        // cast call.
        List<List<BN_Football_Game_Info>> gameInfoList = new ArrayList<>();
        switch (footballType) {
            case 1:
                gameInfoList = ((FootballGameListAdapter) adapter).getGameLists();
                break;
            case 2:
            case 3:
                gameInfoList = ((FootballGameListAdapter2) adapter).getGameLists();
                break;
            case 4:
            case 6:
                gameInfoList = ((FootballScoreListAdapter) adapter).getGameLists();
                break;
            case 5:
                gameInfoList = ((FootballTotalScoreListAdapter) adapter).getGameLists();
                break;
        }
        return gameInfoList;
    }

    protected int selectedCount() {
        // Counting is delegated to LotteryBetUtils. Callers treat both 0 and -1 as nothing picked.
        int footBallGames = LotteryBetUtils.countOtherBetGames(currentGames());
        return footBallGames;
    }

    protected void refreshBottomHint() {

        int selectGameNum = selectedCount();

        if (selectGameNum == 0 || selectGameNum == -1) {

            //底部提示
            String hintBottom0 = getResources().getString(R.string.football_hint_4);
            SpannableStringBuilder builder00 = new SpannableStringBuilder(hintBottom0);
            ForegroundColorSpan span00 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
            builder00.setSpan(span00, hintBottom0.length() - 4, hintBottom0.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span01 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
            builder00.setSpan(span01, hintBottom0.length() - 9, hintBottom0.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(builder00);
        } else {
            //底部提示
            String hintBottom = getResources().getString(R.string.football_had_selected_hint_2, selectGameNum);
            String numStr = String.valueOf(selectGameNum);
            SpannableStringBuilder builder = new SpannableStringBuilder(hintBottom);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
            // Colors the number that sits just before the last three characters. With 12 games,
            // numStr is "12" and the span runs from length-5 to length-3.
            builder.setSpan(span, hintBottom.length() - 3 - numStr.length(), hintBottom.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(builder);
        }

    }

    /**
     * isSingle passes 0 and otherwise 1 as the position checked in the PS state. The first pass
     * only asks whether any game fails; if none does, the input list itself is returned.
     */
    public List<List<BN_Football_Game_Info>> filterByPsState(List<List<BN_Football_Game_Info>> gameInfo0, boolean isSingle) {
        boolean needFilter = false;
        for (List<BN_Football_Game_Info> gameInfo00 : gameInfo0) {
            for (BN_Football_Game_Info gameInfo01 : gameInfo00) {
                if (LotteryBetUtils.isValidFivePosition(gameInfo01.getPSState(), isSingle ? 0 : 1) == false) {
                    needFilter = true;
                }
            }
        }
        if (needFilter) {
            //深拷贝一份
            List<List<BN_Football_Game_Info>> copyInfo = new ArrayList<>();
            // Days are cloned before removal, so dayGames keeps every game. Days whose games all
            // fail stay as empty lists, which keeps one inner list per title.
            for (List<BN_Football_Game_Info> game0 : gameInfo0) {
                List<BN_Football_Game_Info> games = new ArrayList<>();
                for (BN_Football_Game_Info game1 : game0) {
                    BN_Football_Game_Info game2 = game1.clone();
                    games.add(game2);
                }
                copyInfo.add(games);
            }
            for (List<BN_Football_Game_Info> gameInfo00 : copyInfo) {
                List<BN_Football_Game_Info> deleteGames = new ArrayList<>();
                for (BN_Football_Game_Info gameInfo01 : gameInfo00) {
                    if (!LotteryBetUtils.isValidFivePosition(gameInfo01.getPSState(), isSingle ? 0 : 1)) {
                        deleteGames.add(gameInfo01);
                    }
                }
                gameInfo00.removeAll(deleteGames);
            }
            return copyInfo;
        }
        return gameInfo0;
    }

    //深拷贝一份
    protected List<List<BN_Football_Game_Info>> cloneGames(List<List<BN_Football_Game_Info>> gamesData) {
        List<List<BN_Football_Game_Info>> fooballGames = new ArrayList<>();
        for (List<BN_Football_Game_Info> gamesInfo : gamesData) {
            List<BN_Football_Game_Info> games = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo : gamesInfo) {
                BN_Football_Game_Info gameInfo1 = gameInfo.clone();
                games.add(gameInfo1);
            }
            fooballGames.add(games);
        }
        return fooballGames;
    }

    //深拷贝一份标题信息
    protected List<BN_Title> cloneTitles(List<BN_Title> filterTitles) {
        List<BN_Title> titleList = new ArrayList<>();
        for (BN_Title title : filterTitles) {
            BN_Title title0 = title.clone();
            titleList.add(title0);
        }
        return titleList;
    }

    //筛选赛事
    protected List<List<BN_Football_Game_Info>> filterByLeague(List<List<BN_Football_Game_Info>> allGames, List<String> selectGames) {
        List<List<BN_Football_Game_Info>> gamesData = new ArrayList<>();
        for (List<BN_Football_Game_Info> gamesInfo : allGames) {
            List<BN_Football_Game_Info> games = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo : gamesInfo) {
                BN_Football_Game_Info gameInfo1 = gameInfo.clone();
                games.add(gameInfo1);
            }
            gamesData.add(games);
        }
        List<List<BN_Football_Game_Info>> fooballGames = new ArrayList<>();
        for (List<BN_Football_Game_Info> gamesInfo : gamesData) {
            List<BN_Football_Game_Info> games = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo0 : gamesInfo) {
                for (String leagueName : selectGames) {
                    if (leagueName.equals(gameInfo0.getLeagueName())) {
                        games.add(gameInfo0.clone());
                        break;
                    }
                }
            }
            fooballGames.add(games);
        }
        return fooballGames;
    }

    //应用比赛赔率信息
    protected void applySpInfo(BN_Football_SP sp, List<List<BN_Football_Game_Info>> daysGame) {
        for (List<BN_Football_Game_Info> gameInfo0 : daysGame) {
            for (BN_Football_Game_Info gameInfo : gameInfo0) {
                if (sp.getID() == gameInfo.getID()) {
                    gameInfo.setDGState(sp.getDGState());
                    gameInfo.setPSState(sp.getPSState());
                    gameInfo.setSPRQS(sp.getSPRQS());
                    gameInfo.setSPSPF(sp.getSPSPF());
                    gameInfo.setSPJQS(sp.getSPJQS());
                }
            }
        }
    }


    /**
     * A LinkedHashMap keeps leagues in first-seen order while counting them. For example, leagues
     * A, B, A give [A:2, B:1].
     */
    private List<BN_Select_Game> buildSelectGames(List<List<BN_Football_Game_Info>> gamesInfoList) {
        List<BN_Select_Game> selectGames = new ArrayList<>();
        Map<String, Integer> nameCounts = new LinkedHashMap<>();
        for (List<BN_Football_Game_Info> gamesInfo : gamesInfoList) {
            for (BN_Football_Game_Info gameInfo : gamesInfo) {
                if (nameCounts.containsKey(gameInfo.getLeagueName())) {
                    int nameCount = nameCounts.get(gameInfo.getLeagueName()) + 1;
                    nameCounts.put(gameInfo.getLeagueName(), nameCount);
                } else {
                    nameCounts.put(gameInfo.getLeagueName(), 1);
                }
            }
        }
        for (String leagueName : nameCounts.keySet()) {
            BN_Select_Game selectGame = new BN_Select_Game();
            selectGame.setGameName(leagueName);
            selectGame.setGameCount(nameCounts.get(leagueName));
            selectGames.add(selectGame);
        }
        return selectGames;
    }

    //删除包含比赛信息为空的标题
    protected void removeEmptyGroups(List<BN_Title> titles, List<List<BN_Football_Game_Info>> gamesInfo) {
        List<BN_Title> removeTitles = new ArrayList<>();
        List<List<BN_Football_Game_Info>> removeGames = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (gamesInfo.get(i) == null || gamesInfo.get(i).size() == 0) {
                removeTitles.add(titles.get(i));
                removeGames.add(gamesInfo.get(i));
            }
        }
        titles.removeAll(removeTitles);
        gamesInfo.removeAll(removeGames);
    }

    @Override
    public ViewGroup createHeaderView() {
        // Inflates the layout the pinned list uses as its floating header.
        LinearLayout header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.expend_list_title_transport, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return (ViewGroup) header;
    }

    @Override
    public void onHeaderBound(ViewGroup header, int groupPosition) {
        // Fills the fragment's own top-header views rather than the header argument. A hot day
        // shows its game count, a normal day shows week, date and count, and the arrow reflects
        // whether the group is open.
        ll_top_head.setVisibility(View.VISIBLE);
        BN_Title title = (BN_Title) adapter.getGroup(groupPosition);
        if (title.isTop()) {
            ll_normal_head.setVisibility(View.GONE);
            ll_hot_head.setVisibility(View.VISIBLE);
            tv_title_2.setText(getResources().getString(R.string.hot_game_title, adapter.getChildrenCount(groupPosition)));
        } else {
            ll_normal_head.setVisibility(View.VISIBLE);
            ll_hot_head.setVisibility(View.GONE);
            tv_title.setText(title.getWeek() + " " + title.getDate() + " " + getResources().getString(R.string.total_games, adapter.getChildrenCount(groupPosition)));
        }
        if (elvFootball.isGroupExpanded(groupPosition)) {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
        }
    }

    @Override
    public void onHeaderLayout(int l, int t, int r, int b) {
        // Positions the fragment's top header at the bounds the list computes for the pinned
        // header.
        ll_top_head.layout(l, t, r, b);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The arrow shows the state after the click: an open group is about to collapse. Returning
        // false lets the list perform its default expand or collapse.
        if (parent.isGroupExpanded(groupPosition)) {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
        }
        return false;
    }
}
