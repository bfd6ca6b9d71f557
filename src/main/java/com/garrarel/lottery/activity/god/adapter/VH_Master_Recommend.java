/*
 * Binds one expert recommendation plan into a list row: the expert header (avatar, nick, state,
 * followed amount, badges), a table of up to three match rows, and a follow button. bindData hides
 * all three match rows, then shows and fills one row per match through bindMatchInfo, passing that
 * row's own views. bindMatchInfo decides per match whether results are shown and how each pick is
 * colored against them. The plan's state and each match's status are both compared to the string
 * "begin" to tell open items from settled ones. The dialog field is shared between the free-badge
 * click and that dialog's confirm listener.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MasterDetail;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DecimalUtils;

/**
 * Row holder for a BN_MasterPlan; the annotated view fields are injected by ButterKnife from the
 * R.id values, and bindData is the per-position entry point.
 */
public class VH_Master_Recommend extends BaseViewHolder<BN_MasterPlan> {

    /**
     * Used for every resource lookup, for image loading, for building dialogs and for starting the
     * detail activity.
     */
    private Context context;

    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;

    @BindView(R.id.tv_god_name)
    TextView tv_god_name;

    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;

    @BindView(R.id.tv_follow_value)
    TextView tv_follow_value;

    @BindView(R.id.iv_official)
    ImageView iv_official;

    @BindView(R.id.iv_free)
    ImageView iv_free;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_quick_follow)
    TextView tv_quick_follow;

    @BindView(R.id.ll_god_detail)
    LinearLayout ll_god_detail;

    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;

    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;

    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;

    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;

    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;

    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;

    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;

    @BindView(R.id.view_line_1)
    View view_line_1;

    @BindView(R.id.view_line_2)
    View view_line_2;

    @BindView(R.id.view_line_3)
    View view_line_3;

    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;

    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;

    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;

    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;

    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;

    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;

    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;

    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;

    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;

    @BindView(R.id.ll_games)
    LinearLayout ll_games;

    @BindView(R.id.tv_result_1)
    TextView tv_result_1;

    @BindView(R.id.tv_result_2)
    TextView tv_result_2;

    @BindView(R.id.tv_result_3)
    TextView tv_result_3;


    /**
     * Holds the dialog opened by the latest free-badge click so the confirm listener, created
     * before the assignment finishes, can dismiss it later.
     */
    CustomDialog dialog;

    /**
     * Only stores the context; the views are not bound here.
     */
    public VH_Master_Recommend(Context context) {
        this.context = context;
    }

    /**
     * Fills one match row; lastData hides the divider under the row for the final match.
     */
    protected void bindMatchInfo(BN_Master_MatchInfo matchInfo, TextView masterNo, TextView masterTeam,
                                 TextView masterBuyBet, TextView masterResult, View viewLine, boolean lastData) {
        if (lastData) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        masterNo.setText(matchInfo.getNo());
        // A score containing ":" puts home team, score and visiting team on three lines, e.g.
        // "2:1" gives "Home\n2:1\nAway"; otherwise the two names are joined by the compare_big
        // string on one line.
        if (!TextUtils.isEmpty(matchInfo.getScore()) && matchInfo.getScore().contains(":")) {
            masterTeam.setText(matchInfo.getHomeName() + "\n" + matchInfo.getScore() + "\n" + matchInfo.getVisitingName());
        } else
            masterTeam.setText(matchInfo.getHomeName() + context.getResources().getString(R.string.compare_big) + matchInfo.getVisitingName());
        //已开奖
        if (!matchInfo.getStatus().equals("begin")) {
            // Any match status other than exactly "begin" counts as settled; getStatus must not be
            // null, since equals is called on it.
            masterResult.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(matchInfo.getResult()) && matchInfo.getResult().contains(",")) {
                // Several results are stacked one per line, e.g. "3,1" becomes "3\n1".
                masterResult.setText(matchInfo.getResult().replaceAll(",", "\n"));
            } else {
                masterResult.setText(matchInfo.getResult());
            }
            masterResult.setTextColor(context.getResources().getColor(R.color.color_01));
            // This sets the default pick color for the settled state. The branches below override
            // it per pick or for the whole text. If the bet or result is empty, the picks are
            // shown in this default color.
            masterBuyBet.setTextColor(context.getResources().getColor(R.color.color_06));
            // Per-pick coloring needs both a bet and a result; otherwise the fallbacks below only
            // lay out the text.
            if (!TextUtils.isEmpty(matchInfo.getBet()) && !TextUtils.isEmpty(matchInfo.getResult())) {
                if (matchInfo.getBet().contains(",")) {
                    // Worked case: bet "3,1,0" and result "1" give resString ["1"], text
                    // "3\n1\n0", startIndex 0, 2, 4, so the spans are [0,1) color_01, [2,3)
                    // color_06 and [4,5) color_01.
                    String[] betString = matchInfo.getBet().split(",");
                    String[] resString;
                    if (matchInfo.getResult().contains(",")) {
                        resString = matchInfo.getResult().split(",");
                    } else {
                        resString = new String[]{matchInfo.getResult()};
                    }
                    // Each comma is swapped for exactly one newline, so the text keeps its length
                    // and offsets summed from the split pieces line up; the +1 in the loop steps
                    // over that newline.
                    String bet = matchInfo.getBet().replaceAll(",", "\n");
                    SpannableStringBuilder span = new SpannableStringBuilder(bet);
                    int startIndex = 0;
                    for (int i = 0; i < betString.length; i++) {
                        boolean hit = false;
                        // A pick is a hit when it equals any result string exactly; there is no
                        // trimming or case folding.
                        for (int j = 0; j < resString.length; j++) {
                            if (betString[i].equals(resString[j])) {
                                hit = true;
                                break;
                            }
                        }
                        ForegroundColorSpan colorSpan;
                        if (hit) {
                            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
                        } else {
                            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_01));
                        }
                        // Spans are set only on each pick's own characters, leaving the separating
                        // newlines uncolored.
                        span.setSpan(colorSpan, startIndex, startIndex + betString[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startIndex += betString[i].length() + 1;
                    }
                    masterBuyBet.setText(span);
                } else {
                    // For a single pick, the whole text gets one color, set by exact equality with
                    // any result.
                    if (Arrays.asList(matchInfo.getResult().split(",")).contains(matchInfo.getBet())) {
                        // A result without commas splits into a one-element list, so here the test
                        // is plain equality with the whole result.
                        masterBuyBet.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        masterBuyBet.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    masterBuyBet.setText(matchInfo.getBet());
                }
            } else if (!TextUtils.isEmpty(matchInfo.getBet()) && matchInfo.getBet().contains(",")) {
                // Bet present but no result: the picks are stacked in the color_06 set above, with
                // no per-pick marking.
                masterBuyBet.setText(matchInfo.getBet().replaceAll(",", "\n"));
            } else {
                masterBuyBet.setText(matchInfo.getBet());
            }
        } else {
            // Open match: the result is hidden and both colors are reset to color_01, which
            // matters when these views were earlier bound to a settled match.
            masterResult.setVisibility(View.GONE);
            masterResult.setTextColor(context.getResources().getColor(R.color.color_01));
            masterBuyBet.setTextColor(context.getResources().getColor(R.color.color_01));
            if (!TextUtils.isEmpty(matchInfo.getBet()) && matchInfo.getBet().contains(",")) {
                masterBuyBet.setText(matchInfo.getBet().replaceAll(",", "\n"));
            } else {
                masterBuyBet.setText(matchInfo.getBet());
            }
        }
    }

    /**
     * Rebinds every part of the row for the given plan; data and its getMatches list must not be
     * null.
     */
    @Override
    public void bindData(final int position, BN_MasterPlan data) {
        // All three rows are hidden first so a plan with fewer matches does not keep rows from an
        // earlier binding; an empty list shows none, and matches past the third are skipped by the
        // index checks.
        ll_bet_1.setVisibility(View.GONE);
        ll_bet_2.setVisibility(View.GONE);
        ll_bet_3.setVisibility(View.GONE);

        for (int i = 0; i < data.getMatches().size(); i++) {
            BN_Master_MatchInfo matchInfo = data.getMatches().get(i);
            if (i == 0) {
                boolean lastData = false;
                // lastData is true only for the final match, e.g. with two matches row 2 hides its
                // divider and row 1 keeps its own.
                if (i == data.getMatches().size() - 1) {
                    lastData = true;
                }
                ll_bet_1.setVisibility(View.VISIBLE);
                bindMatchInfo(matchInfo, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1, view_line_1, lastData);
            } else if (i == 1) {
                boolean lastData = false;
                if (i == data.getMatches().size() - 1) {
                    lastData = true;
                }
                ll_bet_2.setVisibility(View.VISIBLE);
                bindMatchInfo(matchInfo, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2, view_line_2, lastData);
            } else if (i == 2) {
                boolean lastData = false;
                if (i == data.getMatches().size() - 1) {
                    lastData = true;
                }
                ll_bet_3.setVisibility(View.VISIBLE);
                bindMatchInfo(matchInfo, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3, view_line_3, lastData);
            }
        }

        GradientDrawable drawableGameContent = ShapeHelper.createRoundedDrawable(context,
                ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12),
                1.0F, 0.0F);
        // The table's framed background and the header texts and colors are set again on every
        // bind rather than once.
        ll_game_detail.setBackgroundDrawable(drawableGameContent);

        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_12));

        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));

        // getDi must be non-null; it is kept final so the detail click listener can read its uid
        // later.
        final BN_MasterDetailBody detail = data.getDi();

        ImageLoaderManager.getInstance().getImageLoader().loadImage(context, detail.getAvatar(), iv_god_icon, R.drawable.img_head);

        tv_god_name.setText(detail.getNick());

        tv_hit_status.setText(detail.getState());

        // The highlight runs from length minus one minus the amount's length to the end, i.e. the
        // last amount-length-plus-one characters; e.g. amount "1,234" in a 12-character string
        // colors [6,12), which covers the amount only when the format puts it one character before
        // the end.
        String followString = context.getResources().getString(R.string.had_follow_money, DecimalUtils.formatDoubleGrouped(data.getBet().getTotalFollowedBetAmount(), false));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(followString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        spannableString.setSpan(colorSpan,
                followString.length() - 1 - DecimalUtils.formatDoubleGrouped(data.getBet().getTotalFollowedBetAmount(), false).length(),
                followString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_follow_value.setText(spannableString);

        // The official and free badges are toggled both ways so a reused row never keeps an
        // earlier plan's badge.
        if (detail.isCertified()) {
            iv_official.setVisibility(View.VISIBLE);
        } else {
            iv_official.setVisibility(View.GONE);
        }

        if (detail.isFree()) {
            iv_free.setVisibility(View.VISIBLE);
        } else {
            iv_free.setVisibility(View.GONE);
        }

        // The plan's deadline is inserted into the stop_follow_order format string as it comes.
        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, data.getBet().getDeadline()));

        // Only a plan in state "begin" gets the enabled quick-follow button; any other state shows
        // the stopped text on a disabled button in the muted colors.
        if (data.getState().equals("begin")) {
            GradientDrawable drawableQuickFollow = ShapeHelper.createRoundedDrawable(context,
                    ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06),
                    0.0F, 13.0F);
            tv_quick_follow.setBackgroundDrawable(drawableQuickFollow);
            tv_quick_follow.setText(context.getResources().getString(R.string.quick_follow));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_quick_follow.setEnabled(true);
        } else {
            GradientDrawable drawableQuickFollow = ShapeHelper.createRoundedDrawable(context,
                    ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_12), context.getResources().getColor(R.color.color_12),
                    0.0F, 13.0F);
            tv_quick_follow.setBackgroundDrawable(drawableQuickFollow);
            tv_quick_follow.setText(context.getResources().getString(R.string.order_stop_follow_2));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_quick_follow.setEnabled(false);
        }

        // The result header column follows the plan state, while each match row's result cell
        // follows that match's own status in bindMatchInfo.
        if (!data.getState().equals("begin")) {
            tv_result.setVisibility(View.VISIBLE);
        } else {
            tv_result.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind; each click builds a new dialog with the free-info
        // text and a single confirm button that dismisses it.
        iv_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = DialogFactory.getInstance(context).showDialog(null, null, context.getResources().getString(R.string.tips_free_info_dialog),
                        null, context.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });

        ll_god_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the expert detail screen inside the generic fragment container, using the
                // uid captured from this bind's detail.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(detail.getUid()));
                context.startActivity(intent);
            }
        });

    }

}
