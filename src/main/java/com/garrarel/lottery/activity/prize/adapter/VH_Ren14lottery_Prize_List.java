/*
 * Binds one draw summary row: a header line with the name and the reformatted end date, plus up to
 * fourteen result cells filled from the pieces of the win number string.
 * VH_Ren14lottery_Prize_List_ViewBinding assigns the annotated view fields, so bindData must run
 * only after that binding, or the fields are null. When the split yields no pieces, every cell
 * shows a placeholder string instead. The constructor only stores the context and viewType, and
 * all per-row work happens in bindData.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;

/**
 * 足彩14场开奖总览的viewHolder
 */
public class VH_Ren14lottery_Prize_List extends BaseViewHolder<BN_NumLotteryListPrize> {
    /**
     * Used for resources: colors, strings and the cell backgrounds applied through
     * LotteryBetUtils.
     */
    private Context context;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;
    @BindView(R.id.ll_ren14)
    LinearLayout ll_ren14;
    /**
     * Cells tv_ren14_1 to tv_ren14_14 take win number pieces 0 to 13, in order.
     */
    @BindView(R.id.tv_ren14_1)
    TextView tv_ren14_1;
    @BindView(R.id.tv_ren14_2)
    TextView tv_ren14_2;
    @BindView(R.id.tv_ren14_3)
    TextView tv_ren14_3;
    @BindView(R.id.tv_ren14_4)
    TextView tv_ren14_4;
    @BindView(R.id.tv_ren14_5)
    TextView tv_ren14_5;
    @BindView(R.id.tv_ren14_6)
    TextView tv_ren14_6;
    @BindView(R.id.tv_ren14_7)
    TextView tv_ren14_7;
    @BindView(R.id.tv_ren14_8)
    TextView tv_ren14_8;
    @BindView(R.id.tv_ren14_9)
    TextView tv_ren14_9;
    @BindView(R.id.tv_ren14_10)
    TextView tv_ren14_10;
    @BindView(R.id.tv_ren14_11)
    TextView tv_ren14_11;
    @BindView(R.id.tv_ren14_12)
    TextView tv_ren14_12;
    @BindView(R.id.tv_ren14_13)
    TextView tv_ren14_13;
    @BindView(R.id.tv_ren14_14)
    TextView tv_ren14_14;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    protected int viewType;

    public VH_Ren14lottery_Prize_List(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }


    @Override
    public void bindData(int position, final BN_NumLotteryListPrize prize) {
        // The color is set on every bind rather than once, so the header shows color_01 whatever
        // color the view had before.
        tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_01));
        String openTime = prize.getEndTime();
        // Two steps: the raw end time goes through formatSimpleDate with slashDatePattern, then
        // that result goes through formatDateUsing with shortDateWeekPattern. The output replaces
        // openTime.
        openTime = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(openTime, DateUtils.slashDatePattern), DateUtils.shortDateWeekPattern);
        // The num_lottery_time string resource takes the prize name as its first argument and the
        // formatted date as its second.
        String number = context.getResources().getString(R.string.num_lottery_time, prize.getName(), openTime);
        tv_lottery_issue_time.setText(number);
        String winNumber = prize.getWinNumber();
        String[] winNum = LotteryBetUtils.splitComma(winNumber);
        // A null or zero-length array takes the placeholder branch below. Otherwise each piece
        // lands in the cell at its matching position.
        if (winNum != null && winNum.length > 0) {
            // Only indexes 0 to 13 match a branch, so pieces past the fourteenth are skipped, and
            // a shorter array fills just the leading cells. For example, piece 4 first gets its
            // background from setRen9Background and then its text in tv_ren14_5.
            for (int i = 0; i < winNum.length; i++) {
                if (i == 0) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_1);
                    tv_ren14_1.setText(winNum[i]);
                } else if (i == 1) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_2);
                    tv_ren14_2.setText(winNum[i]);
                } else if (i == 2) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_3);
                    tv_ren14_3.setText(winNum[i]);
                } else if (i == 3) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_4);
                    tv_ren14_4.setText(winNum[i]);
                } else if (i == 4) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_5);
                    tv_ren14_5.setText(winNum[i]);
                } else if (i == 5) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_6);
                    tv_ren14_6.setText(winNum[i]);
                } else if (i == 6) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_7);
                    tv_ren14_7.setText(winNum[i]);
                } else if (i == 7) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_8);
                    tv_ren14_8.setText(winNum[i]);
                } else if (i == 8) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_9);
                    tv_ren14_9.setText(winNum[i]);
                } else if (i == 9) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_10);
                    tv_ren14_10.setText(winNum[i]);
                } else if (i == 10) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_11);
                    tv_ren14_11.setText(winNum[i]);
                } else if (i == 11) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_12);
                    tv_ren14_12.setText(winNum[i]);
                } else if (i == 12) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_13);
                    tv_ren14_13.setText(winNum[i]);
                } else if (i == 13) {
                    LotteryBetUtils.setRen9Background(context, tv_ren14_14);
                    tv_ren14_14.setText(winNum[i]);
                }
            }
        } else {
            // All fourteen cells get the null_content_2 string, and no background call is made in
            // this branch.
            tv_ren14_1.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_2.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_3.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_4.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_5.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_6.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_7.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_8.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_9.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_10.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_11.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_12.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_13.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_14.setText(context.getResources().getString(R.string.null_content_2));
        }
    }
}
