/*
 * Renders one draw in a number-lottery results list: an issue and date header, the winning numbers
 * and, for some draw kinds, the count-and-money line and the jackpot. bindData first uses the
 * position to choose between the ball strip and the text summary, then formats the header from the
 * end time. It then branches on layoutType, fixed at construction, to decide how many of the seven
 * ball views appear, how each is styled and how the win number is split. Types 3 and 4 parse a
 * '+'-separated form, types 5, 6, 9 and 10 expect three numbers, and types 7 and 8 expect five.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;

public class VH_Numlottery_Prize_List extends BaseViewHolder<BN_NumLotteryListPrize> {

    private Context context;
    /**
     * Selects the rendering branch in bindData; the handled values are 3 through 10, and any other
     * value leaves the ball texts, the result text and the money lines untouched.
     */
    protected int layoutType;

    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;

    @BindView(R.id.ll_balls)
    LinearLayout ll_balls;
    @BindView(R.id.tv_ball_1)
    TextView tv_ball_1;
    @BindView(R.id.tv_ball_2)
    TextView tv_ball_2;
    @BindView(R.id.tv_ball_3)
    TextView tv_ball_3;
    @BindView(R.id.tv_ball_4)
    TextView tv_ball_4;
    @BindView(R.id.tv_ball_5)
    TextView tv_ball_5;
    @BindView(R.id.tv_ball_6)
    TextView tv_ball_6;
    @BindView(R.id.tv_ball_7)
    TextView tv_ball_7;
    @BindView(R.id.tv_prize_num_and_money)
    TextView tv_prize_num_and_money;
    @BindView(R.id.tv_prize_jackpot)
    TextView tv_prize_jackpot;


    @BindView(R.id.tv_prize_result)
    TextView tv_prize_result;
    @BindView(R.id.ll_prize_num_money)
    LinearLayout ll_prize_num_money;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    public VH_Numlottery_Prize_List(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public void bindData(int position, BN_NumLotteryListPrize item) {
        //第一条显示小球，其它条显示文字
        if (position == 0) {
            ll_balls.setVisibility(View.VISIBLE);
            tv_prize_result.setVisibility(View.GONE);
            tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_01));
        } else {
            ll_balls.setVisibility(View.GONE);
            tv_prize_result.setVisibility(View.VISIBLE);
            tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_03));
        }

        //设置期号显示
        String time = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(item.getEndTime(), DateUtils.slashDatePattern), DateUtils.shortDateWeekPattern);
        // The time comes from the end time parsed with slashDatePattern and re-printed with
        // shortDateWeekPattern; the draw name and that time fill num_lottery_time.
        String issueTime = context.getResources().getString(R.string.num_lottery_time, item.getName(), time);
        tv_lottery_issue_time.setText(issueTime);

        // Default split of the win number, read only by the three- and five-number branches; types
        // 9 and 10 replace it with a space split, and types 3 and 4 ignore it and parse
        // getWinNumber themselves.
        String[] ball_no = LotteryBetUtils.splitComma(item.getWinNumber());


        // Six balls plus one: the win number is expected as six space-separated numbers, a '+',
        // then one number. For example "01 02 03 04 05 06+07" gives red_ball with six entries and
        // blue_ball {"07"}.
        if (layoutType == 3) {
            iv_arrow.setVisibility(View.VISIBLE);
            ll_prize_num_money.setVisibility(View.VISIBLE);
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.VISIBLE);
            tv_ball_7.setVisibility(View.VISIBLE);

            // Only tv_ball_7, which receives the number after '+', is styled with false; the other
            // six take true.
            LotteryBetUtils.setBetStyle(context, true, tv_ball_1);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_2);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_3);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_4);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_5);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_6);
            LotteryBetUtils.setBetStyle(context, false, tv_ball_7);

            // Without a '+', the balls and the result text keep their earlier content. Fewer than
            // six entries before '+', or nothing after it, makes the indexing below throw.
            if (item.getWinNumber().contains("+")) {
                String[] prizes = item.getWinNumber().split("\\+");
                String[] red_ball = prizes[0].split(" ");
                String[] blue_ball = {prizes[1]};

                tv_ball_1.setText(red_ball[0]);
                tv_ball_2.setText(red_ball[1]);
                tv_ball_3.setText(red_ball[2]);
                tv_ball_4.setText(red_ball[3]);
                tv_ball_5.setText(red_ball[4]);
                tv_ball_6.setText(red_ball[5]);
                tv_ball_7.setText(blue_ball[0]);

                String str = context.getResources().getString(R.string.lottery_result, red_ball[0], red_ball[1], red_ball[2], red_ball[3], red_ball[4], red_ball[5], blue_ball[0]);
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // With blue_ball[0] = "07" and str of length L, the first span covers 0 to L-3 in
                // color_06 and the second covers L-2 to L in color_13. The character at L-3, just
                // before the blue number, falls in neither span.
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, str.length() - blue_ball[0].length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)), str.length() - blue_ball[0].length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_result.setText(style);
            }

            // Colors the first getAmount().length() characters, plus the getMoney().length()
            // characters that end one short of the string's end. For example, length 20 and money
            // "200" give a span from 16 to 19, leaving the last character outside it.
            String numAndMoeny = context.getResources().getString(R.string.nums_and_money, item.getAmount(), item.getMoney());
            SpannableStringBuilder style = new SpannableStringBuilder(numAndMoeny);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, item.getAmount().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), numAndMoeny.length() - item.getMoney().length() - 1, numAndMoeny.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_prize_num_and_money.setText(style);

            // Only the first getTotalMoney().length() characters of prize_money are colored, so
            // the total has to be substituted at the very start of that string for the highlight
            // to land on it.
            String totalStr = context.getResources().getString(R.string.prize_money, item.getTotalMoney());
            SpannableStringBuilder sb = new SpannableStringBuilder(totalStr);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, item.getTotalMoney().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_prize_jackpot.setText(sb);
        } else if (layoutType == 4) {
            iv_arrow.setVisibility(View.VISIBLE);
            ll_prize_num_money.setVisibility(View.VISIBLE);
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.VISIBLE);
            tv_ball_7.setVisibility(View.VISIBLE);

            LotteryBetUtils.setBetStyle(context, true, tv_ball_1);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_2);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_3);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_4);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_5);
            LotteryBetUtils.setBetStyle(context, false, tv_ball_6);
            LotteryBetUtils.setBetStyle(context, false, tv_ball_7);

            if (item.getWinNumber().contains("+")) {
                String[] prizes = item.getWinNumber().split("\\+");
                String[] red_ball = prizes[0].split(" ");
                String[] blue_ball = prizes[1].split(" ");

                tv_ball_1.setText(red_ball[0]);
                tv_ball_2.setText(red_ball[1]);
                tv_ball_3.setText(red_ball[2]);
                tv_ball_4.setText(red_ball[3]);
                tv_ball_5.setText(red_ball[4]);
                tv_ball_6.setText(blue_ball[0]);
                tv_ball_7.setText(blue_ball[1]);

                String str = context.getResources().getString(R.string.lottery_result, red_ball[0], red_ball[1], red_ball[2], red_ball[3], red_ball[4], blue_ball[0], blue_ball[1]);
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // Both spans meet at L minus the two blue lengths minus 2, so the last b0+b1+2
                // characters take color_13. With blues "03" and "11" and L = 30, color_06 covers 0
                // to 24 and color_13 covers 24 to 30.
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, str.length() - blue_ball[0].length() - blue_ball[1].length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)), str.length() - blue_ball[0].length() - blue_ball[1].length() - 2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_result.setText(style);
            }
            tv_prize_num_and_money.setText(context.getResources().getString(R.string.nums_and_money, item.getAmount(), item.getMoney()));
            tv_prize_jackpot.setText(context.getResources().getString(R.string.prize_money, item.getTotalMoney()));

            String numAndMoeny = context.getResources().getString(R.string.nums_and_money, item.getAmount(), item.getMoney());
            SpannableStringBuilder style = new SpannableStringBuilder(numAndMoeny);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, item.getAmount().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), numAndMoeny.length() - item.getMoney().length() - 1, numAndMoeny.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_prize_num_and_money.setText(style);

            String totalStr = context.getResources().getString(R.string.prize_money, item.getTotalMoney());
            SpannableStringBuilder sb = new SpannableStringBuilder(totalStr);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, item.getTotalMoney().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_prize_jackpot.setText(sb);
        } else if (layoutType == 5 || layoutType == 6 || layoutType == 9 || layoutType == 10) {
            if (layoutType == 9 || layoutType == 10) {
                iv_arrow.setVisibility(View.INVISIBLE);
                ball_no = LotteryBetUtils.splitBy(item.getWinNumber(), " ");
            } else {
                iv_arrow.setVisibility(View.VISIBLE);
            }
            ll_prize_num_money.setVisibility(View.GONE);
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.GONE);
            tv_ball_5.setVisibility(View.GONE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);

            LotteryBetUtils.setBetStyle(context, true, tv_ball_1);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_2);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_3);

            // An unexpected count, such as a four-entry split, returns after the visibility and
            // style changes but before any text is set, so the balls and tv_prize_result keep
            // their earlier text.
            if (ball_no == null || ball_no.length != 3) return;
            tv_ball_1.setText(ball_no[0]);
            tv_ball_2.setText(ball_no[1]);
            tv_ball_3.setText(ball_no[2]);

            String str = context.getResources().getString(R.string.lottery_result_3, ball_no[0], ball_no[1], ball_no[2]);
            tv_prize_result.setText(str);
            // Unlike types 3 and 4, the result line here is a plain string with one color applied
            // to the whole view.
            tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
        } else if (layoutType == 7 || layoutType == 8) {
            iv_arrow.setVisibility(View.INVISIBLE);
            ll_prize_num_money.setVisibility(View.GONE);
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);

            LotteryBetUtils.setBetStyle(context, true, tv_ball_1);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_2);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_3);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_4);
            LotteryBetUtils.setBetStyle(context, true, tv_ball_5);

            if (ball_no == null || ball_no.length != 5) return;
            tv_ball_1.setText(ball_no[0]);
            tv_ball_2.setText(ball_no[1]);
            tv_ball_3.setText(ball_no[2]);
            tv_ball_4.setText(ball_no[3]);
            tv_ball_5.setText(ball_no[4]);

            String str = context.getResources().getString(R.string.lottery_result_5, ball_no[0], ball_no[1], ball_no[2], ball_no[3], ball_no[4]);
            tv_prize_result.setText(str);
            tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
        }
    }
}
