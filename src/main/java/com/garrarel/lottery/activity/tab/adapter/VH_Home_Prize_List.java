/*
 * Fills one prize-history row from a BN_HomePrize, choosing one of three containers by lottery ID.
 * IDs 1 and 2 use the score panel ll_jc, ID 11 uses the fourteen-cell row ll_ren14, and every
 * other ID uses the ball row ll_balls. Each branch sets the visibility of all three containers, so
 * a row keeps no layout from an earlier item. Inside the ball row, the ID decides how many of the
 * seven ball views show, which style each gets, and how the winNumber string is split.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_HomePrize;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;

/**
 * @className: VH_Home_Prize_List
 * @classDescription: 历史开奖
 */

public class VH_Home_Prize_List extends BaseViewHolder<BN_HomePrize> {
    /**
     * Used for string resources and as the argument to the LotteryBetUtils styling helpers.
     */
    private Context context;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;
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

    /**
     * The fourteen cells are filled in order from the comma-separated winNumber of ID 11.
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

    @BindView(R.id.ll_jc)
    RelativeLayout ll_jc;

    @BindView(R.id.ll_balls)
    LinearLayout ll_balls;

    @BindView(R.id.ll_ren14)
    LinearLayout ll_ren14;

    @BindView(R.id.tv_score)
    TextView tv_score;

    public VH_Home_Prize_List(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_HomePrize data) {
        // The end time is parsed with the slash pattern and then reformatted with the date-week
        // pattern; it is computed before any branch, so every ID shows it.
        String issueTime = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(data.getEndTime(), DateUtils.slashDatePattern), DateUtils.dateWeekPattern);

        tv_lottery_name.setText(data.getLotteryName());
        tv_lottery_issue_time.setText(issueTime);

        // ID 2 shows the score panel with the bsktbbg background; ID 1 below differs only in the
        // drawable.
        if (data.getLotteryID() == 2) {
            ll_jc.setVisibility(View.VISIBLE);
            ll_balls.setVisibility(View.GONE);

            iv_bg.setImageResource(R.drawable.bsktbbg);

            ll_ren14.setVisibility(View.GONE);

            // The prize_score format receives home team, rz and visiting team in that order, so
            // the placeholders in the string resource must follow the same order.
            String str = context.getResources().getString(R.string.prize_score, data.getHTeam(), data.getRz(), data.getVTeam());
            tv_score.setText(str);

        } else if (data.getLotteryID() == 1) {
            ll_jc.setVisibility(View.VISIBLE);
            ll_balls.setVisibility(View.GONE);

            iv_bg.setImageResource(R.drawable.footbbg);

            ll_ren14.setVisibility(View.GONE);

            String str = context.getResources().getString(R.string.prize_score, data.getHTeam(), data.getRz(), data.getVTeam());
            tv_score.setText(str);

        } else if (data.getLotteryID() == 11) {

            // ID 11 shows the fourteen-cell row and hides the other two containers.
            ll_ren14.setVisibility(View.VISIBLE);
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.GONE);

            String winNumber = data.getWinNumber();
            // At least one comma is required; a single value without a comma falls to the
            // placeholder branch below.
            if (!TextUtils.isEmpty(winNumber) && winNumber.contains(",")) {

                // split without a limit drops trailing empty pieces, so "3,1,0" fills three cells
                // and "3,1," fills only two.
                String[] numbers = winNumber.split(",");

                // Index i goes to tv_ren14_(i+1). An index above 13 matches no test and is
                // skipped. Cells at or past numbers.length get neither text nor background in this
                // bind.
                for (int i = 0; i < numbers.length; i++) {

                    if (i == 0) {
                        // Each cell is styled with setRen9Background just before its text is set;
                        // the style is tied only to the cell being written.
                        LotteryBetUtils.setRen9Background(context, tv_ren14_1);
                        tv_ren14_1.setText(numbers[i]);
                        continue;
                    }

                    if (i == 1) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_2);
                        tv_ren14_2.setText(numbers[i]);
                        continue;
                    }

                    if (i == 2) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_3);
                        tv_ren14_3.setText(numbers[i]);
                        continue;
                    }

                    if (i == 3) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_4);
                        tv_ren14_4.setText(numbers[i]);
                        continue;
                    }

                    if (i == 4) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_5);
                        tv_ren14_5.setText(numbers[i]);
                        continue;
                    }

                    if (i == 5) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_6);
                        tv_ren14_6.setText(numbers[i]);
                        continue;
                    }

                    if (i == 6) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_7);
                        tv_ren14_7.setText(numbers[i]);
                        continue;
                    }

                    if (i == 7) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_8);
                        tv_ren14_8.setText(numbers[i]);
                        continue;
                    }

                    if (i == 8) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_9);
                        tv_ren14_9.setText(numbers[i]);
                        continue;
                    }

                    if (i == 9) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_10);
                        tv_ren14_10.setText(numbers[i]);
                        continue;
                    }

                    if (i == 10) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_11);
                        tv_ren14_11.setText(numbers[i]);
                        continue;
                    }

                    if (i == 11) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_12);
                        tv_ren14_12.setText(numbers[i]);
                        continue;
                    }

                    if (i == 12) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_13);
                        tv_ren14_13.setText(numbers[i]);
                        continue;
                    }

                    if (i == 13) {
                        LotteryBetUtils.setRen9Background(context, tv_ren14_14);
                        tv_ren14_14.setText(numbers[i]);
                        continue;
                    }

                }
            } else {
                // Every cell gets the null_content_2 string, but backgrounds are left as they
                // were.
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
        } else {
            // Every other ID, including any not matched by the inner tests, shows the ball row;
            // for an unmatched ID, ball visibility and text are left untouched.
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.VISIBLE);
            ll_ren14.setVisibility(View.GONE);

            // The comma split is read only by the three- and five-ball branches, and IDs 9 and 10
            // replace it.
            String[] ballNumbers = LotteryBetUtils.splitComma(data.getWinNumber());

            // seven balls: six before "+", one after
            if (data.getLotteryID() == 3) {
                // All seven balls show; setBetStyle's flag gives the first six one style and the
                // seventh the other.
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
                LotteryBetUtils.setBetStyle(context, true, tv_ball_6);
                LotteryBetUtils.setBetStyle(context, false, tv_ball_7);

                // Limit -1 keeps a trailing empty piece, so ssq[1] exists even when "+" ends the
                // string; "01 02 03 04 05 06+07" gives ssq[0] "01 02 03 04 05 06" and ssq[1] "07".
                if (!TextUtils.isEmpty(data.getWinNumber()) && data.getWinNumber().contains("+")) {
                    String[] ssq = data.getWinNumber().split("\\+", -1);

                    // Splitting on single spaces needs at least six pieces; extra pieces are
                    // ignored, and fewer leaves every ball's text unchanged.
                    String[] redBals = ssq[0].split(" ");
                    // The whole text after the first "+" is shown as one ball, without splitting.
                    String[] BlueBals = {ssq[1]};

                    if (redBals.length >= 6) {
                        tv_ball_1.setText(redBals[0]);
                        tv_ball_2.setText(redBals[1]);
                        tv_ball_3.setText(redBals[2]);
                        tv_ball_4.setText(redBals[3]);
                        tv_ball_5.setText(redBals[4]);
                        tv_ball_6.setText(redBals[5]);
                        tv_ball_7.setText(BlueBals[0]);
                    }
                }
                // seven balls: five before "+", two after
            } else if (data.getLotteryID() == 4) {
                // ID 4 also shows seven balls, but the last two get the false style.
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

                if (!TextUtils.isEmpty(data.getWinNumber()) && data.getWinNumber().contains("+")) {
                    // "01 02 03 04 05+06 07" gives a first area of five numbers and a second area
                    // of two.
                    String[] dlt = data.getWinNumber().split("\\+", -1);

                    String[] area1 = dlt[0].split(" ");
                    String[] area2 = dlt[1].split(" ");

                    // Both counts must hold, otherwise no ball text is written.
                    if (area1.length >= 5 && area2.length >= 2) {
                        tv_ball_1.setText(area1[0]);
                        tv_ball_2.setText(area1[1]);
                        tv_ball_3.setText(area1[2]);
                        tv_ball_4.setText(area1[3]);
                        tv_ball_5.setText(area1[4]);
                        tv_ball_6.setText(area2[0]);
                        tv_ball_7.setText(area2[1]);
                    }
                }
                // three balls
            } else if (data.getLotteryID() == 5
                    || data.getLotteryID() == 6 || data.getLotteryID() == 9 || data.getLotteryID() == 10) {
                // IDs 5, 6, 9 and 10 show three balls, all in the true style, and hide balls 4 to
                // 7.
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

                // For IDs 9 and 10 the win number is space-separated, so the comma split is
                // replaced.
                if (data.getLotteryID() == 9 || data.getLotteryID() == 10) {
                    ballNumbers = LotteryBetUtils.splitBy(data.getWinNumber(), " ");
                }
                // Exactly three pieces are needed; a null result or any other count leaves the
                // three texts unchanged.
                if (ballNumbers != null && ballNumbers.length == 3) {
                    tv_ball_1.setText(ballNumbers[0]);
                    tv_ball_2.setText(ballNumbers[1]);
                    tv_ball_3.setText(ballNumbers[2]);
                }
                // five balls
            } else if (data.getLotteryID() == 7 || data.getLotteryID() == 8) {
                // IDs 7 and 8 show five balls from the comma split and hide the last two.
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
                // Only an exact count of five writes the texts; for example "1,2,3,4,5" fills
                // balls 1 to 5.
                if (ballNumbers != null && ballNumbers.length == 5) {
                    tv_ball_1.setText(ballNumbers[0]);
                    tv_ball_2.setText(ballNumbers[1]);
                    tv_ball_3.setText(ballNumbers[2]);
                    tv_ball_4.setText(ballNumbers[3]);
                    tv_ball_5.setText(ballNumbers[4]);
                }

            }
        }
    }
}
