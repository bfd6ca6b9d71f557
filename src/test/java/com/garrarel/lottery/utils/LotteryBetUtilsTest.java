/*
 * Checks the bet-counting rules of LotteryBetUtils for each number lottery. Every calc method
 * returns a BN_LotteryResult holding a bet count and its money, or null when the selection cannot
 * form a bet. The count helpers give prize totals per play, and the smart chase methods build one
 * row per issue with a multiple, cumulative cost, income and rate, which recalcZhuihaoIncome
 * reprices after an edit.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrarel.lottery.bean.lottery.BN_LotteryIssue;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The counting rules of the number lotteries: bets and money per play, the prize hints and the
 * smart chase plan.
 */
public class LotteryBetUtilsTest {

    /**
     * In every case below, money is the count times the last argument: 56 bets at 2 give 112, and
     * 18 bets at 3 give 54.
     */
    private static void assertBets(int count, int money, BN_LotteryResult result) {
        assertEquals(count, result.getCount());
        assertEquals(money, result.getAccountMoney());
    }

    @Test
    public void shuangseNormalAndDanTuo() {
        assertBets(1, 2, LotteryBetUtils.calcSixPlusOneResult(6, 1, 2));
        // 8 reds and 2 blues: C(8,6) = 28 red groups times 2 blues gives 56 bets.
        assertBets(56, 112, LotteryBetUtils.calcSixPlusOneResult(8, 2, 2));
        // Five reds are too few even with 16 blues, and six reds with no blue are also refused.
        assertNull(LotteryBetUtils.calcSixPlusOneResult(5, 16, 2));
        assertNull(LotteryBetUtils.calcSixPlusOneResult(6, 0, 2));
        // dan 2 + tuo 5: C(5,4) red groups
        assertBets(5, 10, LotteryBetUtils.calcDanTuoResult(2, 5, 1, 2));
        // Five dan reds need one more from two tuo: C(2,1) = 2, times 3 blues, gives 6.
        assertBets(6, 12, LotteryBetUtils.calcDanTuoResult(5, 2, 3, 2));
        // Each of these gives null: 1 dan with 5 tuo, 6 dan, only 4 reds in all, and no blue.
        assertNull(LotteryBetUtils.calcDanTuoResult(1, 5, 1, 2));
        assertNull(LotteryBetUtils.calcDanTuoResult(6, 2, 1, 2));
        assertNull(LotteryBetUtils.calcDanTuoResult(3, 1, 1, 2));
        assertNull(LotteryBetUtils.calcDanTuoResult(3, 4, 0, 2));
    }

    @Test
    public void daletouNormalDanTuoAndAddOnPrice() {
        assertBets(1, 2, LotteryBetUtils.calcFivePlusTwoResult(5, 2, 2));
        // C(6,5) = 6 front groups times C(3,2) = 3 back groups gives 18 bets, at a price of 3 that
        // is 54.
        assertBets(18, 54, LotteryBetUtils.calcFivePlusTwoResult(6, 3, 3));
        assertNull(LotteryBetUtils.calcFivePlusTwoResult(5, 1, 2));
        // front dan 4 + tuo 2, back dan 1 + tuo 2: C(2,1) * C(2,1)
        assertBets(4, 8, LotteryBetUtils.calcDanTuoBlueResult(4, 2, 1, 2, 2));
        // no back dan: C(5,4) * C(3,2)
        assertBets(15, 45, LotteryBetUtils.calcDanTuoBlueResult(1, 5, 0, 3, 3));
        // Each of these gives null: 2 back dan, only 5 front balls in all, 5 front dan, and 1 back
        // tuo with no back dan.
        assertNull(LotteryBetUtils.calcDanTuoBlueResult(2, 4, 2, 2, 2));
        assertNull(LotteryBetUtils.calcDanTuoBlueResult(1, 4, 0, 2, 2));
        assertNull(LotteryBetUtils.calcDanTuoBlueResult(5, 2, 0, 2, 2));
        assertNull(LotteryBetUtils.calcDanTuoBlueResult(2, 4, 0, 1, 2));
    }

    @Test
    public void threeDigitDirectGroupThreeGroupSix() {
        // Direct play multiplies the digits picked per position: 2 × 3 × 1 = 6; a position with
        // none gives null.
        assertBets(6, 12, LotteryBetUtils.calcThreeGroupResult(2, 3, 1, 2));
        assertNull(LotteryBetUtils.calcThreeGroupResult(2, 0, 1, 2));
        // group 3 of n digits: n * (n - 1)
        assertBets(12, 24, LotteryBetUtils.calcTwoOfNResult(4, 2));
        assertNull(LotteryBetUtils.calcTwoOfNResult(1, 2));
        // Group 6 of five digits is C(5,3) = 10; two digits cannot form a group of three.
        assertBets(10, 20, LotteryBetUtils.calcThreeOfNResult(5, 2));
        assertNull(LotteryBetUtils.calcThreeOfNResult(2, 2));
    }

    @Test
    public void elevenChooseFiveBetsAndPrizeHints() {
        // Seven picks for a five-ball play give C(7,5) = 21 bets; four picks give null.
        assertBets(21, 42, LotteryBetUtils.calcNChooseKResult(7, 5, 2));
        assertNull(LotteryBetUtils.calcNChooseKResult(4, 5, 2));
        // Position plays multiply the picks per position: 2 × 3 = 6 and 2 × 2 × 2 = 8.
        assertBets(6, 12, LotteryBetUtils.calcDoubleProductResult(2, 3, 2));
        assertBets(8, 16, LotteryBetUtils.calcThreeProductResult(2, 2, 2, 2));
        // 任二 with 7 picks: at best all five draws are picked, at least one pair is
        assertEquals(60, LotteryBetUtils.countXuan5BetsAlt(7, 2));
        // Here the plain count gives one winning pair at 6; with all 11 picked every C(5,2) = 10
        // pair wins, 60.
        assertEquals(6, LotteryBetUtils.countXuan5Bets(7, 2));
        assertEquals(60, LotteryBetUtils.countXuan5Bets(11, 2));
        // With 8 picks all five draws can be inside: C(3,1) = 3 six-ball bets win at 90 each, 270;
        // with 9 picks and 任八, C(4,3) = 4 bets at 9 give 36.
        assertEquals(270, LotteryBetUtils.countXuan5BetsAlt(8, 6));
        assertEquals(36, LotteryBetUtils.countXuan5BetsAlt(9, 8));
        // one prize per play as the play hints state (任二 6 ... 前二直选 130, 前二组选 65, 前三直选 1170, 前三组选 195)
        int[] prizes = new int[12];
        // Play types run from 2 to 13, stored at index type - 2.
        for (int type = 2; type <= 13; type++) {
            prizes[type - 2] = LotteryBetUtils.getXuan5BetCount(type);
        }
        assertArrayEquals(new int[]{6, 19, 78, 540, 90, 26, 9, 13, 130, 65, 1170, 195}, prizes);
    }

    private static int k3(Kuai3_Enum type) {
        return type.value();
    }

    @Test
    public void kuai3BetsAndOdds() {
        // Each Kuai3 play counts its own way: three sums give 3 bets, and four numbers in TYPE_8
        // give C(4,2) = 6.
        assertBets(3, 6, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_1), 3, 0, 0));
        assertBets(2, 4, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_2), 1, 1, 0));
        assertBets(5, 10, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_4), 4, 1, 0));
        assertBets(7, 14, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_7), 2, 3, 1));
        assertBets(1, 2, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_6), 2, 0, 1));
        assertBets(6, 12, LotteryBetUtils.calcKuai3Result(k3(Kuai3_Enum.KUAI3_TYPE_8), 4, 0, 0));
        // The lite form of TYPE_7 with 2 and 3 gives 6, while the full form with a further 1 gives
        // 7.
        assertBets(6, 12, LotteryBetUtils.calcKuai3ResultLite(k3(Kuai3_Enum.KUAI3_TYPE_7), 2, 3));
        assertBets(4, 8, LotteryBetUtils.calcKuai3ResultLite(k3(Kuai3_Enum.KUAI3_TYPE_4), 4, 0));
        // sum prizes 3..18 and one prize per other play
        assertEquals(240, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_1), 3));
        // The sum prize depends on the sum: 3 pays 240, 17 pays 80, 10 pays 9, and the impossible
        // sum 2 pays 0.
        assertEquals(80, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_1), 17));
        assertEquals(9, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_1), 10));
        assertEquals(0, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_1), 2));
        assertEquals(40, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_2), 0));
        assertEquals(8, LotteryBetUtils.getKuai3Odds(k3(Kuai3_Enum.KUAI3_TYPE_8), 0));
    }

    /**
     * Names are "201607080" plus i, so i = 5 gives "2016070805"; a two-digit i would make a longer
     * name.
     */
    private static List<BN_LotteryIssue> issues(int n) {
        List<BN_LotteryIssue> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            BN_LotteryIssue issue = new BN_LotteryIssue();
            issue.setIssueName("201607080" + i);
            list.add(issue);
        }
        return list;
    }

    private static List<Integer> multiples(List<BN_SmartZhuihao> plan) {
        List<Integer> list = new ArrayList<>();
        for (BN_SmartZhuihao row : plan) {
            list.add(row.getMultiple());
        }
        return list;
    }

    @Test
    public void smartChaseRaisesTheMultipleToKeepTheTarget() {
        // 任八 pays 9: the multiple climbs once the cumulative cost eats the 30 % rate
        List<BN_SmartZhuihao> byRate = LotteryBetUtils.buildSmartZhuihaoPlan(2, issues(5), 1, 9, 1, 30);
        // Each multiple costs 2 here. At the fourth issue, multiple 1 costs 8 in all and wins 9,
        // only 12.5 %, so the multiple is raised to 2. At the fifth, multiple 2 reaches 28 %, so
        // it is raised to 3: cost (1+1+1+2+3) × 2 = 16, income 27 − 16 = 11, and 11/16 = 68.75 %
        // shows as "68".
        assertEquals(Arrays.asList(1, 1, 1, 2, 3), multiples(byRate));
        assertEquals(16, byRate.get(4).getCastMoney());
        assertEquals(11, byRate.get(4).getIncome());
        assertEquals("68", byRate.get(4).getIncomeRate());
        assertEquals("2016070805", byRate.get(4).getIssueName());

        // profit target 10 with 前一 (13): every issue must still win at least 10
        List<BN_SmartZhuihao> byProfit = LotteryBetUtils.buildSmartZhuihaoPlan(1, issues(3), 1, 13, 10, 0);
        // The second issue at multiple 1 costs 4 in all, and 13 − 4 = 9 falls below 10, so it
        // becomes 2: 26 − 6 = 20; the third keeps 2, giving 26 − 10 = 16.
        assertEquals(Arrays.asList(1, 2, 2), multiples(byProfit));
        assertTrue(byProfit.get(2).getIncome() >= 10);

        // a prize that never beats its cost stops at multiple 999 with no plan
        assertEquals(0, LotteryBetUtils.buildSmartZhuihaoPlan(2, issues(3), 1, 2, 1, 30).size());

        // editing one row's multiple reprices that row and every later one
        byRate.get(1).setMultiple(5);
        LotteryBetUtils.recalcZhuihaoIncome(byRate, 1);
        // Row 1 now costs (1+5) × 2 = 12 and wins 45 − 12 = 33; later multiples stay as they were,
        // so row 4 costs 24 and wins 3, that is 12.5 % shown as "12", with no new raise.
        assertEquals(12, byRate.get(1).getCastMoney());
        assertEquals(33, byRate.get(1).getIncome());
        assertEquals(24, byRate.get(4).getCastMoney());
        assertEquals("12", byRate.get(4).getIncomeRate());
    }
}
