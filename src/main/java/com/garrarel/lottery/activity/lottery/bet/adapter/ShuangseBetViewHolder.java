/*
 * Renders one Shuangse bet row, including dantuo bets, by overriding the display and hint hooks of
 * VH_Lottery_Num_Bet. Both methods read the same four lists: plain red, dantuo red, plain blue and
 * dantuo blue. Display is handed entirely to LotteryBetUtils.showTwoGroupText. The hint counts the
 * selected entries in each list, picks the dantuo or the plain calculator, and then picks one of
 * three label strings for the count and money.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

public class ShuangseBetViewHolder extends VH_Lottery_Num_Bet {
    public ShuangseBetViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView textView, BN_Shuangse_Ball_Bet shuangseBallBet) {
        List<BN_Num> redBalls = shuangseBallBet.getRedBalls();
        List<BN_Num> dantuoRedBalls = shuangseBallBet.getDantuoRedBalls();
        List<BN_Num> blueBalls = shuangseBallBet.getBlueBalls();
        List<BN_Num> dantuoBlueBalls = shuangseBallBet.getDantuoBlueBalls();
        // Unlike the other holders, this one sets no text color itself; all formatting is left to
        // showTwoGroupText.
        LotteryBetUtils.showTwoGroupText(context, textView, redBalls, dantuoRedBalls, blueBalls, dantuoBlueBalls);
    }

    @Override
    protected String buildHintText(BN_Shuangse_Ball_Bet shuangseBallBet) {
        String content;
        List<BN_Num> redBalls = shuangseBallBet.getRedBalls();
        List<BN_Num> dantuoRedBalls = shuangseBallBet.getDantuoRedBalls();
        List<BN_Num> blueBalls = shuangseBallBet.getBlueBalls();
        List<BN_Num> dantuoBlueBalls = shuangseBallBet.getDantuoBlueBalls();

        int n1 = LotteryBetUtils.countSelected(redBalls);
        int n2 = LotteryBetUtils.countSelected(dantuoRedBalls);
        int n3 = LotteryBetUtils.countSelected(blueBalls);
        int n4 = LotteryBetUtils.countSelected(dantuoBlueBalls);

        // Any selected dantuo red number switches the whole bet to the dantuo formula, even when
        // the dantuo blue list is empty.
        if (n2 > 0) {
            // The last argument becomes 3 when isZhuihao() is true and 2 otherwise, and the same
            // rule is applied in the plain branch below.
            BN_LotteryResult result = LotteryBetUtils.calcDanTuoBlueResult(n1, n2, n3, n4, shuangseBallBet.isZhuihao() ? 3 : 2);
            content = context.getResources().getString(R.string.dantuo_count_money, result.getCount(), result.getAccountMoney());
        } else {
            // In this branch the dantuo counts n2 and n4 are not passed at all.
            BN_LotteryResult result = LotteryBetUtils.calcFivePlusTwoResult(n1, n3, shuangseBallBet.isZhuihao() ? 3 : 2);
            // The label is chosen from the list sizes, not from the selected counts used in the
            // result. For example, 6 red entries and 1 blue entry give the fushi label, while 5
            // and 2 give danshi.
            if (redBalls.size() > 5 || blueBalls.size() > 2) {
                content = context.getResources().getString(R.string.fushi_count_money, result.getCount(), result.getAccountMoney());
            } else {
                content = context.getResources().getString(R.string.danshi_count_money, result.getCount(), result.getAccountMoney());
            }
        }
        return content;
    }
}
