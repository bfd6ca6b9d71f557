/*
 * Confirm page for Fucai 3D bets, plugged into a shared number confirm flow by overriding its
 * hooks. Each bet has a type: type 0 holds three per-position digit lists, and types 1 and 2 hold
 * one list in the first slot. Random bets follow the type of the first listed bet, prices come
 * from LotteryBetUtils from list sizes alone, and cached bets live under their own preference key.
 * buildOrderJson groups the listed bets by type into one pay entry per group, multiplies the
 * summed money by chase count and multiple, and serializes the order with Gson.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.bet.adapter.ShuangseNumBetAdapter;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FG_Lottery_Fucai_3D_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * Type for new random bets; it starts at 0 and onBetsChanged refreshes it from the first
     * listed bet.
     */
    private int fucaiType = 0;

    /**
     * Sent as the play type id of the matching pay group in buildOrderJson; protected and
     * non-final so a subclass can assign other ids.
     */
    protected int playTypeIdThreeDigit = 501;   //3位数

    protected int playTypeIdTwoDigit = 502;   //2位数

    protected int playTypeIdOneDigit = 503;   //1位数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the parent builds the view, so this title replaces the parent's.
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.fucai_3d_list));

        llRandomFive.setVisibility(View.GONE);
        // buildOrderJson sends this lotteryName in the order.
        lotteryName = getResources().getString(R.string.notification_hint_4);

        return v;
    }

    @Override
    protected void createAdapter() {
        adapter = new ShuangseNumBetAdapter(getActivity());
    }

    @Override
    protected void onBetsChanged() {
        // An empty list leaves fucaiType unchanged, so after all bets are removed, random bets
        // keep the last type seen.
        if(adapter.getData().size() > 0){
            BN_Shuangse_Ball_Bet mBet = adapter.getData().get(0);
            fucaiType = mBet.getFucai_3D_type();
        }
    }

    @Override
    protected BN_Shuangse_Ball_Bet createRandomBet() {
        // The type is refreshed first so the random bet matches the top bet of the current list.
        onBetsChanged();

        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setFucai_3D_type(fucaiType);
        if(fucaiType == 0){ //3位复式
            // Type 0 draws one number between 0 and 9 for each of the three positions.
            int[] threeDigitOne = LotteryBetUtils.randomDistinctNumbers(0, 9, 1);
            int[] threeDigitTwo = LotteryBetUtils.randomDistinctNumbers(0, 9, 1);
            int[] threeDigitThree = LotteryBetUtils.randomDistinctNumbers(0, 9, 1);

            List<BN_Num> one = new ArrayList<>();
            List<BN_Num> two = new ArrayList<>();
            List<BN_Num> three = new ArrayList<>();

            for (int i = 0; i < threeDigitOne.length; i++) {
                BN_Num number = new BN_Num();

                number.setRedBall(true);
                number.setBallNum(String.valueOf(threeDigitOne[i]));
                number.setSelected(true);
                one.add(number);
            }
            for (int i = 0; i < threeDigitTwo.length; i++) {
                BN_Num number = new BN_Num();

                number.setRedBall(true);
                number.setBallNum(String.valueOf(threeDigitTwo[i]));
                number.setSelected(true);
                two.add(number);
            }
            for (int i = 0; i < threeDigitThree.length; i++) {
                BN_Num number = new BN_Num();

                number.setRedBall(true);
                number.setBallNum(String.valueOf(threeDigitThree[i]));
                number.setSelected(true);
                three.add(number);
            }

            // Sorted by BN_Num's own ordering so the numbers appear in a stable order when shown
            // and serialized.
            Collections.sort(one);
            Collections.sort(two);
            Collections.sort(three);

            bet.setFucai_3D_1(one);
            bet.setFucai_3D_2(two);
            bet.setFucai_3D_3(three);
        }else if(fucaiType == 1){   //2位复式
            // Type 1 takes two distinct numbers in one list, stored in the first slot.
            int[] twoOfN = LotteryBetUtils.randomDistinctNumbers(0, 9, 2);

            List<BN_Num> list = new ArrayList<>();
            for (int i = 0; i < twoOfN.length; i++) {
                BN_Num number = new BN_Num();

                number.setRedBall(true);
                number.setBallNum(String.valueOf(twoOfN[i]));
                number.setSelected(true);
                list.add(number);
            }

            Collections.sort(list);
            bet.setFucai_3D_1(list);
        }else{
            // Any type other than 0 or 1 gets three distinct numbers in the first slot.
            int[] threeOfN = LotteryBetUtils.randomDistinctNumbers(0, 9, 3);

            List<BN_Num> list = new ArrayList<>();
            for (int i = 0; i < threeOfN.length; i++) {
                BN_Num number = new BN_Num();

                number.setRedBall(true);
                number.setBallNum(String.valueOf(threeOfN[i]));
                number.setSelected(true);
                list.add(number);
            }

            Collections.sort(list);
            bet.setFucai_3D_1(list);
        }

        return bet;
    }

    @Override
    protected BN_LotteryResult calculateBet(BN_Shuangse_Ball_Bet bet) {
        // second and third are read only for type 0; the other types keep their numbers in the
        // first list.
        final List<BN_Num> first = bet.getFucai_3D_1();
        final List<BN_Num> second = bet.getFucai_3D_2();
        final List<BN_Num> third = bet.getFucai_3D_3();

        BN_LotteryResult result = null;

        // The price depends only on list sizes, not on the digits chosen; the final argument is 3
        // for a zhuihao bet and 2 otherwise.
        if (bet.getFucai_3D_type() == 0) {
            // 3位复式
            result = LotteryBetUtils.calcThreeGroupResult(first.size(), second.size(), third.size(), (bet.isZhuihao() ? 3 : 2));
        } else if (bet.getFucai_3D_type() == 1) {
            // 2位复式
            result = LotteryBetUtils.calcTwoOfNResult(first.size(), (bet.isZhuihao() ? 3 : 2));
        } else {
            // Any type other than 0 or 1 is priced like a type 2 bet.
            result = LotteryBetUtils.calcThreeOfNResult(first.size(), (bet.isZhuihao() ? 3 : 2));
        }

        return result;
    }

    /**
     * Clearing stores an empty string under the same key, which readCachedBets then returns just
     * as it would for a missing key.
     */
    @Override
    protected void saveCachedBets(PreferenceStore preferenceStore, final String jsonStr) {
        preferenceStore.put("FUCAI_3D_BET", jsonStr);
    }

    @Override
    protected void clearCachedBets(PreferenceStore preferenceStore) {
        preferenceStore.put("FUCAI_3D_BET", "");
    }

    @Override
    protected String readCachedBets(PreferenceStore preferenceStore) {
        final String json = preferenceStore.getString("FUCAI_3D_BET", "");
        return json;
    }

    @Override
    protected void openBallPage() {
        Bundle args = FG_DaLeTou.createArgsWithFromPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", args));
    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet mBet) {
        // Opens the selection page with this bet so it can be changed there.
        Bundle args = FG_Fucai_3D.newArguments(lotteryId, 3, mBet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", args));
    }

    @Override
    protected String buildOrderJson() {
        // issueId, issueName and TOKEN are parent fields and must be set before an order is built.
        HM_LotteryBuy buy = new HM_LotteryBuy();

        buy.setLotteryID(lotteryId);
        buy.setIssueID(issueId);
        buy.setLotteryName(lotteryName);
        buy.setIssueName(issueName);
        // An empty chase field counts as one period, as in getChaseCount.
        buy.setMulti(Integer.parseInt(etBei.getText().toString()));
        buy.setIsStopWin(0);
        // getChaseCount returns a string; a non-numeric value here or in etBei makes
        // Integer.parseInt throw NumberFormatException.
        buy.setChaseCount(Integer.parseInt(getChaseCount()));
        buy.setRecommend(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);

        int total = 0;

        List<HM_PayNumber> payNumbers = new ArrayList<>();

        List<BN_Shuangse_Ball_Bet> list3D = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list2D = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list1D = new ArrayList<>();
        // Bets with a type other than 0, 1 or 2 fall into no group, so they are left out of the
        // order.
        for(BN_Shuangse_Ball_Bet b : adapter.getData()){
            if(b.getFucai_3D_type() == 0){
                list3D.add(b);
            }else if(b.getFucai_3D_type() == 1){
                list2D.add(b);
            }else if(b.getFucai_3D_type() == 2){
                list1D.add(b);
            }
        }

        int size3D = list3D.size();
        int size2D = list2D.size();
        // Sizes only decide which groups are present; a missing group adds no pay entry and
        // nothing to the total.
        int sizet1D = list1D.size();

        // 存入3位数投注计算金额
        if (size3D > 0) {
            HM_PayNumber pay3D = new HM_PayNumber();
            pay3D.setPlayTypeID(playTypeIdThreeDigit);
            String numString = "";
            int money3D = 0;
            for (BN_Shuangse_Ball_Bet bet : list3D) {
                List<BN_Num> first = bet.getFucai_3D_1();
                List<BN_Num> second = bet.getFucai_3D_2();
                List<BN_Num> third = bet.getFucai_3D_3();

                // Each bet is priced with 2 whatever its zhuihao flag, unlike calculateBet;
                // multiple and chase count are applied once to the total at the end.
                BN_LotteryResult result = LotteryBetUtils.calcThreeGroupResult(first.size(), second.size(), third.size(), 2);
                money3D += result.getAccountMoney();

                String firstS = "";
                String secondS = "";
                String thirdS = "";
                for (BN_Num n : first) {
                    firstS += n.getBallNum() + " ";
                }
                for (BN_Num n : second) {
                    secondS += n.getBallNum() + " ";
                }
                for (BN_Num n : third) {
                    thirdS += n.getBallNum() + " ";
                }

                // Positions are joined by | and digits by spaces, and each bet ends in ;, so first
                // {1,3}, second {5}, third {7} gives 1 3|5|7;.
                numString += firstS.trim() + "|" + secondS.trim() + "|" + thirdS.trim() + ";";
            }

            // Inside this branch the string always ends in ;, so this strips exactly that last
            // separator: 1 3|5|7;2|4|6; becomes 1 3|5|7;2|4|6.
            if (numString.contains(";")) {
                numString = numString.substring(0, numString.length() - 1);
            }

            pay3D.setNumber(numString);
            pay3D.setMoney(String.valueOf(money3D));
            payNumbers.add(pay3D);

            total += money3D;
        }

        // 存入2位数投注计算金额
        if (size2D > 0) {
            HM_PayNumber pay2D = new HM_PayNumber();
            pay2D.setPlayTypeID(playTypeIdTwoDigit);
            String numString = "";
            int money2D = 0;
            for (BN_Shuangse_Ball_Bet bet : list2D) {
                List<BN_Num> numbers = bet.getFucai_3D_1();

                // Same pattern as type 0 with a single list: spaces within a bet, ; between bets,
                // priced by list size.
                BN_LotteryResult result = LotteryBetUtils.calcTwoOfNResult(numbers.size(), 2);
                money2D += result.getAccountMoney();

                String numberS = "";
                for (BN_Num n : numbers) {
                    numberS += n.getBallNum() + " ";
                }

                numString += numberS.trim() + ";";
            }

            if (numString.contains(";")) {
                numString = numString.substring(0, numString.length() - 1);
            }

            pay2D.setNumber(numString);
            pay2D.setMoney(String.valueOf(money2D));
            payNumbers.add(pay2D);

            total += money2D;
        }

        // 存入1位数投注计算金额
        if (sizet1D > 0) {
            HM_PayNumber pay1D = new HM_PayNumber();
            pay1D.setPlayTypeID(playTypeIdOneDigit);
            String numString = "";
            int money1D = 0;
            for (BN_Shuangse_Ball_Bet bet : list1D) {
                List<BN_Num> numbers = bet.getFucai_3D_1();

                // Type 2 bets are priced with calcThreeOfNResult, the same as the fallback branch
                // in calculateBet.
                BN_LotteryResult result = LotteryBetUtils.calcThreeOfNResult(numbers.size(), 2);
                money1D += result.getAccountMoney();

                String numberS = "";
                for (BN_Num n : numbers) {
                    numberS += n.getBallNum() + " ";
                }

                numString += numberS.trim() + ";";
            }

            if (numString.contains(";")) {
                numString = numString.substring(0, numString.length() - 1);
            }

            pay1D.setNumber(numString);
            pay1D.setMoney(String.valueOf(money1D));
            payNumbers.add(pay1D);

            total += money1D;
        }

        buy.setNumber(payNumbers);
        // Total money is the sum of group money times chase count times multiple; groups of 4 and
        // 6 with 5 periods and multiple 2 give 10 × 5 × 2 = 100.
        buy.setTotalMoney(String.valueOf(total * Integer.parseInt(getChaseCount()) * Integer.parseInt(etBei.getText().toString())));

        // Gson writes the HM_LotteryBuy fields, including the pay entry list, as the order JSON.
        final String orderJsonStr = new Gson().toJson(buy);

        return orderJsonStr;
    }
}
