/*
 * Binds one BN_MasterPlan to a list row that shows the plan's follow amounts, up to three match
 * rows, a deadline line, a quick-follow button and a won/lost badge. bindData drives the whole
 * row. It resets the header row and picks which amount block to show from the plan's state string.
 * It then hides the three match rows and re-shows one per match by calling bindMatchInfo with that
 * row's own views, and finally styles the button and badge. Each state-dependent view is set on
 * every branch, so nothing from an earlier bind survives into the next one.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LeanTextView;

public class VH_Master_Recommend_Orders extends BaseViewHolder<BN_MasterPlan> {
    @BindView(R.id.ll_order_begin_or_end)
    LinearLayout ll_order_begin_or_end;///<开始和结束
    @BindView(R.id.ll_order_win_or_lose)
    LinearLayout ll_order_win_or_lose;///<中奖和未中奖
    @BindView(R.id.tv_follow_money)
    TextView tv_follow_money;
    @BindView(R.id.tv_win_money)
    TextView tv_win_money;
    @BindView(R.id.ll_follow_time)
    LinearLayout ll_follow_time;
    @BindView(R.id.tv_follow_time)
    TextView tv_follow_time;
    @BindView(R.id.tv_myfollow_money)
    TextView tv_myfollow_money;
    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;
    /**
     * Header-row cells, separate from the numbered per-match rows below; bindData writes fixed
     * header strings and color_03 into them on every bind.
     */
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;
    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;
    @BindView(R.id.tv_result)
    TextView tv_result;
    //单场一
    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;
    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;
    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;
    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;
    @BindView(R.id.tv_result_1)
    TextView tv_result_1;
    @BindView(R.id.view_line_1)
    View view_line_1;
    //单场二
    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;
    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;
    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;
    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;
    @BindView(R.id.tv_result_2)
    TextView tv_result_2;
    @BindView(R.id.view_line_2)
    View view_line_2;
    //单场三
    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;
    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;
    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;
    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;
    @BindView(R.id.tv_result_3)
    TextView tv_result_3;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_quick_follow)
    TextView tv_quick_follow;
    @BindView(R.id.fl_result)
    FrameLayout fl_result;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    /**
     * Visible only for the "won" state, where it carries the profit rate; hidden for "lost".
     */
    @BindView(R.id.lv_win_rate)
    LeanTextView lv_win_rate;

    @BindView(R.id.ll_games)
    LinearLayout ll_games;
    /**
     * Used for every resource, string and color lookup and for building drawables, so it must be
     * non-null before bindData runs.
     */
    private Context context;

    /**
     * Only keeps the context; the view fields are assigned separately through
     * VH_Master_Recommend_Orders_ViewBinding.
     */
    public VH_Master_Recommend_Orders(Context context) {
        this.context = context;
    }

    /**
     * Fills one match row from info using the views passed in, so the same code serves rows one to
     * three. A status of "begin" hides the result and shows plain bet text. Any other status shows
     * the result, one entry per line, and colors each bet pick color_06 when it equals a result
     * and color_01 otherwise.
     */
    protected void bindMatchInfo(BN_Master_MatchInfo info, TextView tv_game_no, TextView tv_game_team_name, TextView tv_buy_bet, TextView tv_result, View view_line, boolean is_last) {
        // Sets the shared detail container's bordered background; it is the same drawable bindData
        // builds, so the outcome does not depend on which row is bound.
        GradientDrawable gd_border_gradient = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
        ll_game_detail.setBackgroundDrawable(gd_border_gradient);
        // Only the last shown row drops its divider, so no line sits under the final match.
        if (is_last) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        tv_game_no.setText(info.getNo());
        // A score containing ':' stacks home name, score and visiting name on three lines;
        // otherwise the two names are joined by the compare_big string.
        if (!TextUtils.isEmpty(info.getScore()) && info.getScore().contains(":")) {
            tv_game_team_name.setText(info.getHomeName() + "\n" + info.getScore() + "\n" + info.getVisitingName());
        } else {
            tv_game_team_name.setText(info.getHomeName() + context.getResources().getString(R.string.compare_big) + info.getVisitingName());
        }
        // getStatus() must not be null, since equals is called on it directly.
        if (!info.getStatus().equals("begin")) {
            //状态不是开始，需要画赛果
            tv_result.setVisibility(View.VISIBLE);
            // Several results separated by commas are shown one per line, e.g. "3,1" becomes "3"
            // above "1".
            if (!TextUtils.isEmpty(info.getResult()) && info.getResult().contains(",")) {
                tv_result.setText(info.getResult().replaceAll(",", "\n"));
            } else {
                tv_result.setText(info.getResult());
            }
            // Both colors are reset before the branches below, so a view bound earlier never keeps
            // its previous coloring.
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
            // If either the bet or the result is empty, no per-item coloring is done and the bet
            // text is set plainly, one pick per line.
            if (!TextUtils.isEmpty(info.getBet()) && !TextUtils.isEmpty(info.getResult())) {//投注内容和结果都不为空
                // Several picks: each pick gets its own color span inside the newline-joined text.
                if (info.getBet().contains(",")) {
                    String[] bets = info.getBet().split(",");
                    String[] results;
                    // A single result is wrapped in a one-element array so the matching loop
                    // treats both cases the same way.
                    if (info.getResult().contains(",")) {
                        results = info.getResult().split(",");
                    } else {
                        results = new String[1];
                        results[0] = info.getResult();
                    }
                    String s = info.getBet().replaceAll(",", "\n");
                    SpannableStringBuilder style = new SpannableStringBuilder(s);
                    // Start offset of the current pick within s; each step adds the pick's length
                    // plus 1 for the newline that replaced its comma.
                    int bets_length = 0;
                    for (int t = 0; t < bets.length; t++) {
                        boolean is_true = false;
                        // A pick counts as a hit if it equals any result exactly; the loop stops
                        // at the first equal result.
                        for (int k = 0; k < results.length; k++) {
                            if (bets[t].equals(results[k])) {
                                is_true = true;
                                break;
                            } else {
                                is_true = false;
                            }
                        }
                        // Example: bet "3,1,0" with result "1" gives s "3\n1\n0". "3" spans 0 to 1
                        // in color_01 and the offset becomes 2. "1" spans 2 to 3 in color_06 and
                        // the offset becomes 4. "0" spans 4 to 5 in color_01.
                        if (is_true) {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), bets_length, bets_length + bets[t].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_01)), bets_length, bets_length + bets[t].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        bets_length = bets_length + bets[t].length() + 1;
                    }
                    tv_buy_bet.setText(style);
                } else {
                    // A single pick colors the whole text: color_06 when it equals any result
                    // exactly.
                    if (Arrays.asList(info.getResult().split(",")).contains(info.getBet())) {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    tv_buy_bet.setText(info.getBet());
                }
            } else {
                // TextUtils.isEmpty also covers null, so a null or empty bet is passed to setText
                // unchanged.
                tv_buy_bet.setText(TextUtils.isEmpty(info.getBet()) ? info.getBet() : info.getBet().replaceAll(",", "\n"));
            }
        } else {
            // A "begin" match hides its result and draws the bet entirely in color_01, with no
            // per-pick coloring.
            tv_result.setVisibility(View.GONE);
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
            if (!TextUtils.isEmpty(info.getBet()) && info.getBet().contains(",")) {
                tv_buy_bet.setText(info.getBet().replaceAll(",", "\n"));
            } else {
                tv_buy_bet.setText(info.getBet());
            }
        }
    }

    /**
     * Chooses the amount block by state: "begin" and "end" show only the user's followed amount,
     * and any other state shows follow time, total followed and total won. getState(), getBet()
     * and getMatches() are dereferenced directly, so each must be non-null.
     */
    @Override
    public void bindData(int position, final BN_MasterPlan bean) {
        // Header texts and colors are written on each bind, so the header never depends on an
        // earlier bind.
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_result.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));
        // Any state other than "begin" or "end", such as "won" or "lost", takes this branch.
        if (!bean.getState().equals("begin") && !bean.getState().equals("end")) {
            ll_order_begin_or_end.setVisibility(View.GONE);
            ll_order_win_or_lose.setVisibility(View.VISIBLE);
            ll_follow_time.setVisibility(View.VISIBLE);
            tv_myfollow_money.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
            tv_follow_time.setText(bean.getBet().getDiBetTime());
            String had_follow_money = context.getResources().getString(R.string.had_follow_money_2, DecimalUtils.formatDoubleGrouped(bean.getBet().getTotalFollowedBetAmount(), false));
            SpannableStringBuilder style_follow = new SpannableStringBuilder(had_follow_money);
            // The span covers the formatted amount's length, ending one character before the
            // string's end, so it lands on the amount only when the format string has exactly one
            // character after it. Example: a 5-character amount in a 12-character string colors
            // indices 6 to 10 (start 12-1-5=6, end 11 exclusive).
            style_follow.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), had_follow_money.length() - 1 - DecimalUtils.formatDoubleGrouped(bean.getBet().getTotalFollowedBetAmount(), false).length(), had_follow_money.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_follow_money.setText(style_follow);
            String win_money = context.getResources().getString(R.string.had_follow_money_3, DecimalUtils.formatDoubleGrouped(bean.getBet().getTotalFollowedBetWonAmount(), false));
            SpannableStringBuilder style_win = new SpannableStringBuilder(win_money);
            // Same index rule for the won amount, using its own formatted length.
            style_win.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), win_money.length() - 1 - DecimalUtils.formatDoubleGrouped(bean.getBet().getTotalFollowedBetWonAmount(), false).length(), win_money.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_win_money.setText(style_win);
        } else {
            ll_follow_time.setVisibility(View.GONE);
            tv_myfollow_money.setVisibility(View.VISIBLE);
            // Formatted once and reused for both the text and the span length, so the two always
            // agree.
            String money=DecimalUtils.formatDoubleGrouped(bean.getBet().getTotalFollowedBetAmount(), false);
            String order_customerzhui = context.getResources().getString(R.string.had_follow_money, money);
            SpannableStringBuilder styles = new SpannableStringBuilder(order_customerzhui);
            // Same one-character-before-the-end rule as the followed amount above.
            styles.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), order_customerzhui.length() - 1 - money.length(), order_customerzhui.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_myfollow_money.setText(styles);
            ll_order_begin_or_end.setVisibility(View.VISIBLE);
            ll_order_win_or_lose.setVisibility(View.GONE);
            // Within these two states, only "end" shows the header result column.
            if (bean.getState().equals("end")) {
                tv_result.setVisibility(View.VISIBLE);
            } else {
                tv_result.setVisibility(View.GONE);
            }
        }
        // All three rows are hidden first, so a plan with fewer matches leaves the unused rows
        // hidden.
        ll_bet_1.setVisibility(View.GONE);
        ll_bet_2.setVisibility(View.GONE);
        ll_bet_3.setVisibility(View.GONE);
        // Only indices 0 to 2 have rows, and later matches are skipped. Example: with two matches,
        // row one keeps its divider, row two is last and hides its divider, and row three stays
        // hidden.
        for (int i = 0; i < bean.getMatches().size(); i++) {
            BN_Master_MatchInfo info = bean.getMatches().get(i);
            if (i == 0) {
                boolean is_last = false;
                if (i == bean.getMatches().size() - 1) {
                    is_last = true;
                }
                ll_bet_1.setVisibility(View.VISIBLE);
                bindMatchInfo(info, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1, view_line_1, is_last);
            } else if (i == 1) {
                boolean is_last = false;
                if (i == bean.getMatches().size() - 1) {
                    is_last = true;
                }
                ll_bet_2.setVisibility(View.VISIBLE);
                bindMatchInfo(info, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2, view_line_2, is_last);
            } else if (i == 2) {
                boolean is_last = false;
                if (i == bean.getMatches().size() - 1) {
                    is_last = true;
                }
                ll_bet_3.setVisibility(View.VISIBLE);
                bindMatchInfo(info, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3, view_line_3, is_last);
            }
        }
        // Applied after the loop as well, so the detail container has its border even when the
        // plan has no matches.
        GradientDrawable gd_border_gradient = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
        ll_game_detail.setBackgroundDrawable(gd_border_gradient);
        // Deadline text is the stop_follow_order format filled with the bet's deadline.
        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, bean.getBet().getDeadline()));
        // Only "begin" leaves the quick-follow button enabled with a color_06 background. Every
        // other state disables it and swaps in the stop text, color_03 text and a color_12
        // background.
        if (bean.getState().equals("begin")) {
            tv_quick_follow.setText(context.getResources().getString(R.string.quick_follow));
            tv_quick_follow.setEnabled(true);
            GradientDrawable gd_border_gradient_1 = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0.0F, 13.0F);
            tv_quick_follow.setBackgroundDrawable(gd_border_gradient_1);
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            GradientDrawable gd_border_gradient_1 = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_12), context.getResources().getColor(R.color.color_12), 0.0F, 13.0F);
            tv_quick_follow.setBackgroundDrawable(gd_border_gradient_1);
            tv_quick_follow.setText(context.getResources().getString(R.string.order_stop_follow_2));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_quick_follow.setEnabled(false);
        }
        // The badge shows only for "won" or "lost". "won" also shows the profit rate, passing -30
        // to setmDegrees, while "lost" hides the rate.
        if (bean.getState().equals("won")) {
            fl_result.setVisibility(View.VISIBLE);
            lv_win_rate.setText(bean.getProfitRate());
            lv_win_rate.setmDegrees(-30);
            iv_result.setImageResource(R.drawable.bq1);
            lv_win_rate.setVisibility(View.VISIBLE);
        } else if (bean.getState().equals("lost")) {
            fl_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.bq2);
            lv_win_rate.setVisibility(View.GONE);
        } else {
            fl_result.setVisibility(View.GONE);
        }
    }
}
