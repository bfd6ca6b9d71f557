/*
 * Adapts the shared confirm-order screen to five-plus-two bets, with an extra on/off option held
 * in the zhuihao flag. It overrides the base hooks for the adapter, random bets, pricing, the bet
 * cache and the picking screen. The flag is stamped onto each bet when it is created or appended,
 * flipped for all bets at once by onLetouZhuijiaClick, and restored from the first cached bet in
 * showResultHint, so listed bets normally share one value. When set, it passes 3 instead of 2 to
 * the pricing calls and changes the play type IDs in the order JSON built by buildOrderJson.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.bet.adapter.ShuangseBetAdapter2;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FG_LotteryNumberLetouConfirmOrder extends FG_LotteryNumberConfirmOrder {
    /**
     * 是否追号
     */
    protected boolean zhuihao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super must run first so the bound views used below exist; this screen then shows the
        // viewLetouZhuijia row and sets the name that is later written into the order JSON.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.daletou_ball_list));
        viewLetouZhuijia.setVisibility(View.VISIBLE);
        lotteryName = getString(R.string.da_le_tou);
        return contentView;
    }

    @Override
    protected void appendBet(BN_Shuangse_Ball_Bet selectedLottery) {
        // Stamps the screen's current flag on the incoming bet so it matches the bets already
        // listed, then adds it, shows the list and recomputes the totals.
        selectedLottery.setZhuihao(zhuihao);
        addBet(selectedLottery);
        setContentVisible(true);
        refreshTotal();
    }

    @Override
    protected void createAdapter() {
        // This adapter holds the bet list that onLetouZhuijiaClick and buildOrderJson iterate.
        adapter = new ShuangseBetAdapter2(getActivity());
    }

    @Override
    protected BN_Shuangse_Ball_Bet createRandomBet() {
        // Builds one random single bet: randomDistinctNumbers supplies five red and two blue
        // values, which are sorted so they are stored, shown and serialized in ascending order.
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setZhuihao(zhuihao);
        int[] redNums = LotteryBetUtils.randomDistinctNumbers(1, 35, 5);
        int[] blueNums = LotteryBetUtils.randomDistinctNumbers(1, 12, 2);
        Arrays.sort(redNums);
        Arrays.sort(blueNums);

        List<BN_Num> redBalls = new ArrayList<>();
        List<BN_Num> blueBalls = new ArrayList<>();
        for (int i = 0; i < redNums.length; i++) {
            BN_Num selectedLotteryNum = new BN_Num();
            // Marking every ball selected makes countSelected in buildOrderJson count the whole
            // list, the same as the list sizes used in calculateBet.
            selectedLotteryNum.setRedBall(true);
            selectedLotteryNum.setBallNum(LotteryBetUtils.padTwoDigits(redNums[i]));
            selectedLotteryNum.setSelected(true);
            redBalls.add(selectedLotteryNum);
        }

        for (int i = 0; i < blueNums.length; i++) {
            BN_Num selectedLotteryNum = new BN_Num();
            selectedLotteryNum.setRedBall(false);
            selectedLotteryNum.setBallNum(LotteryBetUtils.padTwoDigits(blueNums[i]));
            selectedLotteryNum.setSelected(true);
            blueBalls.add(selectedLotteryNum);
        }

        bet.setRedBalls(redBalls);
        bet.setBlueBalls(blueBalls);
        return bet;
    }

    @Override
    protected BN_LotteryResult calculateBet(BN_Shuangse_Ball_Bet bet) {
        // Chooses the dan-tuo calculation whenever the bet has any red dantuo balls, otherwise the
        // plain five-plus-two one, passing 3 as the last argument when the bet's flag is set and 2
        // otherwise. Counts here are raw list sizes, unlike buildOrderJson, which counts selected
        // balls; for random bets the two agree because all balls are selected.
        List<BN_Num> redBalls = bet.getRedBalls();
        List<BN_Num> redDantuo = bet.getDantuoRedBalls();
        List<BN_Num> blueBalls = bet.getBlueBalls();
        List<BN_Num> blueDantuo = bet.getDantuoBlueBalls();
        if (redDantuo != null && redDantuo.size() > 0) {
            return LotteryBetUtils.calcDanTuoBlueResult(redBalls.size(), redDantuo.size(), blueBalls.size(), blueDantuo.size(), bet.isZhuihao() ? 3 : 2);
        }
        return LotteryBetUtils.calcFivePlusTwoResult(redBalls.size(), blueBalls.size(), bet.isZhuihao() ? 3 : 2);
    }

    /**
     * iv_zhuihao_selected 勾选框
     */
    @Override
    protected void onLetouZhuijiaClick() {
        // The icon is chosen from the old value before the flip: going from off to on sets
        // icon_hook_2, going from on to off sets icon_hook, the same mapping showResultHint uses.
        if (zhuihao) {
            iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
        } else {
            iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
        }
        zhuihao = !zhuihao;
        // 更新底注
        List<BN_Shuangse_Ball_Bet> betList = adapter.getData();
        // Restamps every listed bet with the new flag so calculateBet and buildOrderJson price
        // them all the same way; the adapter refresh and refreshTotal then show the new amounts.
        for (BN_Shuangse_Ball_Bet bet : betList) {
            bet.setZhuihao(zhuihao);
        }
        adapter.notifyDataSetChanged();
        refreshTotal();
    }

    @Override
    protected void saveCachedBets(PreferenceStore store, String bets) {
        // All three cache hooks use the same key, so a change to it must be made in all of them.
        store.put("dalete_bet", bets);
    }

    @Override
    protected void clearCachedBets(PreferenceStore store) {
        // Clearing writes an empty string rather than removing the key, and readCachedBets returns
        // an empty string when the key is missing, so both states read back alike.
        store.put("dalete_bet", "");
    }

    @Override
    protected String readCachedBets(PreferenceStore store) {
        return store.getString("dalete_bet", "");
    }

    @Override
    protected void openBallPage() {
        // A new pick opens FG_DaLeTou with from-page code 2; editing below passes code 3 together
        // with the bet to change.
        Bundle bundle = FG_DaLeTou.createArgsWithFromPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "",
                bundle));
    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = FG_DaLeTou.createArgsWithBet(lotteryId, 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "",
                bundle));
    }

    @Override
    protected void showResultHint(int money, int lotteryCount, String match, String issue) {
        // The highlight ranges assume the formatted hint puts the count right after its first
        // character and the money just before its last. For lotteryCount 12 the first span covers
        // indexes 1 to 3; for money 24 in a hint of length 20 the second covers 17 to 19.
        String hint = getResources().getString(R.string.buy_money_result_hint_2, lotteryCount, money);
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1, String.valueOf(lotteryCount).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 1 - String.valueOf(money).length(), hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(style);
        // When bets were restored from the cache, the flag is taken from the first one and the
        // icon set to match it; with no cached bets the flag keeps its current value.
        if (cachedBets != null && cachedBets.size() > 0) {
            zhuihao = cachedBets.get(0).isZhuihao();
            if (zhuihao) {
                iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
            } else {
                iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
            }
        }
    }

    /**
     * Builds the order JSON from every bet in the adapter. An empty chase field counts as one
     * period, as in getChaseCount.
     */
    @Override
    protected String buildOrderJson() {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(lotteryId);
        lotteryBuy.setIssueID(issueId);
        lotteryBuy.setLotteryName(lotteryName);
        lotteryBuy.setIssueName(issueName);

        // parseInt throws NumberFormatException if the multiple field is empty or not a whole
        // number; the field is read again for the total below.
        lotteryBuy.setMulti(Integer.parseInt(etBei.getText().toString()));
        lotteryBuy.setIsStopWin(0);
        lotteryBuy.setChaseCount(Integer.parseInt(getChaseCount()));
        lotteryBuy.setRecommend(0);
        lotteryBuy.setRecommendMsg("");
        lotteryBuy.setUserCode(TOKEN);

        List<HM_PayNumber> payNumbers = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> normalBets = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> dantuoBets = new ArrayList<>();

        int totalMoney = 0;
        for (BN_Shuangse_Ball_Bet bet : adapter.getData()) {
            // Splits bets by whether they have red dantuo balls, keeping the adapter order inside
            // each group; each non-empty group becomes one HM_PayNumber entry.
            if (bet.getDantuoRedBalls().size() > 0) {
                dantuoBets.add(bet);
            } else {
                normalBets.add(bet);
            }
        }

        if (normalBets.size() > 0) {
            HM_PayNumber payNumber = new HM_PayNumber();
            // The play type comes from the first bet of the group only, which relies on all bets
            // sharing the flag: 403 when set and 401 when not, while the dan-tuo group uses 404
            // and 402.
            if (normalBets.get(0).isZhuihao()) {
                payNumber.setPlayTypeID(403);
            } else {
                payNumber.setPlayTypeID(401);
            }
            String number = "";
            int normalMoney = 0;
            for (BN_Shuangse_Ball_Bet bet : normalBets) {
                List<BN_Num> redBalls = bet.getRedBalls();
                List<BN_Num> blueBalls = bet.getBlueBalls();
                // Each bet's amount comes from the pricing call with selected-ball counts and that
                // bet's own flag, and the group amount is their sum.
                normalMoney += LotteryBetUtils.calcFivePlusTwoResult(LotteryBetUtils.countSelected(redBalls), LotteryBetUtils.countSelected(blueBalls), bet.isZhuihao() ? 3 : 2).getAccountMoney();
                String redNum = "";
                for (BN_Num bn_num : redBalls) {
                    redNum += bn_num.getBallNum() + " ";
                }
                String blueNum = "";
                for (BN_Num bn_num : blueBalls) {
                    blueNum += bn_num.getBallNum() + " ";
                }
                // Reds 01 05 12 20 33 with blues 03 09 give "01 05 12 20 33+03 09;", and further
                // bets are appended after the semicolon.
                number += redNum.trim() + "+" + blueNum.trim() + ";";
            }

            // Drops the trailing semicolon; the group is non-empty here, so number always has at
            // least one character.
            number = number.substring(0, number.length() - 1);

            payNumber.setNumber(number);
            payNumber.setMoney(String.valueOf(normalMoney));
            payNumbers.add(payNumber);
            totalMoney += normalMoney;
        }

        if (dantuoBets.size() > 0) {
            HM_PayNumber payNumber = new HM_PayNumber();
            if (dantuoBets.get(0).isZhuihao()) {
                payNumber.setPlayTypeID(404);
            } else {
                payNumber.setPlayTypeID(402);
            }
            String number = "";
            int dantuoMoney = 0;
            for (BN_Shuangse_Ball_Bet bet : dantuoBets) {
                List<BN_Num> redBalls = bet.getRedBalls();
                List<BN_Num> redDantuoBalls = bet.getDantuoRedBalls();
                List<BN_Num> blueBalls = bet.getBlueBalls();
                List<BN_Num> blueDantuoBalls = bet.getDantuoBlueBalls();
                dantuoMoney += LotteryBetUtils.calcDanTuoBlueResult(LotteryBetUtils.countSelected(redBalls),
                        LotteryBetUtils.countSelected(redDantuoBalls), LotteryBetUtils.countSelected(blueBalls), LotteryBetUtils.countSelected(blueDantuoBalls), bet.isZhuihao() ? 3 : 2).getAccountMoney();
                String redNum = "";
                for (BN_Num bn_num : redBalls) {
                    redNum += bn_num.getBallNum() + " ";
                }
                // Dan reds 01 02 with tuo reds 10 11 12 become "01 02,10 11 12"; with no dan reds
                // the red part starts with the comma.
                redNum = redNum.trim() + ",";
                for (BN_Num bn_num : redDantuoBalls) {
                    redNum += bn_num.getBallNum() + " ";
                }
                String blueNum = "";
                for (BN_Num bn_num : blueBalls) {
                    blueNum += bn_num.getBallNum() + " ";
                }
                // Blue balls get a comma only when there are blue tuo balls and at least one blue
                // dan ball: dan 03 with tuo 07 08 gives "03,07 08", no dan with tuo 03 04 05 gives
                // "03 04 05", and without tuo balls only the plain blues are written.
                if (blueDantuoBalls.size() > 0) {
                    blueNum = blueNum.trim();
                    if (!TextUtils.isEmpty(blueNum)) {
                        blueNum += ",";
                    }
                    for (BN_Num bn_num : blueDantuoBalls) {
                        blueNum += bn_num.getBallNum() + " ";
                    }
                }
                number += redNum.trim() + "+" + blueNum.trim() + ";";
            }


            number = number.substring(0, number.length() - 1);

            payNumber.setNumber(number);
            payNumber.setMoney(String.valueOf(dantuoMoney));
            payNumbers.add(payNumber);
            totalMoney += dantuoMoney;
        }
        lotteryBuy.setNumber(payNumbers);

        // The total is chase periods times the summed bet amounts times the multiple; for example
        // 5 periods, amounts summing to 10 and multiple 2 give "100".
        lotteryBuy.setTotalMoney(String.valueOf(Integer.parseInt(getChaseCount()) * totalMoney * Integer.parseInt(etBei.getText().toString())));

        Gson gson = new Gson();
        return gson.toJson(lotteryBuy);
    }
}
