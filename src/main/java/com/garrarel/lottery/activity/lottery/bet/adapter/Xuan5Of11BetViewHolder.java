/*
 * Renders one bet row for the Xuan5_of_11 play types by overriding the display and hint hooks of
 * VH_Lottery_Num_Bet. Up to three number lists are read from the bet, and the number in use
 * depends on getXuan_5_of_11_type(). buildHintText maps the type to its label string and gets the
 * count and money from calculateResult. calculateResult counts the selected entries and sends them
 * to one of three LotteryBetUtils calculators. The display grouping and the calculator both depend
 * on the same type, so types 9 and 11 are the only ones that read more than one list in either
 * method.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

public class Xuan5Of11BetViewHolder extends VH_Lottery_Num_Bet {

    public Xuan5Of11BetViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView textView, BN_Shuangse_Ball_Bet shuangseBallBet) {
        List<BN_Num> ets1 = shuangseBallBet.getXuan_5_of_11_1();
        List<BN_Num> ets2 = shuangseBallBet.getXuan_5_of_11_2();
        List<BN_Num> ets3 = shuangseBallBet.getXuan_5_of_11_3();
        // Type 9 shows two groups and type 11 shows three, each joined with "|". Every other type,
        // including unknown ones, shows list 1 only.
        if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            textView.setText(LotteryBetUtils.joinBallNums(ets1).trim()
                    + "|"
                    + LotteryBetUtils.joinBallNums(ets2).trim());
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            textView.setText(LotteryBetUtils.joinBallNums(ets1).trim()
                    + "|"
                    + LotteryBetUtils.joinBallNums(ets2).trim()
                    + "|"
                    + LotteryBetUtils.joinBallNums(ets3).trim());
        } else {
            textView.setText(LotteryBetUtils.joinBallNums(ets1).trim());
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_06));
    }


    @Override
    protected String buildHintText(BN_Shuangse_Ball_Bet shuangseBallBet) {
        String content = "";

        // Each of the twelve enum values has its own label string. A type that matches none of
        // them leaves content as the empty string, but the count line is still built.
        if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_1);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_2);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_3);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_4);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_5);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_6);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_7);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_8);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_9);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_10);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_11);
        } else if (shuangseBallBet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            content = context.getResources().getString(R.string.xuan_5_of_11_12);
        }

        // The count and money come from the separate calculateResult method, so overriding that
        // method changes the numbers without touching the label.
        BN_LotteryResult result = calculateResult(shuangseBallBet);

        return context.getResources().getString(R.string.fucai_3d_count_money, content, result.getCount(), result.getAccountMoney());
    }

    /**
     * Returns the count and money for the bet's type, or null when the type is none of the twelve
     * handled below. buildHintText reads the result without a null check, so the type has to be
     * one of those twelve. Every branch passes 2 as the last argument.
     */
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet shuangseBallBet) {
        BN_LotteryResult result = null;

        int type = shuangseBallBet.getXuan_5_of_11_type();
        List<BN_Num> ets1 = shuangseBallBet.getXuan_5_of_11_1();
        List<BN_Num> ets2 = shuangseBallBet.getXuan_5_of_11_2();
        List<BN_Num> ets3 = shuangseBallBet.getXuan_5_of_11_3();

        // For these seven types, the type value itself is passed as the second argument, so the
        // enum value serves directly as that parameter of calcNChooseKResult.
        if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(ets1), type, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(ets1), 1, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(ets1), 2, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            result = LotteryBetUtils.calcNChooseKResult(LotteryBetUtils.countSelected(ets1), 3, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            result = LotteryBetUtils.calcDoubleProductResult(LotteryBetUtils.countSelected(ets1),
                    LotteryBetUtils.countSelected(ets2), 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            result = LotteryBetUtils.calcThreeProductResult(LotteryBetUtils.countSelected(ets1),
                    LotteryBetUtils.countSelected(ets2),
                    LotteryBetUtils.countSelected(ets3), 2);
        }
        return result;
    }


}
