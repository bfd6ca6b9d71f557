/*
 * Renders one Fucai 3D bet row by overriding the two hooks of VH_Lottery_Num_Bet: showBallNumbers
 * fills the number text and buildHintText builds the count-and-money line. Both methods read the
 * same three position lists from BN_Shuangse_Ball_Bet and branch on getFucai_3D_type(). Type 0
 * uses all three lists, and every other type uses only the first list. The hint picks a
 * LotteryBetUtils calculator from the selected counts and formats its result into the shared
 * fucai_3d_count_money string.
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

public class Fucai3dBetViewHolder extends VH_Lottery_Num_Bet {

    public Fucai3dBetViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView textView, BN_Shuangse_Ball_Bet shuangseBallBet) {
        List<BN_Num> f3d1 = shuangseBallBet.getFucai_3D_1();
        List<BN_Num> f3d2 = shuangseBallBet.getFucai_3D_2();
        List<BN_Num> f3d3 = shuangseBallBet.getFucai_3D_3();
        // Only type 0 shows three groups, joined with "|" in list order; each group is trimmed
        // first so no padding sits around the separators.
        if (shuangseBallBet.getFucai_3D_type() == 0) {
            textView.setText(LotteryBetUtils.joinBallNums(f3d1).trim()
                    + "|"
                    + LotteryBetUtils.joinBallNums(f3d2).trim()
                    + "|"
                    + LotteryBetUtils.joinBallNums(f3d3).trim());
        } else {
            // Any nonzero type shows the first list alone, because the second and third lists are
            // not read for those types.
            textView.setText(LotteryBetUtils.joinBallNums(f3d1).trim());
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_06));
    }

    @Override
    protected String buildHintText(BN_Shuangse_Ball_Bet shuangseBallBet) {
        String content = "";
        BN_LotteryResult result;
        List<BN_Num> f3d1 = shuangseBallBet.getFucai_3D_1();
        List<BN_Num> f3d2 = shuangseBallBet.getFucai_3D_2();
        List<BN_Num> f3d3 = shuangseBallBet.getFucai_3D_3();

        // Only selected entries are counted, so a list that holds unselected numbers still gives
        // its selected count here, not its length.
        int n1 = LotteryBetUtils.countSelected(f3d1);
        int n2 = LotteryBetUtils.countSelected(f3d2);
        int n3 = LotteryBetUtils.countSelected(f3d3);
        // Type 0 multiplies across three groups, type 1 uses only n1, and any other value,
        // including unknown ones, falls through to the type-2 calculation, which also uses only
        // n1.
        if (shuangseBallBet.getFucai_3D_type() == 0) {
            result = LotteryBetUtils.calcThreeGroupResult(n1, n2, n3, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zhi_xuan), result.getCount(), result.getAccountMoney());
        } else if (shuangseBallBet.getFucai_3D_type() == 1) {
            result = LotteryBetUtils.calcTwoOfNResult(n1, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zu_xuan_3), result.getCount(), result.getAccountMoney());
        } else {
            result = LotteryBetUtils.calcThreeOfNResult(n1, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zu_xuan_6), result.getCount(), result.getAccountMoney());
        }
        return content;
    }
}
