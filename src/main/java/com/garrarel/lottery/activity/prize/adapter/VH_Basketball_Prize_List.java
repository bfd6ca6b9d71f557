/*
 * Fills one row of the basketball results list from a BN_BasketballPrize. bindData sets the expand
 * state and the header texts, then parses the final score string Rz as "a:b". From those two
 * numbers it derives the total, the handicap outcome, the over/under outcome and the
 * winning-margin band. getSfcText and getScoreDiffHint turn the margin into text. Negative
 * RZResult skips all derivation and shows placeholders.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_BasketballPrize;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 篮球开奖列表 item
 */
public class VH_Basketball_Prize_List extends BaseViewHolder<BN_BasketballPrize> {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.tv_hteam)
    TextView tv_hteam;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_totalscore)
    TextView tv_totalscore;

    @BindView(R.id.tv_vteam)
    TextView tv_vteam;

    @BindView(R.id.ll_all_items)
    LinearLayout ll_all_items;

    @BindView(R.id.tv_bifen)
    TextView tv_bifen;

    @BindView(R.id.tv_rang_bifen)
    TextView tv_rang_bifen;

    @BindView(R.id.tv_dx)
    TextView tv_dx;

    @BindView(R.id.tv_sfc)
    TextView tv_sfc;

    private Context context;

    public VH_Basketball_Prize_List(final Context context) {
        this.context = context;
    }

    @Override
    public void bindData(final int pos, final BN_BasketballPrize data) {
        // The expend flag only switches the arrow image and whether the detail block is shown; the
        // texts below are set in both states.
        if (data.isExpend()) {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_2);
            ll_all_items.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_3);
            ll_all_items.setVisibility(View.GONE);
        }
        String time = context.getResources().getString(R.string.result_4, data.getWKName(), data.getMNO(), data.getLeagueName(), data.getEndTime());
        tv_time.setText(time);
        tv_hteam.setText(data.getVTeam());
        tv_vteam.setText(data.getHTeam());
        tv_score.setText(data.getRz());

        // A negative RZResult fills every result text with the placeholder and skips parsing Rz
        // altogether.
        if (data.getRZResult() < 0) {
            tv_totalscore.setText(context.getResources().getString(R.string.null_content));
            tv_bifen.setText(context.getResources().getString(R.string.null_content));
            tv_rang_bifen.setText(context.getResources().getString(R.string.null_content));
            tv_dx.setText(context.getResources().getString(R.string.null_content));
            tv_sfc.setText(context.getResources().getString(R.string.null_content));
        } else {
            // These stay 0 when Rz has no ":". The handicap, over/under and
            // margin texts below are then computed from 0:0.
            int dZScore = 0;
            int kZScore = 0;
            int score = 0;
            // 计算总比分
            tv_totalscore.setText(context.getResources().getString(R.string.null_content));
            if (data.getRz().contains(":")) {
                try {
                    String[] rzArr = data.getRz().split(":");
                    String dScore = rzArr[0];
                    String kScore = rzArr[1];
                    dZScore = Integer.parseInt(dScore);
                    kZScore = Integer.parseInt(kScore);
                    score = dZScore + kZScore;

                    // tv_totalscore shows the total only when both parts parse.
                    String totalScore = context.getResources().getString(R.string.total_score, String.valueOf(dZScore + kZScore));
                    tv_totalscore.setText(totalScore);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    tv_bifen.setText(data.getRz());
                    tv_rang_bifen.setText(context.getResources().getString(R.string.null_content));
                    tv_dx.setText(context.getResources().getString(R.string.null_content));
                    tv_sfc.setText(context.getResources().getString(R.string.null_content));
                    return;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            // 注入比分
            tv_bifen.setText(data.getRz());
            // 计算让比分结果
            if (TextUtils.isEmpty(data.getRf())) {
                tv_rang_bifen.setText(context.getResources().getString(R.string.null_content));
            } else {
                // 前一个比分是否超过按让分调整后的后一个比分
                boolean isRangWin = false;
                // A "+" Rf is added to the second score and any other Rf, with "-" stripped, is
                // subtracted from it. For Rz "100:95" and Rf "+3.5", 100 > 98.5, so isRangWin is
                // true; for Rf "-7.5", 100 > 87.5, also true. A tie after adjustment counts as not
                // winning.
                if (data.getRf().contains("+")) {
                    Float rf = Float.parseFloat(data.getRf().replace("+", ""));
                    if (dZScore > kZScore + rf) {
                        isRangWin = true;
                    }
                } else {
                    Float rf = Float.parseFloat(data.getRf().replace("-", ""));
                    if (dZScore > kZScore - rf) {
                        isRangWin = true;
                    }
                }
                // The chosen hint is formatted with the raw Rf string, sign included, not the
                // parsed number.
                String rangScore = (isRangWin ?
                        context.getResources().getString(R.string.guest_win_hint_2, data.getRf()) :
                        context.getResources().getString(R.string.major_win_hint_2, data.getRf()));

                tv_rang_bifen.setText(rangScore);
            }

            // 大小分结果
            if (TextUtils.isEmpty(data.getDXF())) {
                tv_dx.setText(context.getResources().getString(R.string.null_content));
            } else {
                // Total points above DXF give more_score_2, and anything else, a tie included,
                // gives less_score_2. For 100:95 and DXF "210.5", 195 is not above 210.5, so the
                // text is less_score_2 with "210.5".
                Float dxf = Float.parseFloat(data.getDXF().replace("+", ""));
                String dx = (score > dxf ? context.getResources().getString(R.string.more_score_2, String.valueOf(dxf)) :
                        context.getResources().getString(R.string.less_score_2, String.valueOf(dxf)));
                tv_dx.setText(dx);
            }
            // 胜分差
            String sfc = getSfcText(context, data.getRZResult(), kZScore, dZScore);
            tv_sfc.setText(sfc);
        }
    }

    /**
     * 获取胜分差内容文本
     */
    protected String getSfcText(Context context, final int resultValue, final int kZScore, final int dZScore) {
        int resultScore;
        // RZResult 1 measures the margin as second score minus first and uses major_sfc; any other
        // non-negative value measures first minus second and uses guest_sfc. For RZResult 1 and Rz
        // "95:100", the margin is 5.
        if (resultValue == 1) {
            resultScore = kZScore - dZScore;
            return context.getResources().getString(R.string.major_sfc, getScoreDiffHint(context, resultScore));
        } else {
            resultScore = dZScore - kZScore;
            return context.getResources().getString(R.string.guest_sfc, getScoreDiffHint(context, resultScore));
        }
    }

    /**
     * 获取分数差文本
     */
    protected String getScoreDiffHint(Context context, final int diffScore) {
        // The branches cover every int, so the empty string is never returned. Bands: up to 5
        // (zero and negatives included), 6–10, 11–15, 16–20, 21–25, above 25. A margin of 12
        // selects basketball_hint_9_2.
        String result = "";
        if (diffScore <= 5) {
            result = context.getResources().getString(R.string.basketball_hint_7_2);
        } else if (diffScore > 5 && diffScore <= 10) {
            result = context.getResources().getString(R.string.basketball_hint_8_2);
        } else if (diffScore > 10 && diffScore <= 15) {
            result = context.getResources().getString(R.string.basketball_hint_9_2);
        } else if (diffScore > 15 && diffScore <= 20) {
            result = context.getResources().getString(R.string.basketball_hint_10_2);
        } else if (diffScore > 20 && diffScore <= 25) {
            result = context.getResources().getString(R.string.basketball_hint_11_2);
        } else if (diffScore > 25) {
            result = context.getResources().getString(R.string.basketball_hint_12_2);
        }
        return result;
    }
}
