/*
 * Shows the games of the current issue for a pick-several-matches lottery, tracks the outcomes
 * picked per game, and hands a completed selection to the order-confirmation screen. loadIssue
 * fetches the issue and fills the adapter, whose getData list is what every count and
 * serialization below reads. Once at least minGameCount games have picks, requestMaxPrize posts
 * per-game pick counts on EventBus, and ET_LotteryBetSpecialLogic events feed bet units back into
 * betUnits and totalAmount for refreshCountText to display. Subclasses change the variant by
 * overriding initDefaults (lottery type, minimum games, hint, title) and the refreshPrice hook.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.renxuan9.adapter.Ren9GameAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Football_SP;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Issue;
import com.garrarel.lottery.bean.lottery.ren9.BN_RenXuan9;
import com.garrarel.lottery.bean.score.BN_FootballAnalyse;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 任选9场fragment
 */

public class FG_RenXuan9 extends FG_GarrarelBase {
    /**
     * Shown as the toast when too few games are picked and as the start of the count hint.
     */
    protected String hint;
    protected String title;
    public static final int HANDLER_WHAT_CODE = 17;
    /**
     * Sent to loadShengFuLottery and passed on to the confirmation screen's arguments.
     */
    protected int lotteryType;
    /**
     * Threshold below which getValidGameCount reports -1; initDefaults overwrites it.
     */
    protected int minGameCount = 9;

    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.lv_ren_xuan_9)
    ListView lvRenXuan9;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_qici)
    TextView tvQici;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.tv_nothing_desc)
    TextView tvNothingDesc;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.ll_lottery_content)
    LinearLayout llLotteryContent;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;

    @BindView(R.id.btn_shuangse_ball)
    Button btnShuangseBall;

    /**
     * Created in initViews, so it is null until onCreateView has run.
     */
    protected Ren9GameAdapter adapter;


    //比赛分析数据，按期号索引
    private HashMap<String, BN_FootballAnalyse> analyseMap = new HashMap<>();

    /**
     * Filled by loadIssue and replaced by adapter.getData() whenever a count method runs, so the
     * clean button clears the same list the adapter shows.
     */
    private List<BN_Ren9Game> games = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };


    /**
     * Sum of bet units over the latest batch of calculation events; reset to 0 when fewer than
     * minGameCount games are picked.
     */
    protected long betUnits = 0;
    /**
     * Always recomputed as betUnits × 2, e.g. 12 units cost 24.
     */
    protected long totalAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view is built, because the @Subscribe handlers below depend
        // on event delivery.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before bindView because addChildView uses title, and before loadIssue because
        // the request uses lotteryType.
        initDefaults();
        View view = addChildView(bindView(R.layout.fg_ren_xuan_9, container), title);
        // The adapter is created here, before loadIssue, because the response callback writes into
        // it.
        initViews();
        loadIssue();
        return view;
    }


    /**
     * Override point for variants; it reads from resources, so it is called from onCreateView, not
     * the constructor.
     */
    protected void initDefaults() {
        lotteryType = 12;
        minGameCount = 9;
        hint = getResources().getString(R.string.ren_xuan_9_hint_1);
        title = getResources().getString(R.string.ren_xuan_9);
    }

    private void loadIssue() {
        DialogManager.showLoading(getActivity());
        HttpRequests.loadShengFuLottery(getActivity(), lotteryType, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object result) {
                bindRenXuan((BN_RenXuan9) result);
            }

            // Appends the response games to the existing list rather than replacing it, then
            // refreshes counts and the empty view from the adapter before closing the loading
            // dialog.
            protected void bindRenXuan(BN_RenXuan9 bn_ren_xuan_9) {
                BN_Ren9Issue issue = bn_ren_xuan_9.getIssue();

                String name = issue.getName();
                String buyEndTime = issue.getBuyEndTime();
                tvQici.setText(name);
                tvEndTime.setText(buyEndTime);
                List<BN_Ren9Game> item = bn_ren_xuan_9.getItem();
                games.addAll(item);
                adapter.setData(games);
                // Needs the adapter data set just above, since the counts are read from
                // adapter.getData().
                refreshSummary();
                updateEmptyState();
                DialogManager.dismissCurrentDialog();
                // Hook for subclasses, run after the issue and games are bound.
                refreshPrice();
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showShortToast(getActivity(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending message with this code so nothing is handled after the view is gone.
        handler.removeMessages(HANDLER_WHAT_CODE);
    }

    private void initViews() {
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.help));
        adapter = new Ren9GameAdapter(getActivity());
        lvRenXuan9.setAdapter(adapter);

        // Rounded rectangle filled with color_06, built in code and applied to the button.
        GradientDrawable createRoundedDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 3);
        btnShuangseBall.setBackgroundDrawable(createRoundedDrawable);
    }

    /**
     * Empty by default; subclasses override it to update prices once the issue is loaded.
     */
    protected void refreshPrice() {
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // Help page URL is the H5 base, the help path and a fixed page id, opened from the
        // header's custom text.
        String url = UrlConstants.H5_BASE_URL + UrlConstants.HELP_PAGE_PATH + "10437";
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.help), 2023, true);
    }


    /**
     * 将分析中的推荐方案更新到对应的每场对阵分析信息中
     */
    protected void applyAnalyse(List<BN_Football_Game_Info> footballInfos) {
        if (analyseMap == null) {
            return;
        }

        // Preference defaults to true when the key was never written.
        boolean isFirstOpen = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);

        // Attaches each game's analysis by issue number; a game without a matching entry keeps its
        // current analysis.
        for (int i = 0; i < footballInfos.size(); i++) {
            BN_Football_Game_Info info = footballInfos.get(i);
            BN_FootballAnalyse analysis = analyseMap.get(info.getIssueNo());
            if (analysis != null) {
                info.setFootballAnalyse(analysis);

                //第一次首打开默认展开第一个分析数据
                if (i == 0) {
                    if (i == 0 && isFirstOpen) {
                        info.setShowDetailData(true);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Copies the single, pass and SP values onto every game whose ID matches the SP record; with
     * no match nothing changes.
     */
    protected void updateSp(BN_Football_SP bn_football_sp, List<BN_Football_Game_Info> footballInfos) {
        for (BN_Football_Game_Info info : footballInfos) {
            if (bn_football_sp.getID() == info.getID()) {
                info.setDGState(bn_football_sp.getDGState());
                info.setPSState(bn_football_sp.getPSState());
                info.setSPRQS(bn_football_sp.getSPRQS());
                info.setSPSPF(bn_football_sp.getSPSPF());
                info.setSPJQS(bn_football_sp.getSPJQS());
            }
        }
    }

    protected void updateEmptyState() {
        List<BN_Ren9Game> games = adapter.getData();
        // A null or empty list shows the empty view and hides the betting content.
        if (games == null || games.size() == 0) {
            llNothing.setVisibility(View.VISIBLE);
            llLotteryContent.setVisibility(View.GONE);
        } else {
            llNothing.setVisibility(View.GONE);
            llLotteryContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties each game's pick list in place; callers must notify the adapter and refresh the
     * summary themselves.
     */
    protected void clearSelections(List<BN_Ren9Game> gameInfos) {
        for (BN_Ren9Game info : gameInfos) {
            info.getSpfList().clear();
        }
    }

    /**
     * 选择并有效的比赛场数，可用于投注也可用于计算奖金；不足最少场数时返回-1
     */
    protected int getValidGameCount() {
        List<BN_Ren9Game> list = new ArrayList<>();
        // Also repoints games at the adapter's list as a side effect.
        games = adapter.getData();
        for (BN_Ren9Game info : games) {
            if (info.getSpfList().size() > 0) {
                list.add(info);

            }
        }
        // With minGameCount 9, ten picked games return 10 and eight return -1; 0 comes back only
        // if minGameCount is 0 or less.
        if (list.size() < minGameCount) {
            return -1;
        }
        return list.size();
    }

    /**
     * Same count as getValidGameCount without the minimum, so it can report e.g. 5 picked games
     * while that method returns -1.
     */
    protected int getSelectedGameCount() {
        List<BN_Ren9Game> list = new ArrayList<>();
        games = adapter.getData();
        for (BN_Ren9Game info : games) {
            if (info.getSpfList().size() > 0) {
                list.add(info);
            }
        }
        return list.size();
    }


    /**
     * How many calculation results of the current batch have arrived; goes back to 0 when a batch
     * completes.
     */
    int arithReceivedCount = 0;

    protected void refreshCountText() {
        int count = getValidGameCount();
        // Below the minimum the totals are zeroed so an earlier calculation is not still shown.
        if (count == -1 || count == 0) {
            // 提示选择多少场
            int selectedGames = getSelectedGameCount();
            String selectHint = getResources().getString(R.string.selected_games_count_2, selectedGames);
            String countHint = hint + "  " + selectHint;
            SpannableStringBuilder ssb = new SpannableStringBuilder(countHint);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Colors the selected count, which must sit right before the last character; for 5
            // games the span covers the one digit before the final character.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), countHint.length() - 1 - String.valueOf(selectedGames).length(),
                    countHint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(ssb);
            totalAmount = 0;
            betUnits = 0;
        } else {
            String selectHint = getResources().getString(R.string.football_had_selected_hint_2, count);
            String countText = String.valueOf(count);
            // 已选场数
            SpannableStringBuilder ssb = new SpannableStringBuilder(selectHint);
            // Colors the count digits, which ceiling the formatted text three characters before
            // its end.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    selectHint.length() - 3 - countText.length(), selectHint.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(ssb);
        }
        String bunits = DecimalUtils.formatLongGrouped(betUnits,false);
        String amount = DecimalUtils.formatLongGrouped(totalAmount,false);
        // 注数与金额
        String buyCount = getResources().getString(R.string.ren_xuan_9_count, bunits, amount);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(buyCount);
        // Colors the bet units at the start and the amount just before the last character of
        // ren_xuan_9_count.
        ssb2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, bunits.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                buyCount.length() - 1 - amount.length(), buyCount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_buy_count.setText(ssb2);

    }

    protected void refreshSummary() {
        // The request result arrives later by event, so refreshCountText first shows the betUnits
        // and totalAmount already stored.
        requestMaxPrize();
        refreshCountText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            int betUnit = event.count;
            int arithCount = event.arithCount;
            // Results may arrive as several events; the first of a batch resets betUnits, e.g.
            // arithCount 3 with counts 4, 2 and 6 gives 4, 6, then 12 and the counter returns to
            // 0.
            if (arithCount > 0) {
                if (arithReceivedCount == 0) {
                    betUnits = 0;
                }
                arithReceivedCount++;
                betUnits += betUnit;

                if (arithReceivedCount == arithCount) {
                    arithReceivedCount = 0;
                }
            }
            // Runs even when arithCount is 0 or less, recomputing the amount from the unchanged
            // betUnits.
            totalAmount = betUnits * 2;

            refreshCountText();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic event) {
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            adapter.notifyDataSetChanged();
            refreshSummary();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            // Same effect as refreshSummary, without the adapter notification.
            requestMaxPrize();
            refreshCountText();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            String json = event.jsonContent;

            Gson gson = new Gson();
            List<BN_Ren9Game> list = gson.fromJson(json, new TypeToken<List<BN_Ren9Game>>() {
            }.getType());

            // All picks are cleared first, so games absent from the JSON end up with no picks.
            List<BN_Ren9Game> ren9Games = adapter.getData();
            for (BN_Ren9Game bn_ren9_game : ren9Games) {
                bn_ren9_game.getSpfList().clear();
            }

            for (BN_Ren9Game bn_ren9_game : list) {
                for (BN_Ren9Game game : ren9Games) {
                    // Picks are copied onto every current game whose issue number matches the
                    // parsed one.
                    if (game.getIssueNo() == bn_ren9_game.getIssueNo()) {
                        game.setSpfList(bn_ren9_game.getSpfList());
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshSummary();
        }
    }


    protected void requestMaxPrize() {
        // Nothing is posted below the minimum, so betUnits keeps its value until refreshCountText
        // zeroes it.
        if (getValidGameCount() != -1) {
            String number = getResources().getString(R.string.chuan_9_1);
            BN_Lottery_Js bn_lottery_js = new BN_Lottery_Js();
            // The same per-game pick counts JSON is used for both the max-SP and count fields,
            // with pass type from chuan_9_1 and one calculation requested.
            bn_lottery_js.setArrMaxSP(getSpfCountJson());
            bn_lottery_js.setPassType(number);
            bn_lottery_js.setArithCount(1);
            bn_lottery_js.setArrCount(getSpfCountJson());
            ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
            event.setLottery_js(bn_lottery_js);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Lists pick counts of games that have picks, in adapter order; picks of 2, 0, 1 and 3 give
     * "[2,1,3]".
     */
    protected String getSpfCountJson() {
        List<Integer> spfcount = new ArrayList<>();
        List<BN_Ren9Game> adaptergames = adapter.getData();
        for (BN_Ren9Game game : adaptergames) {
            int betCount = game.getSpfList().size();
            if (betCount > 0) {
                spfcount.add(betCount);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(spfcount);
    }


    @OnClick({R.id.ll_clean, R.id.btn_sure, R.id.btn_shuangse_ball})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shuangse_ball: {
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String history = preferenceStore.getString("shuangse_ball_bet", "");
                // No saved bet history opens the number picker; saved history opens the
                // confirmation screen in history mode, and either way this activity finishes.
                if (TextUtils.isEmpty(history)) {
                    Bundle bundle = FG_Shuangse_Ball.newArgs(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
                } else {
                    Bundle bundle = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle));
                }
                finishActivity();
            }

            break;

            case R.id.ll_clean:
                // After clearing, getValidGameCount returns -1 whenever minGameCount is above 0,
                // so refreshSummary posts no request and zeroes the totals.
                clearSelections(games);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshSummary();
                break;
            case R.id.btn_sure:
                submitBet();
                break;
            default:
                break;
        }
    }


    protected void submitBet() {
        if (adapter != null) {
            // Below the minimum only the hint is shown and nothing is stored.
            if (getValidGameCount() == -1) {
                ToastUtil.showShortToast(getActivity(), hint);
            } else {
                List<BN_Ren9Game> lists = adapter.getData();
                BN_JC_Bet bn_jc_bet = new BN_JC_Bet();
                // The whole game list is serialized, including games without picks, and stored
                // under REN_9_STORE for the confirmation screen to read.
                bn_jc_bet.setRen9Bets(lists);
                Gson gson = new Gson();
                String json = gson.toJson(bn_jc_bet);
                PreferenceStore preferenceStore = new PreferenceStore(getActivity(), "REN_9_STORE");
                preferenceStore.put("REN_9_STORE", json);
                // The confirmation screen receives only lotteryType as arguments; the games travel
                // through the preference store.
                Bundle args = FG_RenXuan9_OrderConfirm.newArguments(lotteryType);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9_OrderConfirm.class.getName(), getResources().getString(R.string.ren_xuan_9), args));
            }
        }
    }
}
