/*
 * Shows a confirmation screen for selected football games and turns them into an order. Selections
 * arrive as a JSON argument and as a cached list read on a background thread, and both feed the
 * adapter. refreshBottomBar is the hub: it re-sorts games by closing time, picks or keeps a pass
 * way, posts one arith request per pass way over EventBus, and asks the server for a prize range.
 * Replies come back through onEventMainThread, where TASKID_FOOTBALL_COUNT events are summed into
 * gameCount, unitMoney and totalMoney. submitBet and the prize-optimize action then read passWay,
 * the multiplier text and totalMoney.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_JC_PrizeOptimize;
import com.garrarel.lottery.activity.lottery.FG_Lottery_All_Dialog;
import com.garrarel.lottery.activity.lottery.FG_SetMasterRecommend;
import com.garrarel.lottery.activity.lottery.bet.adapter.FootballBetAdapter;
import com.garrarel.lottery.activity.lottery.bet.adapter.FootballSpfBetAdapter;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Chuan_Dialog;
import com.garrarel.lottery.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_MasterSetRateSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;
import com.garrarel.lottery.bean.lottery.BN_Max_Min_Prize;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.hm.HM_Forecast;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Game;
import com.garrarel.lottery.bean.lottery.hm.HM_SP;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most behaviour is in protected methods, so a subclass can swap the adapter, cache key, play-type
 * mapping or recommendation rules while keeping the refresh and submit flow.
 */
public class FG_LotteryJC_ConfirmOrder extends FG_GarrarelBase implements OnKeyDownListener {
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rl_bottom_part_1)
    RelativeLayout rl_bottom_part_1;
    @BindView(R.id.et_bei)
    TextView etBei;
    @BindView(R.id.tv_game_count)
    TextView tv_game_count;
    @BindView(R.id.tv_game_end_time)
    TextView tv_game_end_time;
    @BindView(R.id.tv_pre_price)
    TextView tv_pre_price;
    @BindView(R.id.tv_buy_chuan)
    TextView tv_buy_chuan;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.lv_selected_lottery)
    MyListView lv_selected_lottery;
    @BindView(R.id.ll_chuan)
    LinearLayout ll_chuan;
    @BindView(R.id.ll_prize_optimize)
    LinearLayout ll_prize_optimize;
    @BindView(R.id.tv_recommond)
    TextView tv_recommond;
    @BindView(R.id.tv_price_num)
    TextView tv_price_num;
    @BindView(R.id.tv_buy_protocl)
    TextView tvBuyProtocl;
    @BindView(R.id.iv_selected_protocl)
    ImageView ivSelectedProtocl;
    @BindView(R.id.iv_remove_all)
    ImageView ivRemoveAll;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.sv_selected)
    ScrollView sv_selected;

    /**
     * Built by createAdapter from gameType. Its data list is the live selection: it is sorted in
     * place, items are removed from it and it is cleared directly, so every change to it must be
     * followed by notifyDataSetChanged and refreshBottomBar.
     */
    BaseItemAdapter adapter;
    /**
     * Holds the games parsed from the BN_JC_Bet argument. The TASKID_CONTINUE_ADD branch replaces
     * it with the incoming list and hands that to the adapter.
     */
    private List<BN_Football_Game_Info> games = new ArrayList<BN_Football_Game_Info>();

    /**
     * Sent by the cache-loading thread so that savedBets is applied on the handler's thread rather
     * than the worker thread.
     */
    public static final int MSG_LOAD_SAVED_BETS = 0X9;
    /**
     * Derived as multiplier × gameCount × 2, with unitMoney = gameCount × 2. Example: 3
     * combinations at multiplier 5 give unitMoney 6 and totalMoney 30. A value of 0 blocks
     * submitBet and prize optimization.
     */
    protected int totalMoney;
    protected int unitMoney;
    /**
     * Comma-separated pass-way titles as shown to the user, taken from chuan_title.properties or
     * from the pass-way dialog event. Empty means no pass way is chosen, and splitPassWays then
     * returns null.
     */
    protected String passWay = "";
    /**
     * Minimum prize from the last calculatePrize reply. When it is below totalMoney,
     * recommendation is refused both in onPrizeLoaded and in the ll_recommend click.
     */
    protected float minPrize;
    /**
     * Holds "min~max" from the prize reply, or "0" after a failed request. It is sent in the order
     * as the expected win money and passed to the recommendation page.
     */
    protected String prizeRange;
    /**
     * Number of bet combinations for the current pass ways, accumulated from TASKID_FOOTBALL_COUNT
     * events. It is reset to 0 when the list becomes empty or the combination count is not
     * positive.
     */
    protected int gameCount = 0;
    /**
     * One-shot flag. When it is true, refreshBottomBar overwrites passWay with the default option.
     * Branches that set passWay or the multiplier themselves set it to false before refreshing,
     * and refreshBottomBar sets it back to true.
     */
    protected boolean refreshGameName = true;
    protected String recommendMsg = "";
    /**
     * 0, 1 and 2 select the private, public and secret texts in the TASKID_FOOTBALL_RECOMMOND
     * branch, and the value is copied into the order header.
     */
    protected int recommendType = 0;
    protected boolean needRefresh = true;
    protected String rewardRate = "0";
    /**
     * Recomputed after each successful prize reply: false when minPrize is below totalMoney,
     * otherwise the result of canRecommend.
     */
    protected boolean recommendEnabled = false;

    /**
     * Serves the saved-bets message and the delayed refresh and toast runnables, so all of these
     * run on the thread that created the fragment.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_SAVED_BETS:
                    // Shows the bets restored from the cache
                    if (savedBets != null) {
                        // Hands the adapter the cached list, which refreshBottomBar then re-sorts
                        // and prices. The toast tells the user the earlier selection was restored.
                        adapter.setData(savedBets);

                        refreshBottomBar();

                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.save_pre_num_hint));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Kept in a field so that both button listeners, created before the dialog is returned, can
     * dismiss it.
     */
    CustomDialog removeDialog;
    /**
     * Written by the cache-loading thread and read only in the MSG_LOAD_SAVED_BETS case, after the
     * message has been sent.
     */
    List<BN_Shuangse_Ball_Bet> savedBets;
    BN_JC_Bet jcBet;
    protected int gameType;
    protected int lotteryId;
    protected boolean haveHistory;

    /**
     * Packs a serialized BN_JC_Bet, lotteryId and gameType under the keys initData reads back.
     */
    public static Bundle buildBetArgs(String bet, int lotteryId, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putString("BN_JC_Bet", bet);
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("gameType", gameType);
        return bundle;
    }

    /**
     * Carries no BN_JC_Bet key, so initData finds a null bet and starts with an empty game list,
     * and gameType reads as 0.
     */
    public static Bundle buildHistoryArgs(boolean haveHistory, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe handlers below are how dialogs, the arith calculator and the login flow
        // report back, so the base class's EventBus flag is turned on here.
        setNeedEventBus(true);
        ((AC_ContainFGBase) this.getActivity()).setOnKeyDownListener(this);
        // The multiplier field is edited through FG_Lottery_KeyBoard_Dialog, so the system
        // keyboard is kept hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        String title = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // The layout is bound before initData because initData and loadRecommendState use the
        // bound views.
        View view = addChildView(this.bindView(R.layout.fg_lottery_jc_confirm_order, container), title);

        initData();

        loadRecommendState();

        return view;
    }

    protected void loadRecommendState() {
        // Refreshes TOKEN and ISLOGIN from the base class before they are checked. Without a token
        // no request is made and ll_recommend keeps its layout visibility.
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            NetworkApi.fetchMasterDefault(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    updateRecommendVisibility((BN_BaseObj) o);
                }

                // The reply's content is not inspected. A successful reply shows the recommend row
                // for every gameType except 4, 5 and 6.
                protected void updateRecommendVisibility(BN_BaseObj bnBaseObj) {
                    if (gameType == 4 || gameType == 5 || gameType == 6) {
                        ll_recommend.setVisibility(View.GONE);
                    } else {
                        ll_recommend.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // The null check covers a reply that arrives after the views have been
                    // released.
                    if (ll_recommend != null) {
                        ll_recommend.setVisibility(View.GONE);
                    }
                }
            }, false, mLifeCycleEvents);
        }
    }

    protected void openMasterRecommend() {
        // The forecast request carries the same number string as the order (games plus "|" and
        // pass ways) and the current total money.
        String buyJson = buildNumberString(adapter.getData());
        HM_Forecast h = new HM_Forecast();
        h.setUserCode(TOKEN);
        h.setNumber(buyJson);
        h.setMoney(totalMoney + "");
        HttpRequests.loadForecast(getActivity(), h, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                openRecommendPage((String) o);
            }

            protected void openRecommendPage(String s) {
                // The recommendation page receives the combination count, the multiplier parsed
                // from etBei (which must hold an integer), totalMoney, passWay, prizeRange and the
                // current recommend message.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SetMasterRecommend
                        .class.getName(), "", FG_SetMasterRecommend.createArguments(gameCount, Integer.parseInt(etBei.getText().toString()), totalMoney, passWay, prizeRange, recommendMsg));
                startActivity(intent);
            }

            @Override
            protected void _onError(BN_Exception e) {
                if (ll_recommend != null) {
                    ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Reads the arguments, fills the adapter, starts the cache read, schedules two extra
     * bottom-bar refreshes, and shows the lottery-specific bottom part.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String betJson = arguments.getString("BN_JC_Bet");
            // If BN_JC_Bet is missing, fromJson is given null and returns null, and the list stays
            // empty.
            jcBet = new Gson().fromJson(betJson, BN_JC_Bet.class);
            haveHistory = arguments.getBoolean("haveHistory");
            lotteryId = arguments.getInt("lotteryId");
            gameType = arguments.getInt("gameType");
            if (jcBet != null) {
                games.addAll(jcBet.getBets());
            }
        }

        GradientDrawable etBeiBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1.0F, 2.0F);
        etBei.setBackgroundDrawable(etBeiBg);

        createAdapter();
        lv_selected_lottery.setAdapter(adapter);
        adapter.setData(games);

        // Loads the cached bets off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the store named "garraRel" through loadBetCache, which a subclass may
                // point at a different key. An empty string means nothing is cached, and no
                // message is sent.
                PreferenceStore pf = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String bet = loadBetCache(pf);
                if (!TextUtils.isEmpty(bet)) {
                    Gson gson = new Gson();
                    // The JSON is parsed as a list of BN_Football_Game_Info on the worker thread,
                    // and only the finished list is handed over through the handler.
                    savedBets = gson.fromJson(bet, new TypeToken<List<BN_Football_Game_Info>>() {
                    }.getType());
                    handler.sendEmptyMessage(MSG_LOAD_SAVED_BETS);
                }
            }
        }).start();

        // refreshBottomBar runs again 400 ms and 1500 ms after setup. Each run re-derives counts,
        // pass way and prize from whatever the adapter holds at that moment, including a cached
        // list that may have arrived in between.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBottomBar();
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBottomBar();
            }
        }, 1500);

        // lotteryId 1 is also the case in which removeEmptyGames checks the five football
        // selection lists rather than the other five lists.
        if (lotteryId == 1) {
            rl_bottom_part_1.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_part_1.setVisibility(View.GONE);
        }

    }

    protected void createAdapter() {
        // gameType 2 and 3 use FootballSpfBetAdapter, whose boolean is true only for 2. Every
        // other value gets FootballBetAdapter.
        if (gameType == 2 || gameType == 3) {
            adapter = new FootballSpfBetAdapter(getActivity(), gameType == 2);
        } else {
            adapter = new FootballBetAdapter(getActivity());
        }
    }

    /**
     * Sorts the adapter's list in place, earliest base end time first, so that index 0 holds the
     * first game to close. That time is shown with its text coloured.
     */
    protected void refreshEndTime() {
        List<BN_Football_Game_Info> games = adapter.getData();
        if (games.size() != 0) {
            Collections.sort(games, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByEndTime((BN_Football_Game_Info) lhs, (BN_Football_Game_Info) rhs);
                }

                public int compareByEndTime(BN_Football_Game_Info lhs, BN_Football_Game_Info rhs) {
                    Date lhsDate = DateUtils.formatSimpleDate(lhs.getBaseEndTime(), DateUtils.slashDateTimePattern);
                    Date rhsDate = DateUtils.formatSimpleDate(rhs.getBaseEndTime(), DateUtils.slashDateTimePattern);
                    // Both times are parsed with the slash date-time pattern, so getBaseEndTime
                    // must match that pattern for the comparison to work.
                    return lhsDate.compareTo(rhsDate);
                }
            });

            adapter.notifyDataSetChanged();

            Date date = DateUtils.formatSimpleDate(games.get(0).getBaseEndTime(), DateUtils.slashDateTimePattern);
            String endTime = DateUtils.formatDateWithPattern(date, DateUtils.monthDayTimePattern);
            String timeDesc = getResources().getString(R.string.jc_stop_time, endTime);
            SpannableStringBuilder builder = new SpannableStringBuilder(timeDesc);
            // The colour span covers the last endTime.length() characters, which assumes the
            // jc_stop_time resource ends with the inserted time.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    timeDesc.length() - endTime.length(), timeDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_game_end_time.setText(builder);
            tv_game_end_time.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space when no games are selected.
            tv_game_end_time.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic logic) {
        // After a login completes, the recommend row state is requested again now that a token
        // exists.
        if (logic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            loadRecommendState();
        }
    }

    @OnClick({R.id.tv_lottery_buy, R.id.rl_add_game, R.id.tv_buy_protocl, R.id.iv_remove_all, R.id.ll_recommend, R.id
            .ll_prize_optimize, R.id.et_bei, R.id.ll_chuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lottery_buy:
                submitBet();
                break;

            case R.id.rl_add_game:
                // Sends the current, possibly edited, list back through postModifyGames before
                // closing, so the selection screen gets the changes.
                postModifyGames();
                finishActivity();
                break;

            case R.id.tv_buy_protocl:
                // The protocol page opens only when app_type is not "1", "2" or "3"; 2023 is
                // passed as the request code.
                if (!getResources().getString(R.string.app_type).equals("1")
                        && !getResources().getString(R.string.app_type).equals("2")
                        && !getResources().getString(R.string.app_type).equals("3")) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PROTOCOL_PATH + "46",
                            getResources().getString(R.string.service_hint_1), 2023, true);
                }

                break;

            case R.id.iv_remove_all:
                removeDialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string
                                .delete_num_title), DialogFactory.DialogType.ALERT,
                        getResources().getString(R.string.delete_jc_message),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears in this order: subclass hook, empty view, in-place clear of the
                        // adapter's list, then a refresh. With zero games the refresh resets
                        // passWay and zeroes the money.
                        onSelectionCleared();
                        setContentVisible(false);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        refreshBottomBar();

                        removeDialog.dismiss();
                    }
                });
                removeDialog.show();
                break;

            case R.id.ll_recommend:
                getUserInfo();
                if (ISLOGIN) {
                    // minPrize and recommendEnabled come from the latest prize reply, so a click
                    // made before that reply arrives uses the previous values.
                    if (minPrize < totalMoney) {
                        ToastUtil.showShortToast(getActivity(), BaseApplication.getContext().getResources()
                                .getString(R.string.recommond_hint_2));
                    } else if (recommendEnabled) {
                        openMasterRecommend();
                    } else {
                        ToastUtil.showShortToast(getActivity(), BaseApplication.getContext().getResources()
                                .getString(R.string.recommond_hint));
                    }
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_prize_optimize:
                getUserInfo();
                if (ISLOGIN) {
                    // Checks run in this order: at least one game, then a pass way (splitComma
                    // returning null means none), then a non-zero total. This matches submitBet.
                    String[] strings = LotteryBetUtils.splitComma(passWay);
                    List<BN_Football_Game_Info> games = adapter.getData();
                    if (games.size() == 0) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                                .football_selected_less_2_hint_2));
                    } else if (strings == null) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                                .please_write_buy_scheme));
                    } else {
                        if (totalMoney != 0) {
                            String buyJson = buildNumberString(adapter.getData());
                            // The optimize page receives the full order JSON plus the raw number
                            // string, total money, game count, pass way and combination count.
                            String args = buildBuyJson(games, strings);
                            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_JC_PrizeOptimize
                                    .class.getName(), "", FG_JC_PrizeOptimize.newArguments(args, totalMoney, adapter
                                    .getData().size(), passWay, gameCount, buyJson)));
                        } else {
                            // With a zero total the bar is recomputed first. The toast shows only
                            // if totalMoney is still 0 after 200 ms, giving the count events from
                            // the refresh time to arrive.
                            refreshBottomBar();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (totalMoney == 0) {
                                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                                                .game_count_less));
                                    }
                                }
                            }, 200);
                        }
                    }
                } else {
                    toLogin();
                }
                break;

            case R.id.et_bei:
                FG_Lottery_KeyBoard_Dialog dg = new FG_Lottery_KeyBoard_Dialog();
                // The keyboard dialog starts from the multiplier currently shown in etBei.
                dg.setArguments(FG_Lottery_KeyBoard_Dialog.newArgs(etBei.getText().toString()));
                dg.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;

            case R.id.ll_chuan:
                // The dialog lists the options that buildPassWayList allows for the current games,
                // with passWay passed as the current choice.
                List<BN_Select_Game> chuans = buildPassWayList();
                String chuanJson = new Gson().toJson(chuans);
                FG_Lottery_Buy_Chuan_Dialog chuanDg = new FG_Lottery_Buy_Chuan_Dialog();
                chuanDg.setArguments(FG_Lottery_Buy_Chuan_Dialog.createArguments(chuanJson, passWay));
                chuanDg.show(getChildFragmentManager(), "FG_Lottery_Buy_Chuan_Dialog");
                break;

        }
    }

    /** The order's header, the same for football and basketball; the numbers are each play's own. */
    protected HM_LotteryBuy newLotteryBuy(List<BN_Football_Game_Info> finalGames, int lotteryNameId) {
        HM_LotteryBuy h = new HM_LotteryBuy();
        h.setLotteryID(lotteryId);
        h.setLotteryName(getResources().getString(lotteryNameId));
        h.setIssueName("");
        // The issue ID comes from the first game, so finalGames must not be empty. The multiplier
        // is parsed from etBei and must be an integer.
        h.setIssueID(finalGames.get(0).getIssueID() + "");
        h.setMulti(Integer.parseInt(etBei.getText().toString()));
        h.setIsStopWin(0);
        h.setChaseCount(0);
        h.setRecommend(recommendType);
        h.setRecommendMsg(recommendMsg);
        h.setTotalMoney(String.valueOf(totalMoney));
        h.setUserCode(TOKEN);
        h.setExpectWinMoney(prizeRange);
        h.setRewardRate(rewardRate);
        return h;
    }

    /**
     * Builds the order JSON for the pay and optimize pages. Each game becomes issueNo "=" followed
     * by play segments prefixed 1_ to 5_ and joined by "^". Games are joined by ",", then "|" and
     * the pass ways follow. Example: two games with the pass way 2 + chuan text + 1 end in
     * "...,...|2*1".
     */
    protected String buildBuyJson(List<BN_Football_Game_Info> finalGames, String[] passWays) {
        HM_LotteryBuy h = newLotteryBuy(finalGames, R.string.jc_football);

        List<HM_PayNumber> pay = new ArrayList<HM_PayNumber>();
        HM_PayNumber hm_payNumber = new HM_PayNumber();
        hm_payNumber.setMoney(String.valueOf(unitMoney));

        StringBuffer s = new StringBuffer();
        for (BN_Football_Game_Info info : finalGames) {
            StringBuffer tempNumberBuffer = new StringBuffer();

            List<Integer> totalGoals = info.getTotalScore();
            List<Integer> score = info.getBfList();
            List<Integer> bcqList = info.getBqcList();
            List<Integer> main = info.getSpfList();
            List<Integer> condition = info.getRqspfList();

            // Sorting in place changes each game's own lists as well, so options appear in
            // ascending index order in the order and in later prize requests.
            Collections.sort(totalGoals);
            Collections.sort(score);
            Collections.sort(bcqList);
            Collections.sort(main);
            Collections.sort(condition);

            tempNumberBuffer.append(info.getIssueNo() + "=");

            String tempNumber;
            if (main.size() > 0) {
                // A "^" is added only once a segment has been written, since segment prefixes
                // contain an underscore. This relies on issueNo itself containing no underscore.
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }

                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), main, info.getIssueNo(), "spf.properties", "1_"));
            }

            if (condition.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), condition, info.getIssueNo(), "spf.properties", "2_"));
            }

            if (score.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), score, info.getIssueNo(), "bf.properties", "3_"));
            }

            if (totalGoals.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), totalGoals, info.getIssueNo(), "zjq.properties", "4_"));
            }

            if (bcqList.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), bcqList, info.getIssueNo(), "bqc.properties", "5_"));
            }

            tempNumber = tempNumberBuffer.toString();

            s.append(tempNumber).append(",");
        }
        // All games share one pay entry, whose play type is the common id or 109 when plays are
        // mixed.
        int playType = getPlayTypeId(finalGames);
        hm_payNumber.setPlayTypeID(playType);

        // Drops the trailing comma. Callers reach here only after checking that the list is not
        // empty, because an empty buffer would make this substring fail.
        String temp = s.substring(0, s.length() - 1);

        String chuan = getResources().getString(R.string.chuan);
        StringBuffer number = new StringBuffer("|");
        for (int i = 0; i < passWays.length; i++) {
            String passWay = passWays[i];
            // A pass way containing the chuan text has it replaced with "*". Any other entry, such
            // as a single-game option, is sent as "1*1".
            if (passWay.contains(chuan)) {
                passWay = passWay.replace(chuan, "*");
            } else {
                passWay = "1*1";
            }
            number.append(passWay).append(",");
        }

        temp = temp + number.substring(0, number.length() - 1);
        hm_payNumber.setNumber(temp);
        pay.add(hm_payNumber);
        h.setNumber(pay);
        return new Gson().toJson(h);
    }

    /**
     * Entry point for payment. It needs a logged-in user, at least one game, a pass way and a
     * non-zero total, and then opens the H5 pay page with the order JSON and request code 1001.
     */
    protected void submitBet() {
        getUserInfo();
        if (ISLOGIN) {
            String[] strings = LotteryBetUtils.splitComma(passWay);
            List<BN_Football_Game_Info> games = adapter.getData();
            if (games.size() == 0) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                        .football_selected_less_2_hint_2));
            } else if (strings == null) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                        .please_write_buy_scheme));
            } else {
                if (totalMoney != 0) {
                    String buyJson = buildBuyJson(games, strings);
                    H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PAY_PATH, getResources()
                            .getString(R.string.pay_page), 1001, true, buyJson);
                } else {
                    refreshBottomBar();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (totalMoney == 0) {
                                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string
                                        .game_count_less));
                            }
                        }
                    }, 200);
                }
            }
        } else {
            toLogin();
        }
    }

    /**
     * Produces the same number format as buildBuyJson but leaves each game's lists unsorted. It
     * reads pass ways from the passWay field rather than from a parameter, so passWay must be
     * non-empty when this is called.
     */
    protected String buildNumberString(List<BN_Football_Game_Info> finalGames) {
        StringBuffer s = new StringBuffer();
        for (BN_Football_Game_Info info : finalGames) {
            StringBuffer tempNumberBuffer = new StringBuffer();

            List<Integer> totalGoals = info.getTotalScore();
            List<Integer> score = info.getBfList();
            List<Integer> bcqList = info.getBqcList();
            List<Integer> main = info.getSpfList();
            List<Integer> condition = info.getRqspfList();

            tempNumberBuffer.append(info.getIssueNo() + "=");

            String tempNumber;
            if (main.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }

                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), main, info.getIssueNo(), "spf.properties", "1_"));
            }

            if (condition.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), condition, info.getIssueNo(), "spf.properties", "2_"));
            }

            if (score.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), score, info.getIssueNo(), "bf.properties", "3_"));
            }

            if (totalGoals.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), totalGoals, info.getIssueNo(), "zjq.properties", "4_"));
            }

            if (bcqList.size() > 0) {
                if (tempNumberBuffer.toString().contains("_")) {
                    tempNumberBuffer.append("^");
                }
                tempNumberBuffer.append(LotteryBetUtils.joinPrizeText(getActivity(), bcqList, info.getIssueNo(), "bqc.properties", "5_"));
            }

            tempNumber = tempNumberBuffer.toString();

            s.append(tempNumber).append(",");
        }

        String temp = s.substring(0, s.length() - 1);
        String[] strings = splitPassWays(passWay);

        String chuan = getResources().getString(R.string.chuan);
        StringBuffer number = new StringBuffer("|");
        for (int i = 0; i < strings.length; i++) {
            String passWay = strings[i];
            if (passWay.contains(chuan)) {
                passWay = passWay.replace(chuan, "*");
            } else {
                passWay = "1*1";
            }
            number.append(passWay).append(",");
        }

        temp = temp + number.substring(0, number.length() - 1);
        return temp;
    }

    @OnItemClick(R.id.lv_selected_lottery)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the row position on the game before opening its detail, so the dialog knows
        // which list entry it belongs to.
        BN_Football_Game_Info game = (BN_Football_Game_Info) adapter.getData().get(position);
        game.setPosition(position);
        showGameDetail(game);
    }

    /**
     * Derives the pass-way options from the plays in use. Any bf or bqc selection caps the options
     * at 4 games, otherwise total goals caps them at 6, otherwise spf or rqspf at 8. Example: 3
     * spf-only games give options keyed "1" and "2".
     */
    protected List<BN_Select_Game> buildPassWayList() {
        List<BN_Select_Game> list = new ArrayList<BN_Select_Game>();
        List data = adapter.getData();
        // Stays true only if every selected play of every game passes isNotInvalidFive for that
        // play's index: 3 for bqc, 4 for bf, 2 for total goals, 0 for spf, 1 for rqspf. An empty
        // list forces it to false.
        boolean isAllSingle = true;
        boolean hasZhanQiu = false;
        boolean hasBfAndBqc = false;
        boolean hasSpf = false;

        if (data.size() == 0) {
            isAllSingle = false;
        } else {
            for (BN_Football_Game_Info info : (List<BN_Football_Game_Info>) data) {
                List<Integer> bcqList = info.getBqcList();
                List<Integer> totalGoals = info.getTotalScore();
                List<Integer> main = info.getSpfList();
                List<Integer> condition = info.getRqspfList();
                List<Integer> score = info.getBfList();

                if (bcqList.size() > 0) {
                    boolean isInvalidFive = LotteryBetUtils.isNotInvalidFive(info.getDGState(), 3);
                    if (!isInvalidFive) {
                        isAllSingle = false;
                    }
                    hasBfAndBqc = true;
                }
                if (score.size() > 0) {
                    boolean isInvalidFive = LotteryBetUtils.isNotInvalidFive(info.getDGState(), 4);
                    if (!isInvalidFive) {
                        isAllSingle = false;
                    }
                    hasBfAndBqc = true;
                }

                if (totalGoals.size() > 0) {
                    boolean isInvalidFive = LotteryBetUtils.isNotInvalidFive(info.getDGState(), 2);
                    if (!isInvalidFive) {
                        isAllSingle = false;
                    }
                    hasZhanQiu = true;
                }
                if (main.size() > 0) {
                    boolean isInvalidFive = LotteryBetUtils.isNotInvalidFive(info.getDGState(), 0);
                    if (!isInvalidFive) {
                        isAllSingle = false;
                    }
                    hasSpf = true;
                }
                if (condition.size() > 0) {
                    boolean isInvalidFive = LotteryBetUtils.isNotInvalidFive(info.getDGState(), 1);
                    if (!isInvalidFive) {
                        isAllSingle = false;
                    }
                    hasSpf = true;
                }
            }
        }

        if (hasBfAndBqc) {
            list = buildChuanList(4);
        } else if (hasZhanQiu) {
            list = buildChuanList(6);
        } else if (hasSpf) {
            list = buildChuanList(8);
        }

        // When every play passes, the entry keyed "8" is put first, so with one game it is the
        // only option.
        if (isAllSingle) {
            BN_Select_Game game = new BN_Select_Game();
            game.setGameName(AssetConfig.getString(getActivity(), "8", "chuan_title.properties"));
            list.add(0, game);
        }

        return list;
    }

    /**
     * Titles are keyed "1" up to maxGame-1 after clamping maxGame to the game count. One game
     * yields none, and 5 games with a cap of 4 yield keys "1" to "3".
     */
    protected List<BN_Select_Game> buildChuanList(int maxGame) {
        List<BN_Select_Game> list = new ArrayList<BN_Select_Game>();

        List<BN_Football_Game_Info> games = adapter.getData();
        if (games.size() <= maxGame) {
            maxGame = games.size();
        }

        for (int i = 1; i < maxGame; i++) {
            BN_Select_Game game = new BN_Select_Game();
            game.setGameName(AssetConfig.getString(getActivity(), i + "", "chuan_title.properties"));
            list.add(game);
        }
        return list;
    }

    /**
     * Posts one arith request per pass way, each carrying the total number of pass ways so the
     * count branch knows when a round is complete. A null or empty passWay posts nothing.
     */
    protected void processPassWays(String passWays) {
        final String[] strings = splitPassWays(passWays);
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                String passWay = strings[i];
                requestArithMax(passWay, strings.length);
            }
        }
    }

    /**
     * Empty hook called after the whole list is cleared and after a single row is removed.
     */
    protected void onSelectionCleared() {
    }

    protected void setContentVisible(boolean initialize) {
        if (initialize) {
            ll_nodata.setVisibility(View.GONE);
            fl_content.setVisibility(View.VISIBLE);
        } else {
            // gameCount is zeroed when the empty view is shown, so a stale count does not survive
            // a cleared list.
            gameCount = 0;
            ll_nodata.setVisibility(View.VISIBLE);
            fl_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackEvent() {
        exitBetPage();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBetPage();
        }
    }

    protected void exitBetPage() {
        // Both the back key and the toolbar back post TASKID_BACK_KEY_DOWN before the activity
        // finishes.
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
        finishActivity();
    }

    /**
     * Serializes the adapter's current list into a TASKID_FOOTBALL_MODIFY_REFRESH event.
     */
    protected void postModifyGames() {
        List<BN_Football_Game_Info> modifiedGames = adapter.getData();
        String gameJson = new Gson().toJson(modifiedGames);
        ET_JC_LotteryDetail_SpecialLogic modifyLogic = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic
                .TASKID_FOOTBALL_MODIFY_REFRESH);
        modifyLogic.jsonContent = gameJson;
        EventBus.getDefault().post(modifyLogic);
    }

    protected void showGameDetail(final BN_Football_Game_Info info) {
        // Details are loaded only for gameTypes other than 2 and 3; for those two, tapping a row
        // does nothing. Request errors are ignored.
        if (gameType != 2 && gameType != 3) {
            Logger.logInfo("issueNo", info.getIssueNo());
            HttpRequests.loadFootballPlayTypes(getActivity(), info.getIssueNo(), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    showAllDialog((BN_Score_Bqc_SP) o);
                }

                protected void showAllDialog(BN_Score_Bqc_SP obj) {
                    FG_Lottery_All_Dialog dg = new FG_Lottery_All_Dialog();
                    // The dialog is created with the loaded play-type odds, the tapped game, a
                    // constant 3 and the current gameType.
                    dg.setArguments(FG_Lottery_All_Dialog.createArgs(obj, info, 3, gameType));
                    dg.show(getChildFragmentManager(), "FG_Lottery_All_Dialog");
                }

                @Override
                protected void _onError(BN_Exception e) {
                }
            }, false, mLifeCycleEvents);
        }
    }

    protected void saveBetCache(PreferenceStore pf, String jsonString) {
        // All three cache methods use the key "FOOTBALL_BET". clearBetCache writes an empty
        // string, which loadBetCache returns and initData treats as nothing cached.
        pf.put("FOOTBALL_BET", jsonString);
    }

    protected void clearBetCache(PreferenceStore ps) {
        ps.put("FOOTBALL_BET", "");
    }

    protected String loadBetCache(PreferenceStore pf) {
        return pf.getString("FOOTBALL_BET", "");
    }

    /**
     * Recomputes the whole bottom bar. Steps: count text, end time (which sorts), pass-way choice,
     * pass-way text, arith requests, zero-combination handling, then the prize request. It returns
     * early once the activity is gone or finishing, because every step uses resources or views.
     */
    protected void refreshBottomBar() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int count = 0;
        if (adapter.getData() != null) {
            count = adapter.getData().size();
        }
        if (count == 0) {
            tv_game_count.setVisibility(View.INVISIBLE);
        } else {
            tv_game_count.setVisibility(View.VISIBLE);
        }
        String gameDesc = getResources().getString(R.string.selected_foot_game_num, count);
        SpannableStringBuilder builder0 = new SpannableStringBuilder(gameDesc);
        // Colours the count digits that sit just before the final character. Example: count 12
        // colours the span from length-3 to length-1, which assumes the resource ends with exactly
        // one character after the number.
        builder0.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                gameDesc.length() - 1 - ((String.valueOf(count)).length()), gameDesc.length() - 1, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        tv_game_count.setText(builder0);

        // refreshEndTime sorts the adapter's list before the pass-way options and prices are
        // derived from it.
        refreshEndTime();

        List<BN_Select_Game> list = buildPassWayList();

        if (refreshGameName) {
            if (list.size() == 0) {
                passWay = "";
            } else {
                // The default is the last option, which is the largest game count. Example:
                // options "1" and "2" pick "2"; when only the "8" entry exists it is picked.
                passWay = list.get(list.size() - 1).getGameName();
            }
        }

        // Resetting here means a false flag preserves passWay for exactly one refresh.
        refreshGameName = true;

        refreshChuanText();

        processPassWays(passWay);

        List<List<BN_Football_Game_Info>> finalGames = new ArrayList<List<BN_Football_Game_Info>>();
        finalGames.add(adapter.getData());
        // The adapter's list is wrapped as the single group expected by countCombinations.
        int minGameCount = countCombinations(finalGames);

        // With no valid combination the count is forced to 0, so both money values become 0 for
        // any multiplier, and the pass-way row is disabled.
        if (minGameCount <= 0) {
            tv_buy_chuan.setText(getResources().getString(R.string.game_count_less));
            int beiCount = Integer.parseInt(etBei.getText().toString());
            gameCount = 0;
            String priceDesc = getResources().getString(R.string.football_price, gameCount, beiCount, gameCount *
                    beiCount * 2);
            unitMoney = gameCount * 2;
            totalMoney = beiCount * gameCount * 2;
            tv_price_num.setText(priceDesc);
            ll_chuan.setEnabled(false);
        } else {
            ll_chuan.setEnabled(true);
        }

        // The prize range is re-requested on every refresh, so it reflects the current games,
        // multiplier and pass ways.
        requestPrizeRange();
    }

    protected int countCombinations(List<List<BN_Football_Game_Info>> finalGames) {
        return LotteryBetUtils.countOtherBetGames(finalGames);
    }

    /**
     * An empty passWay shows the buy_scheme text followed by must_selected, with only the
     * must_selected part coloured. Otherwise the pass-way titles are shown as they are.
     */
    protected void refreshChuanText() {
        if (TextUtils.isEmpty(passWay)) {
            String chuanTxt = getResources().getString(R.string.buy_scheme);
            String colorTxt = getResources().getString(R.string.must_selected);
            SpannableStringBuilder builder = new SpannableStringBuilder(chuanTxt + colorTxt);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), chuanTxt.length(),
                    chuanTxt.length() + colorTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_buy_chuan.setText(builder);
        } else {
            tv_buy_chuan.setText(passWay);
        }
    }

    /**
     * Counts TASKID_FOOTBALL_COUNT events received in the current round. It returns to 0 once it
     * reaches the round's arithCount.
     */
    int arithCounter = 0;

    /**
     * Receives results from dialogs and calculators on the main thread. Each branch updates state
     * and most then call refreshBottomBar so totals and prize follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic logic) {
        if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH) {
            refreshBottomBar();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            int position = logic.position;
            // Removes by the position given in the event, then syncs the empty view, totals and
            // the selection screen through postModifyGames.
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
            onSelectionCleared();
            if (adapter.getData().size() == 0) {
                setContentVisible(false);
            }
            refreshBottomBar();
            postModifyGames();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD) {
            // The incoming bet list becomes the new games list and adapter data; logic.jc_bet must
            // be non-null here.
            games = logic.jc_bet.getBets();
            adapter.setData(games);
            setContentVisible(true);
            refreshBottomBar();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String beiCount = logic.beiCount;
            etBei.setText(beiCount);
            // The new multiplier should keep the current pass way, so the next refresh skips the
            // default-pass-way reset.
            refreshGameName = false;
            refreshBottomBar();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY) {
            setContentVisible(true);
            // After an edit, one game left with no selections is dropped before the list is
            // redrawn and sent back.
            removeEmptyGames();
            adapter.notifyDataSetChanged();
            refreshBottomBar();
            postModifyGames();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_CHUAN) {
            String passWayJson = logic.chuanList;
            List<String> list = new Gson().fromJson(passWayJson, new TypeToken<List<String>>() {
            }.getType());
            String chuan = "";
            for (String str : list) {
                chuan = chuan + str + ",";
            }
            // Joins the chosen titles with commas and drops the final comma. Example: two titles a
            // and b become "a,b". The flag below keeps this choice through the refresh.
            passWay = chuan.substring(0, chuan.length() - 1);
            refreshChuanText();
            refreshGameName = false;
            refreshBottomBar();
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            int count = logic.count;
            int arithCount = logic.arithCount;
            // Sums the counts of all pass ways computed in one round
            if (arithCount > 0) {
                if (arithCounter == 0) {
                    gameCount = 0;
                }
                arithCounter++;
                gameCount += count;

                if (arithCounter == arithCount) {
                    arithCounter = 0;
                }
            }
            // Prices are recomputed on every count event, so when arithCount is 0 the existing
            // gameCount is simply re-priced with the current multiplier.
            int beiCount = Integer.parseInt(etBei.getText().toString());
            String priceDesc = getResources().getString(R.string.football_price, gameCount, beiCount, gameCount *
                    beiCount * 2);
            unitMoney = gameCount * 2;
            totalMoney = beiCount * gameCount * 2;
            tv_price_num.setText(priceDesc);
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND) {
            recommendMsg = logic.recommondMsg;
            recommendType = logic.recommondType;
            String recommondTxt = "";
            if (recommendType == 1) {
                recommondTxt = getResources().getString(R.string.scheme_public_2);
            } else if (recommendType == 2) {
                recommondTxt = getResources().getString(R.string.scheme_secret_2);
            } else if (recommendType == 0) {
                recommondTxt = getResources().getString(R.string.scheme_private);
            }
            tv_recommond.setText(recommondTxt);
        } else if (logic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND_NEW) {
            recommendMsg = logic.recommondMsg;
            recommendType = logic.recommondType;
            String beiCount = logic.beiCount;
            rewardRate = logic.rate;
            // An empty multiplier in the event keeps the current etBei value.
            if (!TextUtils.isEmpty(beiCount)) {
                etBei.setText(beiCount);
            }
            // The refresh runs with refreshGameName true unless it was already false, so passWay
            // may be reset to the default before submitBet reads it.
            refreshBottomBar();
            submitBet();
        }
    }

    /**
     * Drops a game whose selection lists are all empty. lotteryId 1 checks the five football
     * lists; other ids check the sf, rsf, dx and the two sfc lists.
     */
    protected void removeEmptyGames() {
        List<BN_Football_Game_Info> games = adapter.getData();
        for (BN_Football_Game_Info info : games) {
            if (lotteryId == 1) {
                int score = info.getBfList().size();
                int main = info.getSpfList().size();
                int condition = info.getRqspfList().size();
                int bcq = info.getBqcList().size();
                int totalGoals = info.getTotalScore().size();
                if (score == 0 && main == 0 && condition == 0 && bcq == 0 && totalGoals == 0) {
                    // The loop breaks right after removing, since continuing a for-each over a
                    // list changed this way would throw ConcurrentModificationException. Only the
                    // first empty game is removed per call.
                    games.remove(info);
                    break;
                }
            } else {
                int main = info.getSfList().size();
                int condition = info.getRsfList().size();
                int totalGoals = info.getDxList().size();
                int sfcMajorList = info.getSfcMajorList().size();
                int sfcGuestList = info.getSfcGuestList().size();

                if (main == 0 && condition == 0 && totalGoals == 0 && sfcMajorList == 0 && sfcGuestList == 0) {
                    games.remove(info);
                    break;
                }
            }
        }
    }

    // Returns the shared play type id, or 109 when the selections mix play types
    protected int getPlayTypeId(List<BN_Football_Game_Info> finalGames) {
        // Collects 101 to 105 for each game's spf, rqspf, bf, total-goals and bqc selections.
        // Example: two spf-only games give [101, 101] and return 101; one spf and one bf game give
        // [101, 103] and return 109. No selections return 0.
        int playId = 0;
        List<Integer> ids = new ArrayList<Integer>();
        for (BN_Football_Game_Info info : finalGames) {
            List<Integer> totalGoals = info.getTotalScore();
            List<Integer> score = info.getBfList();
            List<Integer> bcqList = info.getBqcList();
            List<Integer> main = info.getSpfList();
            List<Integer> condition = info.getRqspfList();
            if (main.size() > 0) {
                ids.add(101);
            }
            if (condition.size() > 0) {
                ids.add(102);
            }
            if (score.size() > 0) {
                ids.add(103);
            }
            if (totalGoals.size() > 0) {
                ids.add(104);
            }
            if (bcqList.size() > 0) {
                ids.add(105);
            }
        }
        if (ids.size() == 0) {
            playId = 0;
        } else if (ids.size() == 1) {
            playId = ids.get(0);
        } else {
            int id = ids.get(0);
            boolean areAllTheSame = true;
            for (int selectedId : ids) {
                if (selectedId != id) {
                    areAllTheSame = false;
                }
            }
            if (areAllTheSame) {
                playId = ids.get(0);
            } else {
                playId = 109;
            }
        }
        return playId;
    }

    /**
     * Takes the bet label from formatNumberText and the odds value at position index of the
     * comma-separated sp string. Example: sp "a,b,c" with index 1 gives "b".
     * basketball_sfc_major.properties reads index+6 instead.
     */
    protected HM_SP buildSp(String path, String preText, String sp, int index) {
        HM_SP h = new HM_SP();
        h.setBet(LotteryBetUtils.formatNumberText(getActivity(), index, path, preText));
        String[] values = LotteryBetUtils.splitComma(sp);
        if (path.equals("basketball_sfc_major.properties")) {
            String value = values[index + 6];
            h.setValue(value);
        } else {
            String value = values[index];
            h.setValue(value);
        }
        return h;
    }

    /**
     * Builds the prize request: play id, multiplier, pass ways with the chuan_1_1 title mapped to
     * its value, and per game the chosen odds with their max and min. Without a pass way,
     * setPassWay is not called.
     */
    protected HM_Prize buildPrizeRequest() {
        List<HM_Prize_Game> gameList = new ArrayList<HM_Prize_Game>();
        HM_Prize h = new HM_Prize();
        List<BN_Football_Game_Info> finalGames = adapter.getData();
        int playId = getPlayTypeId(finalGames);
        int beishu = Integer.parseInt(etBei.getText().toString());
        String[] passWayList = splitPassWays(passWay);
        if (passWayList != null) {
            for (int i = 0; i < passWayList.length; i++) {
                String pw = passWayList[i];
                if (pw.equals(getResources().getString(R.string.chuan_1_1))) {
                    passWayList[i] = getResources().getString(R.string.chuan_1_1_value);
                }
            }
            // Arrays.asList is backed by passWayList, so the mapped 1_1 value made in the loop
            // above is what gets sent.
            List<String> passWay = Arrays.asList(passWayList);
            h.setPassWay(passWay);
        }
        for (BN_Football_Game_Info info : finalGames) {
            HM_Prize_Game hm_prize_game = new HM_Prize_Game();

            List<Integer> totalGoals = info.getTotalScore();
            List<Integer> score = info.getBfList();
            List<Integer> bcqList = info.getBqcList();
            List<Integer> main = info.getSpfList();
            List<Integer> condition = info.getRqspfList();

            Collections.sort(totalGoals);
            Collections.sort(score);
            Collections.sort(bcqList);
            Collections.sort(main);
            Collections.sort(condition);

            List<HM_SP> sps = new ArrayList<HM_SP>();

            List<Double> maxList = new ArrayList<Double>();

            if (main.size() > 0) {
                for (Integer index : main) {
                    HM_SP h1 = buildSp("spf.properties", "1_", info.getSPSPF(), index);
                    sps.add(h1);

                    // Each chosen odds value must parse as a number; the max and min below come
                    // from these parsed values.
                    Double value = Double.parseDouble(h1.getValue());
                    maxList.add(value);
                }
            }
            if (condition.size() > 0) {
                for (Integer index : condition) {
                    HM_SP h1 = buildSp("spf.properties", "2_", info.getSPRQS(), index);
                    sps.add(h1);

                    Double value = Double.parseDouble(h1.getValue());
                    maxList.add(value);
                }
            }
            if (score.size() > 0) {
                for (Integer index : score) {
                    HM_SP h1 = buildSp("bf.properties", "3_", info.getSPBF(), index);
                    sps.add(h1);

                    Double value = Double.parseDouble(h1.getValue());
                    maxList.add(value);
                }
            }
            if (totalGoals.size() > 0) {
                for (Integer index : totalGoals) {
                    HM_SP h1 = buildSp("zjq.properties", "4_", info.getSPJQS(), index);
                    sps.add(h1);

                    Double value = Double.parseDouble(h1.getValue());
                    maxList.add(value);
                }
            }
            if (bcqList.size() > 0) {
                for (Integer index : bcqList) {
                    HM_SP h1 = buildSp("bqc.properties", "5_", info.getSPBQC(), index);
                    sps.add(h1);

                    Double value = Double.parseDouble(h1.getValue());
                    maxList.add(value);
                }
            }

            // The game name is the concatenation of getWkName and getMNo.
            hm_prize_game.setCname(info.getWkName() + info.getMNo());
            hm_prize_game.setSp(sps);

            if (!maxList.isEmpty()) {
                double max = Collections.max(maxList);
                double min = Collections.min(maxList);
                hm_prize_game.setSpMax(max);
                hm_prize_game.setSpMin(min);
            }
            // The rq value is set only when SPRQS has exactly four comma-separated fields; the
            // fourth field is sent.
            String[] spRqs = LotteryBetUtils.splitComma(info.getSPRQS());
            if (spRqs != null && spRqs.length == 4) {
                hm_prize_game.setRq(spRqs[3]);
            }

            gameList.add(hm_prize_game);
        }
        h.setPlayID(playId);
        h.setMultiple(beishu);
        h.setBetData(gameList);
        return h;
    }

    /**
     * On success, stores the minimum, builds prizeRange as "min~max" (for example 12.5~80.0 from
     * the float values), updates the label and recommendEnabled, and posts the range in
     * TASKID_REFRESH_BOTTOM. On failure it posts "0" in the same event.
     */
    protected void requestPrizeRange() {
        HM_Prize h = buildPrizeRequest();
        HttpRequests.calculatePrize(getActivity(), h, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onPrizeLoaded((BN_Max_Min_Prize) o);
            }

            protected void onPrizeLoaded(BN_Max_Min_Prize bnMaxMinPrize) {
                float max = bnMaxMinPrize.getMaxPrize();
                minPrize = bnMaxMinPrize.getMinPrize();
                prizeRange = minPrize + "~" + max;
                String priceDesc = getResources().getString(R.string.forecast_prize, prizeRange);
                SpannableStringBuilder builder = new SpannableStringBuilder(priceDesc);
                // As with the count text, the coloured span ends one character before the end of
                // the forecast_prize string.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                        priceDesc.length() - 1 - prizeRange.length(), priceDesc.length() - 1, Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                tv_pre_price.setText(builder);

                if (minPrize < totalMoney) {
                    recommendEnabled = false;
                } else {
                    recommendEnabled = canRecommend();
                }

                ET_MasterSetRateSpecailLogic rateLogic = new ET_MasterSetRateSpecailLogic
                        (ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM);
                rateLogic.prize = prizeRange;
                EventBus.getDefault().post(rateLogic);
            }

            @Override
            protected void _onError(BN_Exception e) {
                prizeRange = "0";
                // The failure path updates views only while the fragment is still attached to an
                // activity.
                if (getActivity() != null) {
                    String priceDesc = getResources().getString(R.string.forecast_prize, prizeRange);
                    SpannableStringBuilder builder = new SpannableStringBuilder(priceDesc);
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                            priceDesc.length() - 1 - prizeRange.length(), priceDesc.length() - 1, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_pre_price.setText(builder);

                    ET_MasterSetRateSpecailLogic rateLogic = new ET_MasterSetRateSpecailLogic
                            (ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM);
                    rateLogic.prize = prizeRange;
                    EventBus.getDefault().post(rateLogic);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Example: "a,b" gives ["a", "b"] and "a" gives ["a"]. Null or empty input returns null, which
     * callers treat as no pass way chosen.
     */
    protected String[] splitPassWays(String passWay) {
        String[] strings = null;
        if (!TextUtils.isEmpty(passWay)) {
            if (passWay.contains(",")) {
                strings = passWay.split(",");
            } else {
                strings = new String[1];
                strings[0] = passWay;
            }
        }
        return strings;
    }

    protected void requestArithMax(String passWay, int passWayCount) {
        String rightPassWay = passWay;
        // The chuan_1_1 title is mapped to its value resource before sending, as in
        // buildPrizeRequest.
        if (passWay.equals(getResources().getString(R.string.chuan_1_1))) {
            rightPassWay = getResources().getString(R.string.chuan_1_1_value);
        }

        BN_Lottery_Js data = new BN_Lottery_Js();
        // Both the max-SP and count fields carry the same per-game option counts, and arithCount
        // tells the receiver how many pass ways this round holds.
        data.setArrMaxSP(buildSpCountJson());
        data.setPassType(rightPassWay);
        data.setArithCount(passWayCount);
        data.setArrCount(buildSpCountJson());
        ET_H5_Lottery_Arith_SpecialLogic arithLogic = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic
                .TASKID_ARITH_LOTTERY_MAX_PRIZE);
        arithLogic.setLottery_js(data);
        EventBus.getDefault().post(arithLogic);
    }

    /**
     * Example: a game with two spf options and one bf option contributes 3, giving "[3, ...]".
     * Only the five football lists are counted.
     */
    protected String buildSpCountJson() {
        List<Integer> counts = new ArrayList<Integer>();
        List<BN_Football_Game_Info> data = adapter.getData();
        for (BN_Football_Game_Info info : data) {
            int count = info.getBfList().size() + info.getBqcList().size() + info.getRqspfList().size() + info
                    .getSpfList().size();
            count += info.getTotalScore().size();
            counts.add(count);
        }
        String json = new Gson().toJson(counts);
        return json;
    }

    /**
     * Requires at most 3 games. gameType 2 and 3 need a single pass way that contains the game
     * count when there are 2 or 3 games, or no chuan text when there is one game. gameType 1 also
     * rejects any bf, bqc or total-goals selection. Other gameTypes return false.
     */
    protected boolean canRecommend() {
        boolean canRecommend = false;
        if (adapter.getData().size() <= 3) {
            if (gameType == 3 || gameType == 2) {
                if (!passWay.contains(",")) {
                    if (adapter.getData().size() > 1) {
                        // Example: 3 games with a single pass way whose title contains "3" pass
                        // this check.
                        if (passWay.contains(String.valueOf(adapter.getData().size()))) {
                            canRecommend = true;
                        }
                    } else if (adapter.getData().size() == 1) {
                        if (!passWay.contains(getResources().getString(R.string.chuan))) {
                            canRecommend = true;
                        }
                    } else {
                        // Reached only with zero games, which allows recommendation.
                        canRecommend = true;
                    }
                }
            } else if (gameType == 1) {
                canRecommend = true;
                List<BN_Football_Game_Info> data = adapter.getData();
                for (BN_Football_Game_Info info : data) {
                    List<Integer> bf = info.getBfList();
                    List<Integer> bqc = info.getBqcList();
                    List<Integer> zjq = info.getTotalScore();
                    if (bf.size() > 0 || bqc.size() > 0 || zjq.size() > 0) {
                        canRecommend = false;
                    }
                }

                // With zero games none of these branches applies, so the true value set above
                // stays.
                if (canRecommend) {
                    if (passWay.contains(",")) {
                        canRecommend = false;
                    } else if (adapter.getData().size() > 1) {
                        if (passWay.contains(String.valueOf(adapter.getData().size()))) {
                            canRecommend = true;
                        } else {
                            canRecommend = false;
                        }
                    } else if (adapter.getData().size() == 1) {
                        if (passWay.contains(getResources().getString(R.string.chuan))) {
                            canRecommend = false;
                        } else {
                            canRecommend = true;
                        }
                    }
                }
            }
        }
        return canRecommend;
    }
}
