/*
 * Binds one ordered football match to a row: a hit or ended badge, team names, card counts, a
 * score and status line that depend on the match state, and a nested list of its bets fed through
 * an OrderScoreGameAdapter. Tapping the query label fetches analysis for the record's issue number
 * and, when a link comes back, opens it in a web page screen. Colours, texts and visibilities are
 * set on each bind because the same holder is reused for different matches.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_NormalWebview;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.score.BN_FootballAnalyse;
import com.garrarel.lottery.bean.score.BN_FootballBetMatch;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Order_Score extends BaseViewHolder<BN_FootballBetMatch> {
    /**
     * Replaced with a new adapter on every bind, so it always belongs to the match last bound.
     */
    protected OrderScoreGameAdapter gameAdapter;

    protected Context context;
    @BindView(R.id.tv_time_and_league)
    TextView tv_time_and_league;
    @BindView(R.id.tv_major_yellow)
    TextView tv_major_yellow;
    @BindView(R.id.tv_major_red)
    TextView tv_major_red;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_red)
    TextView tv_guest_red;
    @BindView(R.id.tv_guest_yellow)
    TextView tv_guest_yellow;
    @BindView(R.id.ll_score_root)
    LinearLayout ll_score_root;
    @BindView(R.id.tv_living_status)
    TextView tv_living_status;
    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;
    @BindView(R.id.ll_game_detail_head)
    LinearLayout ll_game_detail_head;
    @BindView(R.id.tv_game_type_content)
    TextView tv_game_type_content;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;
    @BindView(R.id.lv_game_detail)
    MyListView lv_game_detail;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.score_view_line)
    View score_view_line;
    @BindView(R.id.tv_query_score_detail)
    TextView tv_query_score_detail;

    /**
     * Only keeps the context used for resources, adapters, toasts and starting screens; the view
     * fields are assigned by VH_Order_Score_ViewBinding.
     */
    public VH_Order_Score(Context context) {
        this.context = context;
    }

    /**
     * 绑定holder
     *
     * @param pos
     * @param data
     */
    @Override
    public void bindData(int pos, final BN_FootballBetMatch data) {
        // A new rounded drawable is created on every bind rather than shared between rows.
        GradientDrawable background = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1f, 0f);
        ll_game_detail.setBackgroundDrawable(background);

        final BN_Score_Detail score = data.getScore();
        // Badge choice: a hit shows mza; a miss on an ended match (state 2) shows mz; a miss on a
        // match not yet ended hides the badge.
        if (data.isHit()) {
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.mza);
        } else {
            if (score.getState() == 2) {
                iv_result.setVisibility(View.VISIBLE);
                iv_result.setImageResource(R.drawable.mz);
            } else {
                iv_result.setVisibility(View.GONE);
            }
        }

        // A fresh adapter per bind means a reused row never shows the bets of the match it held
        // before.
        gameAdapter = new OrderScoreGameAdapter(context);
        lv_game_detail.setAdapter(gameAdapter);
        gameAdapter.setData(data.getBetMatch());


        // The bet table header gets fixed colours and the buy-type title on every bind.
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        tv_game_type_content.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_result.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_type_content.setText(context.getResources().getString(R.string.buy_type_title));


        // 比分详情根布局背景，进球时变色
        if (score.isGoalStatus()) {
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_08));
        } else {
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }

        // 赛事基本信息
        // 第一个stage为序号，第二个stage是联赛名称，第三个stage是开始时间
        String title = context.getResources().getString(R.string.football_title_hint_2, score.getWeekNo(), TextUtils.isEmpty(score.getLeague()) ? "" : score.getLeague(), TextUtils.isEmpty(score.getBegin()) ? "" : score.getBegin());
        // The title was formatted with empty strings in place of a null or empty league or start
        // time, so neither prints as null; the week number goes in unchecked.
        tv_time_and_league.setText(title);

        // 主客队名称
        tv_guest_name.setText(score.getVisitingName());
        tv_major_name.setText(score.getHomeName());

        // 主客队累计红、黄牌
        setCountView(score.getHomeRed(), tv_major_red);
        setCountView(score.getHomeYellow(), tv_major_yellow);
        setCountView(score.getVisitingRed(), tv_guest_red);
        setCountView(score.getVisitingYellow(), tv_guest_yellow);

        // ("state", "0:未开赛 1:进行中 2:已结束");
        if (score.getState() == 0) {
            // Not started: the score slot shows the compare_big text instead of numbers, and both
            // texts use color_03.
            tv_score.setText(context.getResources().getString(R.string.compare_big));
            tv_status.setText(context.getResources().getString(R.string.not_begin));
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (score.getState() == 1) {
            int majorColor = 0;
            int gustColor = 0;

            String halfScore = score.getScore();
            if (score.isGoalStatus()) {
                // The two-colour score needs a colon to split on; a goal score without one falls
                // back to plain text in color_17.
                if (halfScore.contains(":")) {
                    // indexOf finds the first colon: for "2:1" it is 1, so the home span covers
                    // [0,1) = "2" and the guest span [2,3) = "1", leaving the colon out of both.
                    int colonIndex = halfScore.indexOf(":");
                    // The side that just scored gets color_06 and the other side color_17.
                    if (score.isHomeGoal()) {
                        majorColor = context.getResources().getColor(R.color.color_06);
                        gustColor = context.getResources().getColor(R.color.color_17);
                    } else {
                        majorColor = context.getResources().getColor(R.color.color_17);
                        gustColor = context.getResources().getColor(R.color.color_06);
                    }
                    // No base text colour is set on this path, so the colon is drawn in whatever
                    // colour the view already has.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(halfScore);
                    stringBuilder.setSpan(new ForegroundColorSpan(majorColor), 0, colonIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(gustColor), colonIndex + 1, halfScore.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_score.setText(stringBuilder);
                } else {
                    tv_score.setText(halfScore);
                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                }
            } else {
                tv_score.setText(halfScore);
                tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
            }
            // In play, the status shows the stage text from getStep() in color_06.
            tv_status.setText(score.getStep());
            tv_status.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_living_status.setVisibility(View.INVISIBLE);
        } else {
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setText(score.getScore());
            // With a half-time score the status is game_end followed by middle_game filled with
            // that score; without one, just game_end.
            if (TextUtils.isEmpty(score.getHalfScore())) {

                tv_status.setText(context.getResources().getString(R.string.game_end));
            } else {
                tv_status.setText(context.getResources().getString(R.string.game_end) + context.getResources().getString(R.string.middle_game, score.getHalfScore()));
            }

            tv_score.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        }

        //跳转到分析页面
        tv_query_score_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind and captures this bind's data, so a tap on
                // a reused row asks about the match it now shows; the lookup is keyed by the bet
                // record's issue number.
                NetworkApi.fetchNewsByTag(context, data.getIssueNo(), new HttpSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        showAnalyse((BN_FootballAnalyse) o);
                    }

                    protected void showAnalyse(BN_FootballAnalyse analyse) {
                        // A null reply or an empty analysis link ends with the no_detail_data
                        // toast instead of opening a page.
                        if (analyse == null || TextUtils.isEmpty(analyse.getOriginAnalyseDetailHref())) {
                            ToastUtil.showShortToast(VH_Order_Score.this.context, VH_Order_Score.this.context.getResources().getString(R.string.no_detail_data));
                        } else {
                            // The page title is home name, compare_big text, then visiting name;
                            // the link is passed as the web page's arguments.
                            Intent intent = AC_ContainFGBase.createIntent(VH_Order_Score.this.context, FG_NormalWebview.class.getName(), data.getScore().getHomeName() + VH_Order_Score.this.context.getResources().getString(R.string.compare_big) + data.getScore().getVisitingName(), FG_NormalWebview.createArgs(analyse.getOriginAnalyseDetailHref()));
                            VH_Order_Score.this.context.startActivity(intent);
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // Request failures only show the error description; nothing is opened.
                        ToastUtil.showShortToast(VH_Order_Score.this.context, e.getErrorDesc());
                    }
                }, false, null);
            }
        });

    }

    /**
     * 设置计数类控件的显示内容
     *
     * @param cnt 数目
     * @param tv
     */
    protected void setCountView(int cnt, TextView tv) {
        // Only exactly zero hides the view; any other value, negative included, is shown as its
        // number, and VISIBLE undoes a GONE left by an earlier bind.
        if (cnt == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(String.valueOf(cnt));
            tv.setVisibility(View.VISIBLE);
        }
    }
}
