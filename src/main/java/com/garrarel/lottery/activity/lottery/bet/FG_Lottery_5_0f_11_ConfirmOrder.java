/*
 * Builds and prices the bets on a 5-of-11 order confirmation screen, keeps them in preferences,
 * and turns them into a JSON buy order. The base class calls into it through the overridden hooks,
 * and the adapter's data list is the bet list that every method reads. Two fields are shared:
 * xuan5Type follows the first bet's play type and is used for random bets and smart chase, and
 * stopWin is flipped by the stop row and sent in the order. buildOrderJson sorts bets into groups
 * by type, turns each non-empty group into one HM_PayNumber through one of three builders, and
 * adds up their money. The smart chase path checks for a single bet, applies checkBetLimit, and
 * only then builds the JSON and opens FG_SmartZhuihao.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11;
import com.garrarel.lottery.activity.lottery.FG_SmartZhuihao;
import com.garrarel.lottery.activity.lottery.bet.adapter.ShuangseBetAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_5_0f_11_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * Starts at type 1, so a random bet added to an empty list uses type 1. onBetsChanged and
     * onSmartZhuihaoClick overwrite it from the first bet.
     */
    private int xuan5Type = Xuan5_of_11_Enum.XUAN_5_OF_11_1.value();
    /**
     * Sent in the order as isStopWin 1 or 0. It starts true only when app_type is "-1", and each
     * tap in onZhuihaoStopClick flips it.
     */
    private boolean stopWin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must be built first, because the inherited widgets used below are only set
        // up by the super call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.xuan_5_of_11_list));
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        llRandomFive.setVisibility(View.GONE);
        lotteryName = getResources().getString(R.string.xuan_5_of_11);

        // When app_type is "-1", stop-on-win starts on, shown with icon_hook_5. onZhuihaoStopClick
        // pairs the same icon with true.
        if (getResources().getString(R.string.app_type).equals("-1")) {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_5);
            stopWin = true;
        }

        // The smart chase row is hidden for app_type "-2", "-1" and "-3" and shown for any other
        // value.
        if (getResources().getString(R.string.app_type).equals("-2") ||
                getResources().getString(R.string.app_type).equals("-1") || getResources().getString(R.string.app_type).equals("-3")) {
            ll_smart_zhuihao.setVisibility(View.GONE);
        } else {
            ll_smart_zhuihao.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    protected void createAdapter() {
        // The data list of this adapter is the bet list used for random bets, pricing, order
        // building and smart chase.
        adapter = new ShuangseBetAdapter(getActivity());
    }

    @Override
    protected void onBetsChanged() {
        // Only the first bet sets the type. With bets of types [9, 1], xuan5Type becomes 9. With
        // an empty list the previous value is kept.
        if (adapter.getData().size() > 0) {
            BN_Shuangse_Ball_Bet bet = adapter.getData().get(0);
            xuan5Type = bet.getXuan_5_of_11_type();
        }
    }

    @Override
    protected BN_Shuangse_Ball_Bet createRandomBet() {
        // Refreshes xuan5Type first, so a random bet copies the first bet's type. With no bets it
        // keeps the last value, which starts as type 1.
        onBetsChanged();
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setXuan_5_of_11_type(xuan5Type);
        // For types 1 to 7 the type's own value is passed straight to randomBalls as the number of
        // balls to draw.
        if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            bet.setXuan_5_of_11_1(randomBalls(xuan5Type));
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            // Types 8, 10 and 12 draw a fixed 1, 2 and 3 balls into list 1. calculateBet uses
            // these same counts as k.
            bet.setXuan_5_of_11_1(randomBalls(1));
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            bet.setXuan_5_of_11_1(randomBalls(2));
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            // Draws two distinct numbers and puts one in each list, so the two positions never
            // share a number. A draw of {7, 3} puts 7 in list 1 and 3 in list 2. These one-ball
            // lists are not sorted.
            int[] ballIndexArray = LotteryBetUtils.randomDistinctNumbers(1, 11, 2);
            for (int i = 0; i < ballIndexArray.length; i++) {
                List<BN_Num> list = new ArrayList<>();
                BN_Num num = new BN_Num();
                num.setRedBall(true);
                num.setBallNum(LotteryBetUtils.padTwoDigits(ballIndexArray[i]));
                num.setSelected(true);
                list.add(num);
                if (i == 0) {
                    bet.setXuan_5_of_11_1(list);
                } else {
                    bet.setXuan_5_of_11_2(list);
                }
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            // Works like type 9 but with three distinct numbers spread over lists 1, 2 and 3, in
            // the order drawn.
            int[] ballIndexArray = LotteryBetUtils.randomDistinctNumbers(1, 11, 3);
            for (int i = 0; i < ballIndexArray.length; i++) {
                List<BN_Num> list = new ArrayList<>();
                BN_Num num = new BN_Num();
                num.setRedBall(true);
                num.setBallNum(LotteryBetUtils.padTwoDigits(ballIndexArray[i]));
                num.setSelected(true);
                list.add(num);
                if (i == 0) {
                    bet.setXuan_5_of_11_1(list);
                } else if (i == 1) {
                    bet.setXuan_5_of_11_2(list);
                } else {
                    bet.setXuan_5_of_11_3(list);
                }
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            bet.setXuan_5_of_11_1(randomBalls(3));
        }
        // A type that none of the branches matches returns a bet with only its type set and no
        // balls.
        return bet;
    }

    /**
     * This draws selectCount numbers through LotteryBetUtils.randomDistinctNumbers with bounds 1 and 11.
     * Each number is marked red and selected, so it shows like a user pick.
     */
    protected List<BN_Num> randomBalls(int selectCount) {
        int[] ballIndexArray = LotteryBetUtils.randomDistinctNumbers(1, 11, selectCount);
        List<BN_Num> list = new ArrayList<>();
        for (int i = 0; i < ballIndexArray.length; i++) {
            BN_Num num = new BN_Num();
            num.setRedBall(true);
            num.setBallNum(LotteryBetUtils.padTwoDigits(ballIndexArray[i]));
            num.setSelected(true);
            list.add(num);
        }
        // Collections.sort needs BN_Num to be Comparable, and the order comes from its compareTo.
        // The number strings later built from list 1 follow this order.
        Collections.sort(list);
        return list;
    }

    @Override
    protected BN_LotteryResult calculateBet(BN_Shuangse_Ball_Bet bet) {
        // Stays null if the type matches no branch, so callers get null for an unknown type.
        BN_LotteryResult result = null;
        List<BN_Num> xuan5_1 = bet.getXuan_5_of_11_1();
        List<BN_Num> xuan5_2 = bet.getXuan_5_of_11_2();
        List<BN_Num> xuan5_3 = bet.getXuan_5_of_11_3();
        int xuan5_of_11_type = bet.getXuan_5_of_11_type();
        if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value() ||
                xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            // Types 1 to 7 call the n-choose-k pricing with the count of selected balls in list 1
            // as n and the type value as k. Every pricing call in this class passes the same final
            // argument, 2.
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(xuan5_1), xuan5_of_11_type, 2);
        } else if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            // The fixed k values 1, 2 and 3 for types 8, 10 and 12 match the ball counts drawn in
            // createRandomBet and passed by buildOrderJson.
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(xuan5_1), 1, 2);
        } else if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(xuan5_1), 2, 2);
        } else if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(xuan5_1), 3, 2);
        } else if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            // Type 9 is priced from the selected counts of two lists, and type 11 below from
            // three. The same helpers are used again in buildSplitPayNumber and
            // buildTripleSplitPayNumber.
            result = LotteryBetUtils.calcDoubleProductResult(LotteryBetUtils.countSelected(xuan5_1), LotteryBetUtils.countSelected(xuan5_2), 2);
        } else if (xuan5_of_11_type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            result = LotteryBetUtils.calcThreeProductResult(LotteryBetUtils.countSelected(xuan5_1), LotteryBetUtils.countSelected(xuan5_2), LotteryBetUtils.countSelected(xuan5_3), 2);
        }
        return result;
    }

    @Override
    protected void saveCachedBets(PreferenceStore prefs, String json) {
        // saveCachedBets, clearCachedBets and readCachedBets all use this one key, so renaming it
        // in only one place breaks the cache.
        prefs.put("XUAN_5_OF_11_BET", json);
    }

    @Override
    protected void clearCachedBets(PreferenceStore prefs) {
        prefs.put("XUAN_5_OF_11_BET", "");
    }

    @Override
    protected String readCachedBets(PreferenceStore prefs) {
        // A cleared cache and a never-saved cache both read back as the empty string, so callers
        // cannot tell them apart.
        return prefs.getString("XUAN_5_OF_11_BET", "");
    }

    @Override
    protected void openBallPage() {
        // Opens the ball picker with from-page value 2. editBet opens the same picker with value 3
        // and passes the bet.
        Bundle args = FG_DaLeTou.createArgsWithFromPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", args));
    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet bet) {
        Bundle args = FG_Lottery_5_of_11.newArgsWithBet(lotteryId, 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", args));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        // The base handling runs first. Only the back-key task then adds handleBackPress.
        super.onEventMainThread(event);
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN) {
            handleBackPress();
        }
    }

    @Override
    protected void onChaseChanged() {
        // Every chase change shows the stop-on-win row, whatever the new chase count is.
        ll_zhuihao_stop.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onZhuihaoStopClick() {
        // Picks the icon for the state the flag is about to take. false switches to icon_hook_5
        // and then to true, which matches onCreateView.
        if (!stopWin) {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_5);
        } else {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_4);
        }
        stopWin = !stopWin;
    }

    @Override
    protected String buildOrderJson() {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(lotteryId);
        lotteryBuy.setIssueID(issueId);
        lotteryBuy.setLotteryName(lotteryName);
        lotteryBuy.setIssueName(issueName);
        // Integer.parseInt throws NumberFormatException if the multiple field is empty or not a
        // number, so it must hold an integer before an order is built.
        lotteryBuy.setMulti(Integer.parseInt(etBei.getText().toString()));

        lotteryBuy.setIsStopWin(stopWin ? 1 : 0);
        // The chase count string must also parse as an int. It is parsed here and again for the
        // total.
        lotteryBuy.setChaseCount(Integer.parseInt(getChaseCount()));
        lotteryBuy.setRecommend(0);
        lotteryBuy.setRecommendMsg("");
        lotteryBuy.setUserCode(TOKEN);

        List<HM_PayNumber> payNumberList = new ArrayList<>();

        // process bets
        List<BN_Shuangse_Ball_Bet> xuan5_1_5List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_3_3List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_2_5List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_2_4List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_2_3List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_5List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_4List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_3List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> xuan5_2List = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> psQuanSplitList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> pqQuanSplitList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> pqQuanTripleSplitList = new ArrayList<>();
        // Each bet goes into exactly one group by its type. A bet whose type matches no branch is
        // left out of the order and adds no money.
        for (BN_Shuangse_Ball_Bet bet : adapter.getData()) {
            if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
                xuan5_2List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
                xuan5_3List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
                xuan5_4List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
                xuan5_5List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
                xuan5_2_3List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
                xuan5_2_4List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
                xuan5_2_5List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
                xuan5_1_5List.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
                psQuanSplitList.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
                pqQuanSplitList.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                pqQuanTripleSplitList.add(bet);
            } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
                xuan5_3_3List.add(bet);
            }
        }

        // totalMoney is the per-issue sum of the groups' money, before the issue count and
        // multiple are applied.
        int totalMoney = 0;
        if (xuan5_2List.size() > 0) {
            // The play type ID is made by appending a two-digit suffix to lotteryId as a string
            // and parsing the result. A lotteryId of "21" gives 2102. If the joined digits go past
            // the int range, parseInt throws.
            HM_PayNumber payNumber = buildPayNumber(xuan5_2List, Integer.parseInt(lotteryId + "02"));
            payNumberList.add(payNumber);
            // The money string set by the builder is parsed back to an int, so the builder must
            // write a plain integer.
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_3List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_3List, Integer.parseInt(lotteryId + "03"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_4List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_4List, Integer.parseInt(lotteryId + "04"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_5List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_5List, Integer.parseInt(lotteryId + "05"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        // Types 5, 6 and 7 map to suffixes 06, 07 and 08, one more than types 1 to 4 shifted.
        // Entries are added to payNumberList in the order of these checks, not in type order.
        if (xuan5_2_3List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_2_3List, Integer.parseInt(lotteryId + "06"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_2_4List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_2_4List, Integer.parseInt(lotteryId + "07"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_2_5List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_2_5List, Integer.parseInt(lotteryId + "08"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_1_5List.size() > 0) {
            // Types 8, 10 and 12 pass a fixed k of 1, 2 and 3 so their price matches calculateBet.
            // Types 1 to 7 use the default 0, which falls back to each bet's own type.
            HM_PayNumber payNumber = buildPayNumber(xuan5_1_5List, Integer.parseInt(lotteryId + "01"), 1);
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (pqQuanSplitList.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(pqQuanSplitList, Integer.parseInt(lotteryId + "11"), 2);
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (xuan5_3_3List.size() > 0) {
            HM_PayNumber payNumber = buildPayNumber(xuan5_3_3List, Integer.parseInt(lotteryId + "12"), 3);
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (psQuanSplitList.size() > 0) {
            // The multi-list types 9 and 11 use their own builders and get suffixes 09 and 10,
            // while type 10 above gets 11.
            HM_PayNumber payNumber = buildSplitPayNumber(psQuanSplitList, Integer.parseInt(lotteryId + "09"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }
        if (pqQuanTripleSplitList.size() > 0) {
            HM_PayNumber payNumber = buildTripleSplitPayNumber(pqQuanTripleSplitList, Integer.parseInt(lotteryId + "10"));
            payNumberList.add(payNumber);
            totalMoney += Integer.parseInt(payNumber.getMoney());
        }

        // multiple number with times to cost result
        lotteryBuy.setNumber(payNumberList);
        // The order total is the per-issue sum of all groups times the issue count (etQi) times
        // the multiple (etBei). For example, 4 per issue, 3 issues and multiple 2 give 24. An empty
        // chase field counts as one issue.
        lotteryBuy.setTotalMoney(String.valueOf(totalMoney * Integer.parseInt(getChaseCount()) * Integer.parseInt(etBei.getText().toString())));

        // Gson serializes the whole HM_LotteryBuy, including the pay number list built above.
        return new Gson().toJson(lotteryBuy);
    }

    protected HM_PayNumber buildPayNumber(List<BN_Shuangse_Ball_Bet> list, int payType) {
        // playType 0 means each bet's own type is used as k when pricing.
        return buildPayNumber(list, payType, 0);
    }

    /**
     * The list must not be empty: with no bets numberStr stays empty and substring(0, -1) throws.
     * buildOrderJson only calls this for non-empty groups.
     */
    protected HM_PayNumber buildPayNumber(List<BN_Shuangse_Ball_Bet> list, int payType, int playType) {
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setPlayTypeID(payType);
        String numberStr = "";
        int moneyCombined = 0;
        for (BN_Shuangse_Ball_Bet bet : list) {
            List<BN_Num> xuan5List = bet.getXuan_5_of_11_1();
            // The money counts only selected balls through countSelected, while the number string
            // below writes every ball in list 1.
            moneyCombined += LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(xuan5List), playType == 0 ? bet.getXuan_5_of_11_type() : playType, 2).getAccountMoney();

            String redStr = "";
            for (BN_Num num : xuan5List) {
                redStr += num.getBallNum() + " ";
            }
            redStr = redStr.trim();

            // Balls are joined by spaces and bets by ";". Bets [01 03] and [05 07 09] become "01
            // 03;05 07 09".
            numberStr += redStr + ";";
        }
        // Removes the trailing ";" added after the last bet.
        numberStr = numberStr.substring(0, numberStr.length() - 1);
        payNumber.setNumber(numberStr);
        payNumber.setMoney(String.valueOf(moneyCombined));
        return payNumber;
    }

    /**
     * Needs a non-empty list for the same substring reason as buildPayNumber. Each bet's money is
     * the two-list product pricing used for type 9 in calculateBet.
     */
    protected HM_PayNumber buildSplitPayNumber(List<BN_Shuangse_Ball_Bet> list, int psQuanPlayType) {
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setPlayTypeID(psQuanPlayType);
        String numberStr = "";
        int moneyCombined = 0;
        for (BN_Shuangse_Ball_Bet bet : list) {
            List<BN_Num> dantuo1List = bet.getXuan_5_of_11_1();
            List<BN_Num> dantuo2List = bet.getXuan_5_of_11_2();
            moneyCombined += LotteryBetUtils.calcDoubleProductResult(LotteryBetUtils.countSelected(dantuo1List), LotteryBetUtils.countSelected(dantuo2List), 2).getAccountMoney();

            String dantuo1Str = "";
            for (BN_Num num : dantuo1List) {
                dantuo1Str += num.getBallNum() + " ";
            }
            dantuo1Str = dantuo1Str.trim();

            String dantuo2Str = "";
            for (BN_Num num : dantuo2List) {
                dantuo2Str += num.getBallNum() + " ";
            }
            dantuo2Str = dantuo2Str.trim();

            // The two lists are joined with "|" and bets with ";". Bets ([01], [05]) and ([02],
            // [07]) become "01|05;02|07".
            numberStr += dantuo1Str + "|" + dantuo2Str + ";";
        }
        numberStr = numberStr.substring(0, numberStr.length() - 1);
        payNumber.setNumber(numberStr);
        payNumber.setMoney(String.valueOf(moneyCombined));
        return payNumber;
    }

    /**
     * Works like buildSplitPayNumber with a third list. Each bet is written as "a|b|c" and bets
     * are joined with ";". The list must not be empty.
     */
    protected HM_PayNumber buildTripleSplitPayNumber(List<BN_Shuangse_Ball_Bet> list, int pqQuanTripleSplitPlayType) {
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setPlayTypeID(pqQuanTripleSplitPlayType);
        String numberStr = "";
        int moneyCombined = 0;
        for (BN_Shuangse_Ball_Bet bet : list) {
            List<BN_Num> dantuo1List = bet.getXuan_5_of_11_1();
            List<BN_Num> dantuo2List = bet.getXuan_5_of_11_2();
            List<BN_Num> dantuo3List = bet.getXuan_5_of_11_3();
            // Uses the same three-list pricing as type 11 in calculateBet, so the order money and
            // the on-screen price agree.
            moneyCombined += LotteryBetUtils.calcThreeProductResult(LotteryBetUtils.countSelected(dantuo1List), LotteryBetUtils.countSelected(dantuo2List), LotteryBetUtils.countSelected(dantuo3List), 2).getAccountMoney();

            String dantuo1Str = "";
            for (BN_Num num : dantuo1List) {
                dantuo1Str += num.getBallNum() + " ";
            }
            dantuo1Str = dantuo1Str.trim();

            String dantuo2Str = "";
            for (BN_Num num : dantuo2List) {
                dantuo2Str += num.getBallNum() + " ";
            }
            dantuo2Str = dantuo2Str.trim();

            String dantuo3Str = "";
            for (BN_Num num : dantuo3List) {
                dantuo3Str += num.getBallNum() + " ";
            }
            dantuo3Str = dantuo3Str.trim();

            numberStr += dantuo1Str + "|" + dantuo2Str + "|" + dantuo3Str + ";";
        }
        numberStr = numberStr.substring(0, numberStr.length() - 1);
        payNumber.setNumber(numberStr);
        payNumber.setMoney(String.valueOf(moneyCombined));
        return payNumber;
    }

    @Override
    protected void onSmartZhuihaoClick() {
        // An empty list does nothing. More than one bet shows hint 1 and stops, because smart
        // chase takes exactly one bet.
        if (adapter.getData().size() > 0) {
            if (adapter.getData().size() > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return;
            }
            // The cast works because createAdapter always creates a ShuangseBetAdapter.
            BN_Shuangse_Ball_Bet bet = ((ShuangseBetAdapter) adapter).getData().get(0);
            // checkBetLimit shows its own toast, so this method only returns when the check fails.
            if (checkBetLimit(bet))
                return;

            // Sets the field from the single bet before building the JSON, so the type passed to
            // FG_SmartZhuihao matches that bet.
            xuan5Type = bet.getXuan_5_of_11_type();
            // The full order JSON is sent, including the multiple, chase count and stopWin from
            // this screen.
            String orderJson = buildOrderJson();
            Bundle args = FG_SmartZhuihao.createArguments(lotteryId, xuan5Type, orderJson);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SmartZhuihao.class.getName(), "", args));
        }
    }

    /**
     * Returns true and shows hint 1 when the bet has more balls than smart chase allows for its
     * type. Types 1 to 7 allow at most 2 to 8 balls in list 1 in turn. Types 8, 10 and 12 allow 1,
     * 2 and 3, the same counts createRandomBet draws. Types 9 and 11 allow at most one ball per
     * list.
     */
    protected boolean checkBetLimit(BN_Shuangse_Ball_Bet bet) {
        // Uses size(), so unselected entries count too. All three lists are read for every type,
        // so lists 2 and 3 must be non-null even for single-list types.
        int dantuo1Size = bet.getXuan_5_of_11_1().size();
        int dantuo2Size = bet.getXuan_5_of_11_2().size();
        int shezhiSize = bet.getXuan_5_of_11_3().size();
        // This local variable hides the field of the same name, so the check never changes the
        // screen's stored type.
        int xuan5Type = bet.getXuan_5_of_11_type();
        if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
            if (dantuo1Size > 2) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
            if (dantuo1Size > 3) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
            if (dantuo1Size > 4) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
            if (dantuo1Size > 5) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
            if (dantuo1Size > 6) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
            if (dantuo1Size > 7) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            if (dantuo1Size > 8) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            if (dantuo1Size > 1) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            // For types 9 and 11, lists 2 and 3 are checked along with list 1.
            if (!(dantuo1Size <= 1 && dantuo2Size <= 1)) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            if (!(dantuo1Size <= 1 && dantuo2Size <= 1 && shezhiSize <= 1)) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            if (dantuo1Size > 2) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (xuan5Type == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            if (dantuo1Size > 3) {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        }
        // A bet within its limit passes here, and so does a type no branch matches.
        return false;
    }

}
