/*
 * Confirms a Kuai3 order: it takes the basket passed in the fragment arguments, splits each basket
 * into one row per play type with splitBets, lists the rows in a ShuangseAltBetAdapter and totals
 * them through calculateBet. Rows are added or replaced after editing, and random rows follow the
 * play type of the first row. Entered bets are cached in a PreferenceStore under a key chosen by
 * lotteryId and read back on a worker thread in setupViews. buildOrderJson groups the adapter rows
 * by play type into pay numbers and serialises the purchase request with Gson, and the smart-chase
 * page receives that JSON too. The adapter's list is the shared state that every step reads and
 * changes.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_SmartZhuihao_Kuai3;
import com.garrarel.lottery.activity.lottery.bet.adapter.ShuangseAltBetAdapter;
import com.garrarel.lottery.activity.lottery.kuai3.FG_Kuai3;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快三
 */

public class FG_Lottery_Kuai3_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * Flag that starts false, is flipped by onZhuihaoStopClick and is sent as 1 or 0 through
     * setIsStopWin in buildOrderJson.
     */
    private boolean isStopWin = false;

    /**
     * Play type used for random rows. onBetsChanged keeps it equal to the first adapter row's
     * type; with no rows it stays at TYPE_1 or at its last value.
     */
    private int kuai3Type = Kuai3_Enum.KUAI3_TYPE_1.value();

    /**
     * Runs the inherited view setup first, then hides the header and the random-five row and sets
     * the lottery name used later in the order JSON.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.kuai3_list));
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        llRandomFive.setVisibility(View.GONE);

        lotteryName = getResources().getString(R.string.kuai3);
        // The smart-chase row is shown for every app_type resource value except "-2", "-1" and
        // "-3".
        if (!getResources().getString(R.string.app_type).equals("-2")
                && !getResources().getString(R.string.app_type).equals("-1")
                && !getResources().getString(R.string.app_type).equals("-3")) {
            ll_smart_zhuihao.setVisibility(View.VISIBLE);
        } else {
            ll_smart_zhuihao.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 一个篮子可能对应两种玩法，故需拆分
     */
    protected List<BN_Shuangse_Ball_Bet> splitBets(BN_Shuangse_Ball_Bet bet) {
        // One basket can hold two play types in separate lists, and each becomes its own row here.
        // Types 2 and 3 keep type 3 numbers in kuai3_1 and type 2 in kuai3_2. Types 6 and 7 keep
        // type 7 in kuai3_1 plus kuai3_3 and type 6 in kuai3_2. Types 4 and 5 keep type 4 in
        // kuai3_1 and type 5 in kuai3_2. A null bet, or a basket whose lists are all empty, gives
        // an empty list.
        List<BN_Shuangse_Ball_Bet> newBets = new ArrayList<>();
        if (bet != null) {
            if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_2.value()
                    || bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                List<BN_Kuai3_BetNum> type3Bets = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> type2Bets = bet.getKuai3_2();
                // Example: a type 2 basket with kuai3_1 ["222"] and a filled kuai3_2 yields two
                // rows, type 3 first and type 2 second, and each new row holds only its own list.
                if (type3Bets != null && type3Bets.size() > 0) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_3.value());
                    newBet.setKuai3_1(type3Bets);
                    newBets.add(newBet);
                }
                if (type2Bets != null && type2Bets.size() > 0) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_2.value());
                    newBet.setKuai3_2(type2Bets);
                    newBets.add(newBet);
                }
            } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_6.value()
                    || bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                List<BN_Kuai3_BetNum> type7Bets = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> type7Bets_1 = bet.getKuai3_3();
                List<BN_Kuai3_BetNum> type6Bets = bet.getKuai3_2();
                // A type 7 row needs both kuai3_1 and kuai3_3. If only one of them is filled, that
                // half is dropped without notice.
                if (type7Bets != null && type7Bets.size() > 0
                        && type7Bets_1 != null && type7Bets_1.size() > 0) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_7.value());
                    newBet.setKuai3_1(type7Bets);
                    newBet.setKuai3_3(type7Bets_1);
                    newBets.add(newBet);
                }
                if (type6Bets != null && type6Bets.size() > 0) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_6.value());
                    newBet.setKuai3_2(type6Bets);
                    newBets.add(newBet);
                }
            } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_4.value()
                    || bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                List<BN_Kuai3_BetNum> type4Bets = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> type5Bets = bet.getKuai3_2();
                // Type 4 needs at least three numbers, so one or two numbers in kuai3_1 give no
                // type 4 row.
                if (type4Bets != null && type4Bets.size() > 2) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_4.value());
                    newBet.setKuai3_1(type4Bets);
                    newBets.add(newBet);
                }
                if (type5Bets != null && type5Bets.size() > 0) {
                    BN_Shuangse_Ball_Bet newBet = new BN_Shuangse_Ball_Bet();
                    newBet.setKuai3_type(Kuai3_Enum.KUAI3_TYPE_5.value());
                    newBet.setKuai3_2(type5Bets);
                    newBets.add(newBet);
                }
            } else {
                // Every other type passes through as the same object, not a copy.
                newBets.add(bet);
            }
        }
        return newBets;
    }

    /**
     * Reads the arguments before anything else, because the split rows, the multiplier and the
     * cache key all depend on them. Without arguments, no rows are added here.
     */
    @Override
    protected void setupViews() {
        //解析传过来的bet对象
        Bundle args = getArguments();
        if (args != null) {
            bet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = args.getBoolean("haveHistory");
            lotteryId = args.getInt("lotteryId");
            // The multiplier defaults to 1 when the key is absent. The other int keys fall back to
            // 0 through Bundle.getInt.
            multiple = args.getInt("multiple", 1);
            fromPage = args.getInt("fromPage");
            if (bet != null) {
                // bets receives the split rows, so a combined 2/3, 4/5 or 6/7 basket never appears
                // as a single row.
                bets.addAll(splitBets(bet));
            }
        }

        // One rounded drawable instance is shared by both edit fields.
        GradientDrawable gradientDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_11),
                getResources().getColor(R.color.color_12),
                1.0F, 2.0F);
        etBei.setBackgroundDrawable(gradientDrawable);
        etQi.setBackgroundDrawable(gradientDrawable);

        etBei.setText(String.valueOf(multiple));
        AppUtil.moveCursorToEnd(etQi);

        // Every edit of the chase field passes through this watcher. A value starting with "0" is
        // replaced by "1", so "0" and "05" both become "1". Otherwise the stop row is shown, and a
        // count above 50 is cut back to 50 with a hint, so "75" becomes "50".
        etQi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText inside onTextChanged re-enters this watcher, so the nested call sees the
                // replaced text and takes the other branch. refreshTotal then runs in both the
                // nested call and the outer call.
                if (etQi.getText().toString().startsWith("0")) {
                    etQi.setText("1");
                    AppUtil.moveCursorToEnd(etQi);
                } else {
                    onChaseChanged();
                    // Integer.valueOf throws on text it cannot parse, so getChaseCount must return
                    // digits at this point.
                    int zhuijiaCount = Integer.valueOf(getChaseCount());
                    if (zhuijiaCount > 50) {
                        etQi.setText(String.valueOf(50));
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.max_zhuijia_hint, 50));
                        AppUtil.moveCursorToEnd(etQi);
                    }
                }
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires both when the field gains focus and when it loses it, and onQiFocusChanged
        // receives no flag telling which.
        etQi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onQiFocusChanged();
            }
        });

        // The adapter must exist before setAdapter and setData. refreshTotal then totals the rows
        // taken from the arguments.
        createAdapter();
        lvSelectedLottery.setAdapter(adapter);
        adapter.setData(bets);
        refreshTotal();

        // Reads the cached bets off the main thread, and must stay after the arguments are read
        // because the key comes from lotteryId. A non-empty stored string is parsed into
        // cachedBets and message 9 is posted to handler. An empty or missing cache posts nothing.
        // Gson.fromJson throws on malformed JSON, which ends this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferenceStore store = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String json = readCachedBets(store);
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    cachedBets = gson.fromJson(json,
                            new TypeToken<List<BN_Shuangse_Ball_Bet>>() {
                            }.getType());
                    handler.sendEmptyMessage(9);
                }
            }
        }).start();
    }

    /**
     * The split rows go to the top of the list in split order, so the newest basket shows first.
     * For a type 2/3 basket, the type 3 row sits above the type 2 row.
     */
    @Override
    protected void addBet(BN_Shuangse_Ball_Bet newBet) {
        List<BN_Shuangse_Ball_Bet> kuai3Bets = splitBets(newBet);
        adapter.getData().addAll(0, kuai3Bets);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the row at newBet.getPosition() with its split rows, which are inserted at the top
     * rather than at the old position. get runs before remove, so an index outside the list throws
     * before the list changes.
     */
    @Override
    protected void updateBet(BN_Shuangse_Ball_Bet newBet) {
        int index = newBet.getPosition();
        BN_Shuangse_Ball_Bet bet = adapter.getData().get(index);
        List<BN_Shuangse_Ball_Bet> kuai3Bets = splitBets(newBet);
        adapter.getData().remove(index);
        adapter.getData().addAll(0, kuai3Bets);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void createAdapter() {
        adapter = new ShuangseAltBetAdapter(getActivity());
    }

    /**
     * kuai3Type follows the first row. With no rows it keeps its previous value.
     */
    @Override
    protected void onBetsChanged() {
        if (adapter.getData().size() > 0) {
            kuai3Type = adapter.getData().get(0).getKuai3_type();
        }
    }

    /**
     * Builds one random row of the first row's play type and fills the same list that splitBets
     * uses for that type. Types 1, 3, 4 and 8 go in kuai3_1, types 2, 5 and 6 in kuai3_2, and type
     * 7 uses both kuai3_1 and kuai3_3. A type value matched by no branch gives a row with only the
     * type set.
     */
    @Override
    protected BN_Shuangse_Ball_Bet createRandomBet() {
        onBetsChanged();
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setKuai3_type(kuai3Type);
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            bet.setKuai3_1(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            bet.setKuai3_2(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            bet.setKuai3_1(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            bet.setKuai3_1(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            bet.setKuai3_2(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            bet.setKuai3_2(generateBetNums(kuai3Type, false));
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            // The first drawn number picks a pair from this table, and the second is kept as a
            // plain digit. For example, draws 3 and 5 give kuai3_1 ["33"] and kuai3_3 ["5"].
            String[] type7BetStrings = new String[]{"11", "22", "33", "44", "55", "66"};
            int[] betNums = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
            for (int i = 0; i < betNums.length; i++) {
                if (i == 0) {
                    List<BN_Kuai3_BetNum> betNumList = new ArrayList<>();
                    BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                    kuai3Betnum.setSelected(true);
                    kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_7.value());
                    kuai3Betnum.setBetNumContent(type7BetStrings[betNums[i] - 1]);
                    betNumList.add(kuai3Betnum);
                    bet.setKuai3_1(betNumList);
                } else {
                    List<BN_Kuai3_BetNum> betNumList = new ArrayList<>();
                    BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                    kuai3Betnum.setSelected(true);
                    kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_7.value());
                    kuai3Betnum.setBetNumContent(String.valueOf(betNums[i]));
                    betNumList.add(kuai3Betnum);
                    bet.setKuai3_3(betNumList);
                }
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            bet.setKuai3_1(generateBetNums(kuai3Type, false));
        }
        return bet;
    }

    /**
     * Returns freshly built entries, each already selected and tagged with the type. Type 1 gets
     * one number drawn with bounds 3 and 18. Type 3 gets a digit repeated three times, so 4 gives
     * "444". Type 4 gets three single digits, type 6 a table entry such as "44*" for 4, and type 8
     * two single digits. Types 2 and 5 get one entry with fixed text from resources. Type 7, which
     * is built in createRandomBet, and unknown types give an empty list.
     */
    protected List<BN_Kuai3_BetNum> generateBetNums(int kuai3Type, boolean zhuihaoBets) {
        List<BN_Kuai3_BetNum> betNumList = new ArrayList<>();
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int[] type1BetNums;
            type1BetNums = LotteryBetUtils.randomDistinctNumbers(3, 18, 1);
            for (int i = 0; i < type1BetNums.length; i++) {
                BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                kuai3Betnum.setSelected(true);
                kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_1.value());
                kuai3Betnum.setBetNumContent(String.valueOf(type1BetNums[i]));
                betNumList.add(kuai3Betnum);
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
            kuai3Betnum.setSelected(true);
            kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_2.value());
            kuai3Betnum.setBetNumContent(getResources().getString(R.string.kuai3_type_2_content));
            betNumList.add(kuai3Betnum);
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            int[] type3BetsNums = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            for (int i = 0; i < type3BetsNums.length; i++) {
                BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                kuai3Betnum.setSelected(true);
                kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_3.value());
                kuai3Betnum.setBetNumContent(
                        String.valueOf(type3BetsNums[i])
                                + String.valueOf(type3BetsNums[i])
                                + String.valueOf(type3BetsNums[i])
                );
                betNumList.add(kuai3Betnum);
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            int[] type4BetNums;
            type4BetNums = LotteryBetUtils.randomDistinctNumbers(1, 6, 3);
            for (int i = 0; i < type4BetNums.length; i++) {
                BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                kuai3Betnum.setSelected(true);
                kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_4.value());
                kuai3Betnum.setBetNumContent(String.valueOf(type4BetNums[i]));
                betNumList.add(kuai3Betnum);
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
            kuai3Betnum.setSelected(true);
            kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_5.value());
            kuai3Betnum.setBetNumContent(getResources().getString(R.string.kuai3_type_5_content));
            betNumList.add(kuai3Betnum);
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            String[] type6BetStrings = new String[]{"11*", "22*", "33*", "44*", "55*", "66*"};
            int[] type6Nums = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            for (int i = 0; i < type6Nums.length; i++) {
                BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                kuai3Betnum.setSelected(true);
                kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_6.value());
                kuai3Betnum.setBetNumContent(type6BetStrings[type6Nums[i] - 1]);
                betNumList.add(kuai3Betnum);
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int[] type2Nums = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
            for (int i = 0; i < type2Nums.length; i++) {
                BN_Kuai3_BetNum kuai3Betnum = new BN_Kuai3_BetNum();
                kuai3Betnum.setSelected(true);
                kuai3Betnum.setType(Kuai3_Enum.KUAI3_TYPE_8.value());
                kuai3Betnum.setBetNumContent(String.valueOf(type2Nums[i]));
                betNumList.add(kuai3Betnum);
            }
        }
        return betNumList;
    }

    /**
     * Counts the entries that selectKuai3Bets keeps from each list and passes the counts to
     * calcKuai3Result in a per-type order. Types 2 to 5 pass kuai3_1 then kuai3_2. Types 6 and 7
     * pass kuai3_1, then kuai3_3, then kuai3_2. Types 1 and 8 pass only kuai3_1. An unknown type
     * returns null.
     */
    @Override
    protected BN_LotteryResult calculateBet(BN_Shuangse_Ball_Bet bet) {
        List<BN_Kuai3_BetNum> type1Bets = bet.getKuai3_1();
        List<BN_Kuai3_BetNum> type2Bets = bet.getKuai3_2();
        List<BN_Kuai3_BetNum> type7Bets_1 = bet.getKuai3_3();
        int kuai3Type = bet.getKuai3_type();
        BN_LotteryResult result = null;
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int type1Count = LotteryBetUtils.selectKuai3Bets(type1Bets).size();
            result = LotteryBetUtils.calcKuai3Result(kuai3Type, type1Count, 0, 0);
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()
                || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            int type3Count = LotteryBetUtils.selectKuai3Bets(type1Bets).size();
            int type2Count = LotteryBetUtils.selectKuai3Bets(type2Bets).size();
            result = LotteryBetUtils.calcKuai3Result(kuai3Type, type3Count, type2Count, 0);
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()
                || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            int type4Count = LotteryBetUtils.selectKuai3Bets(type1Bets).size();
            int type5Count = LotteryBetUtils.selectKuai3Bets(type2Bets).size();
            result = LotteryBetUtils.calcKuai3Result(kuai3Type, type4Count, type5Count, 0);
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()
                || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            List<BN_Kuai3_BetNum> type7Bets = LotteryBetUtils.selectKuai3Bets(type1Bets);
            List<BN_Kuai3_BetNum> selectedType7Bets_1 = LotteryBetUtils.selectKuai3Bets(type7Bets_1);
            List<BN_Kuai3_BetNum> type6Bets = LotteryBetUtils.selectKuai3Bets(type2Bets);
            result = LotteryBetUtils.calcKuai3Result(kuai3Type, type7Bets.size(), selectedType7Bets_1.size(), type6Bets.size());
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int type2Count = LotteryBetUtils.selectKuai3Bets(type1Bets).size();
            result = LotteryBetUtils.calcKuai3Result(kuai3Type, type2Count, 0, 0);
        }
        return result;
    }

    /**
     * All three cache methods share one key rule and must change together: lotteryId 9 uses
     * "KUAI3_BET", and every other id uses "KUAI3_NEW_BET".
     */
    @Override
    protected void saveCachedBets(PreferenceStore preferenceStore, String newCachedVal) {
        String key = (lotteryId == 9 ? "KUAI3_BET" : "KUAI3_NEW_BET");
        preferenceStore.put(key, newCachedVal);
    }

    /**
     * Clearing writes an empty string, which the isEmpty check in setupViews treats the same as no
     * cache.
     */
    @Override
    protected void clearCachedBets(PreferenceStore preferenceStore) {
        String key = (lotteryId == 9 ? "KUAI3_BET" : "KUAI3_NEW_BET");
        preferenceStore.put(key, "");
    }

    @Override
    protected String readCachedBets(PreferenceStore preferenceStore) {
        String key = (lotteryId == 9 ? "KUAI3_BET" : "KUAI3_NEW_BET");
        return preferenceStore.getString(key, "");
    }

    /**
     * Opens FG_Kuai3 in the container activity with page value 2. editBet passes 3 together with
     * the row.
     */
    @Override
    protected void openBallPage() {
        Bundle args = FG_Kuai3.createArgumentsWithPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", args));
    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet bet) {
        Bundle args = FG_Kuai3.createArgumentsWithBet(lotteryId, 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", args));
    }

    /**
     * The inherited handling runs first, and the back-key task then also calls handleBackPress.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        super.onEventMainThread(event);
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN) {
            handleBackPress();
        }
    }

    /**
     * Any chase change shows the stop row, and nothing in this class hides it again.
     */
    @Override
    protected void onChaseChanged() {
        ll_zhuihao_stop.setVisibility(View.VISIBLE);
    }

    /**
     * The icon is chosen from the value before the flip, so false shows icon_hook_5 and then
     * becomes true.
     */
    @Override
    protected void onZhuihaoStopClick() {
        if (isStopWin) {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_4);
        } else {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_5);
        }
        isStopWin = !isStopWin;
    }

    /**
     * Builds the purchase request. Rows are grouped by play type, and each non-empty group becomes
     * one pay number. An empty chase field counts as one period, as in getChaseCount.
     */
    @Override
    protected String buildOrderJson() {
        HM_LotteryBuy requestContent = new HM_LotteryBuy();
        requestContent.setLotteryID(lotteryId);
        requestContent.setIssueID(issueId);
        requestContent.setLotteryName(lotteryName);
        requestContent.setIssueName(issueName);
        // The multiplier and the chase count are parsed with parseInt, so both must hold digits
        // when this runs.
        requestContent.setMulti(Integer.parseInt(etBei.getText().toString()));
        requestContent.setIsStopWin(isStopWin ? 1 : 0);
        requestContent.setChaseCount(Integer.parseInt(getChaseCount()));
        requestContent.setRecommend(0);
        requestContent.setRecommendMsg("");
        requestContent.setUserCode(TOKEN);

        List<HM_PayNumber> payNumbers = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type1Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type2Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type3Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type4Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type5Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type6Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type7Bets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> kuai3_type8Bets = new ArrayList<>();
        // Buckets the rows by play type. A row whose type matches no branch is left out of the
        // order.
        for (BN_Shuangse_Ball_Bet kuai3Bet : adapter.getData()) {
            if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                kuai3_type1Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_2.value()) {
                kuai3_type2Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                kuai3_type3Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_4.value()) {
                kuai3_type4Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                kuai3_type5Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_6.value()) {
                kuai3_type6Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                kuai3_type7Bets.add(kuai3Bet);
            } else if (kuai3Bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                kuai3_type8Bets.add(kuai3Bet);
            }
        }

        // Holds the sum of the groups' money before the chase count and multiplier are applied.
        int money = 0;

        // The play type ID is lotteryId with a two-digit suffix appended as text, so lotteryId 9
        // and type 1 give "901", parsed to 901. The suffixes are not in type order: type 3 uses
        // 04, type 4 uses 05 and type 5 uses 03. Pay numbers are added in type order 1 to 8,
        // whatever the row order.
        if (kuai3_type1Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type1Bets, Integer.parseInt(lotteryId + "01"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type2Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type2Bets, Integer.parseInt(lotteryId + "02"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type3Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type3Bets, Integer.parseInt(lotteryId + "04"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type4Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type4Bets, Integer.parseInt(lotteryId + "05"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type5Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type5Bets, Integer.parseInt(lotteryId + "03"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type6Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type6Bets, Integer.parseInt(lotteryId + "06"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type7Bets.size() > 0) {
            HM_PayNumber kuai3PayNumber = buildPayNumber(kuai3_type7Bets, Integer.parseInt(lotteryId + "07"));
            payNumbers.add(kuai3PayNumber);
            money += Integer.parseInt(kuai3PayNumber.getMoney());
        }
        if (kuai3_type8Bets.size() > 0) {
            HM_PayNumber ssqDorPayNumber = buildPayNumber(kuai3_type8Bets, Integer.parseInt(lotteryId + "08"));
            payNumbers.add(ssqDorPayNumber);
            money += Integer.parseInt(ssqDorPayNumber.getMoney());
        }
        requestContent.setNumber(payNumbers);
        // The total is chase count × money × multiplier. For example, 3 periods, money 4 and
        // multiplier 2 give "24".
        requestContent.setTotalMoney(String.valueOf(Integer.parseInt(getChaseCount())
                * money * Integer.parseInt(etBei.getText().toString())));

        Gson gson = new Gson();
        return gson.toJson(requestContent);
    }

    /**
     * Joins each row's entries with spaces, ends each row with ";" and drops the last ";", so two
     * type 1 rows "5" and "12" give "5;12". Types 2 and 5 write the fixed text "999" and "789"
     * instead of entries. Type 7 writes its kuai3_1 entries, a comma and its kuai3_3 entries, as
     * in "33,5". The list must be non-empty and every row of a known type. An empty list makes
     * substring fail, and an unknown type leaves result null. buildOrderJson only passes non-empty
     * groups of one known type.
     */
    protected HM_PayNumber buildPayNumber(List<BN_Shuangse_Ball_Bet> kuai3Bets, int playTypeId) {
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setPlayTypeID(playTypeId);
        int money = 0;
        String numberString = "";
        for (BN_Shuangse_Ball_Bet kuai3Bet : kuai3Bets) {
            List<BN_Kuai3_BetNum> type1Bets = kuai3Bet.getKuai3_1();
            List<BN_Kuai3_BetNum> type2Bets = kuai3Bet.getKuai3_2();
            List<BN_Kuai3_BetNum> type7Bets_1 = kuai3Bet.getKuai3_3();
            int kuai3Type = kuai3Bet.getKuai3_type();
            BN_LotteryResult result = null;
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                List<BN_Kuai3_BetNum> selectedBets = LotteryBetUtils.selectKuai3Bets(type1Bets);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, selectedBets.size(), 0);
                for (BN_Kuai3_BetNum betNum : selectedBets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
                int type2Count = LotteryBetUtils.selectKuai3Bets(type2Bets).size();
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, type2Count, 0);
                numberString += "999";
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                List<BN_Kuai3_BetNum> selectedBets = LotteryBetUtils.selectKuai3Bets(type1Bets);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, selectedBets.size(), 0);
                for (BN_Kuai3_BetNum betNum : selectedBets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
                List<BN_Kuai3_BetNum> selectedBets = LotteryBetUtils.selectKuai3Bets(type1Bets);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, selectedBets.size(), 0);
                for (BN_Kuai3_BetNum betNum : selectedBets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                int type5Count = LotteryBetUtils.selectKuai3Bets(type2Bets).size();
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, type5Count, 0);
                numberString += "789";
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
                List<BN_Kuai3_BetNum> selectedBets = LotteryBetUtils.selectKuai3Bets(type2Bets);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, selectedBets.size(), 0);
                for (BN_Kuai3_BetNum betNum : selectedBets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                List<BN_Kuai3_BetNum> type7Bets = LotteryBetUtils.selectKuai3Bets(type1Bets);
                List<BN_Kuai3_BetNum> selectedType7Bets_1 = LotteryBetUtils.selectKuai3Bets(type7Bets_1);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, type7Bets.size(), selectedType7Bets_1.size());
                for (BN_Kuai3_BetNum betNum : type7Bets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
                numberString = numberString.trim() + ",";
                for (BN_Kuai3_BetNum betNum : selectedType7Bets_1) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                List<BN_Kuai3_BetNum> selectedBets = LotteryBetUtils.selectKuai3Bets(type1Bets);
                result = LotteryBetUtils.calcKuai3ResultLite(kuai3Type, selectedBets.size(), 0);
                for (BN_Kuai3_BetNum betNum : selectedBets) {
                    numberString += betNum.getBetNumContent() + " ";
                }
            }
            // Trimming here only removes the trailing space of the latest row, since earlier rows
            // already end with ";".
            numberString = numberString.trim();
            numberString += ";";
            // Money is the sum over all rows of the account money that calcKuai3ResultLite
            // computes from the counts for each row.
            money += result.getAccountMoney();
        }

        payNumber.setNumber(numberString.substring(0, numberString.length() - 1).trim());
        payNumber.setMoney(String.valueOf(money));
        return payNumber;
    }

    /**
     * Smart chase needs exactly one row: more than one shows a hint, and none does nothing. That
     * row must pass isTooManyForZhuihao before its order JSON is built and handed to
     * FG_SmartZhuihao_Kuai3. For type 1, the first kuai3_1 entry is also parsed as an int and
     * passed along; otherwise 0 is passed.
     */
    @Override
    protected void onSmartZhuihaoClick() {
        if (adapter.getData().size() > 0) {
            if (adapter.getData().size() > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
            } else {
                BN_Shuangse_Ball_Bet bet = adapter.getData().get(0);
                if (!isTooManyForZhuihao(bet)) {
                    kuai3Type = bet.getKuai3_type();
                    String betContent = buildOrderJson();
                    Log.i("requestContent", betContent);
                    Bundle fgArgs = FG_SmartZhuihao_Kuai3.createKuai3Arguments(lotteryId, kuai3Type, betContent,
                            (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value() ? Integer.parseInt(bet.getKuai3_1().get(0).getBetNumContent()) : 0));
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SmartZhuihao_Kuai3.class.getName(), "", fgArgs));
                }
            }
        }
    }

    /**
     * Applies per-type count limits for smart chase, counting all entries in each list rather than
     * only selected ones. Types 1 and 3 allow one kuai3_1 entry, type 4 allows three and type 8
     * allows two. Type 6 allows one kuai3_2 entry, and type 7 allows one entry in each of kuai3_1
     * and kuai3_3. Types 2 and 5 have no limit. On a breach it shows the hint and returns true.
     * All three lists are sized before the type check, so each must be non-null.
     */
    protected boolean isTooManyForZhuihao(BN_Shuangse_Ball_Bet bet) {
        int kuai3Type1Count = bet.getKuai3_1().size();
        int kuai3Type2Count = bet.getKuai3_2().size();
        int kuai3Type3Count = bet.getKuai3_3().size();
        int kuai3Type = bet.getKuai3_type();
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            if (kuai3Type1Count > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            if (kuai3Type1Count > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            if (kuai3Type1Count > 3) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            if (kuai3Type2Count > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            if (kuai3Type1Count > 1 || kuai3Type3Count > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            if (kuai3Type1Count > 2) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        }
        return false;
    }

}
