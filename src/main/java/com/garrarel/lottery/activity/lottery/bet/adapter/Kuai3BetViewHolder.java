/*
 * Renders one Kuai3 bet row by overriding the display and hint hooks of VH_Lottery_Num_Bet. Each
 * play type, taken from Kuai3_Enum, reads one of the three number lists on the bet, or lists 1 and
 * 3 together for type 7. showBallNumbers joins the chosen list's contents for display.
 * buildHintText takes the same list, keeps what selectKuai3Bets returns, and passes only the size
 * of that list to calcKuai3ResultLite, together with the type. Both methods must agree on which
 * list a type uses, or the shown numbers and the counted bets drift apart.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

public class Kuai3BetViewHolder extends VH_Lottery_Num_Bet {

    public Kuai3BetViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView textView, BN_Shuangse_Ball_Bet shuangseBallBet) {
        List<BN_Kuai3_BetNum> nums1 = shuangseBallBet.getKuai3_1();
        List<BN_Kuai3_BetNum> nums2 = shuangseBallBet.getKuai3_2();
        List<BN_Kuai3_BetNum> nums3 = shuangseBallBet.getKuai3_3();

        // Types 1, 3, 4 and 8 display list 1, and types 2, 5 and 6 display list 2. A type that
        // matches none of the branches leaves the previous text in place, which matters when views
        // are reused, but the color below is still applied.
        if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums1).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums2).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums1).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            // Type 7 is the only two-group play: list 1 and list 3 are shown on either side of
            // "#", and list 2 is ignored.
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums1).trim()
                    + "#"
                    + LotteryBetUtils.joinKuai3Contents(nums3).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums2).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums1).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums2).trim());
        } else if (shuangseBallBet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            textView.setText(LotteryBetUtils.joinKuai3Contents(nums1).trim());
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_06));
    }

    @Override
    protected String buildHintText(BN_Shuangse_Ball_Bet shuangseBallBet) {
        List<BN_Kuai3_BetNum> nums1 = shuangseBallBet.getKuai3_1();
        List<BN_Kuai3_BetNum> nums2 = shuangseBallBet.getKuai3_2();
        List<BN_Kuai3_BetNum> nums3 = shuangseBallBet.getKuai3_3();
        // The same type value selects the branch and is passed on to calcKuai3ResultLite, so the
        // calculator receives the enum value directly.
        int type = shuangseBallBet.getKuai3_type();


        String content = "";
        BN_LotteryResult result = null;


        // Every single-list branch passes 0 as the third argument, because only type 7 has a
        // second group to count.
        if (type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            content = context.getResources().getString(R.string.kuai3_type_1);
            // Only the size of the filtered list is used. For example, three selected entries in
            // list 1 for type 1 lead to calcKuai3ResultLite(type, 3, 0).
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums1);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            content = context.getResources().getString(R.string.kuai3_type_2_content);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums2);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            content = context.getResources().getString(R.string.kuai3_type_3_content);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums1);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            content = context.getResources().getString(R.string.kuai3_type_5_content);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums2);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            content = context.getResources().getString(R.string.kuai3_type_4);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums1);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            content = context.getResources().getString(R.string.kuai3_type_6_content);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums2);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);

        } else if (type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            content = context.getResources().getString(R.string.kuai3_type_7_content);
            // Type 7 counts list 1 and list 3 separately. For example, two entries from list 1 and
            // three from list 3 give calcKuai3ResultLite(type, 2, 3).
            List<BN_Kuai3_BetNum> nums01 = LotteryBetUtils.selectKuai3Bets(nums1);
            List<BN_Kuai3_BetNum> nums02 = LotteryBetUtils.selectKuai3Bets(nums3);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums01.size(), nums02.size());

        } else if (type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            content = context.getResources().getString(R.string.kuai3_type_5);
            List<BN_Kuai3_BetNum> nums = LotteryBetUtils.selectKuai3Bets(nums1);
            result = LotteryBetUtils.calcKuai3ResultLite(type, nums.size(), 0);
        }

        // The type must be one of the eight Kuai3_Enum values handled above. Otherwise result is
        // still null at this point, and content is still empty.
        return context.getResources().getString(R.string.fucai_3d_count_money, content, result.getCount(), result.getAccountMoney());
    }
}
