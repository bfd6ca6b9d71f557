/*
 * Fills one row of the football results list from a BN_FootballPrize. bindData shows the teams,
 * the final score and the half-time score, and then parses the final score Rz as "a:b". From those
 * two numbers it derives the handicap outcome and the total goals. getSpfResult maps the result
 * code to win/draw/lose text. getHalfTimeResult concatenates the half-time and full-time outcomes.
 * A negative RZResult shows placeholders in place of every derived result.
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
import com.garrarel.lottery.bean.prize.BN_FootballPrize;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 足球开奖列表 item
 */
public class VH_Football_Prize_List extends BaseViewHolder<BN_FootballPrize> {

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

    @BindView(R.id.tv_spf)
    TextView tv_spf;

    @BindView(R.id.tv_rang_spf)
    TextView tv_rang_spf;

    @BindView(R.id.tv_bf)
    TextView tv_bf;

    @BindView(R.id.tv_zjq)
    TextView tv_zjq;

    @BindView(R.id.tv_bqc)
    TextView tv_bqc;

    private Context context;

    public VH_Football_Prize_List(final Context context) {
        this.context = context;
    }

    @Override
    public void bindData(final int pos, final BN_FootballPrize data) {
        if (data.isExpend()) {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_2);
            ll_all_items.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_3);
            ll_all_items.setVisibility(View.GONE);
        }
        String time = context.getResources().getString(R.string.result_4, data.getWKName(), data.getMNO(), data.getLeagueName(), data.getEndTime());
        tv_time.setText(time);

        tv_hteam.setText(data.getHTeam());
        tv_vteam.setText(data.getVTeam());
        tv_score.setText(data.getRz());
        //半场赛果
        String halfFullScore = context.getResources().getString(R.string.half_football_score, data.getHRz());
        tv_totalscore.setText(halfFullScore);

        if (data.getRZResult() < 0) {
            tv_spf.setText(context.getResources().getString(R.string.null_content));
            tv_rang_spf.setText(context.getResources().getString(R.string.null_content));
            tv_bf.setText(context.getResources().getString(R.string.null_content));
            tv_zjq.setText(context.getResources().getString(R.string.null_content));
            tv_bqc.setText(context.getResources().getString(R.string.null_content));
        } else {
            int dZScore = 0;//主队总分
            int kZScore = 0;//客队总分
            int score = 0;//总比分 主队总分+客队总分
            // 计算总比分
            if (data.getRz().contains(":")) {
                try {
                    String[] rzArr = data.getRz().split(":");
                    String dScore = rzArr[0];
                    String kScore = rzArr[1];
                    dZScore = Integer.parseInt(dScore);
                    kZScore = Integer.parseInt(kScore);
                    score = dZScore + kZScore;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            // 让分结果
            String rangScore = "";
            // Based only on RZResult, not on the parsed score.
            tv_spf.setText(getSpfResult(data.getRZResult()));

            if (TextUtils.isEmpty(data.getRQ())) {
                tv_rang_spf.setText(context.getResources().getString(R.string.null_content));
            } else {
                // A "+" RQ is added to the first score. Any other RQ, with "-" stripped, is
                // subtracted, so an unsigned RQ is treated like a negative one. For Rz "1:2" and
                // RQ "+1", 2 equals 2, giving flat behind the rang_win prefix. For RQ "-1", 0 is
                // below 2, giving lose_2 behind the rang_lose prefix.
                if (data.getRQ().contains("+")) {
                    int rq = Integer.parseInt(data.getRQ().replace("+", ""));
                    if (dZScore + rq > kZScore) {
                        rangScore = context.getResources().getString(R.string.win);
                    } else if (dZScore + rq == kZScore) {
                        rangScore = context.getResources().getString(R.string.flat);
                    } else {
                        rangScore = context.getResources().getString(R.string.lose_2);
                    }
                    rangScore = context.getResources().getString(R.string.rang_win, String.valueOf(data.getRQ())) + rangScore;
                } else {
                    int rq = Integer.parseInt(data.getRQ().replace("-", ""));
                    if (dZScore - rq > kZScore) {
                        rangScore = context.getResources().getString(R.string.win);
                    } else if (dZScore - rq == kZScore) {
                        rangScore = context.getResources().getString(R.string.flat);
                    } else {
                        rangScore = context.getResources().getString(R.string.lose_2);
                    }
                    rangScore = context.getResources().getString(R.string.rang_lose, String.valueOf(data.getRQ())) + rangScore;
                }
                tv_rang_spf.setText(rangScore);
            }

            // Falls back to the placeholder only for an empty Rz; a score without ":" is still
            // shown as is.
            if (TextUtils.isEmpty(data.getRz())) {
                tv_bf.setText(context.getResources().getString(R.string.null_content));
            } else {
                tv_bf.setText(data.getRz());
            }
            // Shows the sum of both scores, or 0 when Rz did not parse.
            tv_zjq.setText(String.valueOf(score));
            tv_bqc.setText(getHalfTimeResult(context, data.getHRz(), data.getRz()));
        }
    }

    /**
     * Code 0 maps to lose_2 and 1 to flat; every other value, including ones other than 2, maps to
     * win.
     */
    protected String getSpfResult(final int resultValue) {
        return resultValue == 0 ? context.getResources().getString(R.string.lose_2) :
                resultValue == 1 ? context.getResources().getString(R.string.flat) :
                        context.getResources().getString(R.string.win);
    }


    /**
     * 获取半全场结果
     */
    protected String getHalfTimeResult(Context context, final String halfTimeResult, final String totalResult){

        // The result is the half-time outcome followed by the full-time outcome. For "1:0" and
        // "1:1" it is win then flat. A part whose string has no ":" contributes nothing, and when
        // neither has one the result is empty.
        StringBuffer result = new StringBuffer();
        //计算半场结果
        if(halfTimeResult.contains(":")){
            String[] scoreArray = halfTimeResult.split(":");
            // Unlike the full-time part, this parse is not wrapped in a try block.
            int acore = Integer.parseInt(scoreArray[0]) - Integer.parseInt(scoreArray[1]);
            if(acore ==0){
                result.append(context.getResources().getString(R.string.flat));
            }else if(acore>0){
                result.append(context.getResources().getString(R.string.win));
            }else{
                result.append(context.getResources().getString(R.string.lose_2));
            }
        }

        //计算全场结果
        if(totalResult.contains(":")){
            String[] scoreArray = totalResult.split(":");
            int acore;
            try {
                acore = Integer.parseInt(scoreArray[0]) - Integer.parseInt(scoreArray[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return result.toString();
            }
            if(acore ==0){
                result.append(context.getResources().getString(R.string.flat));

            }else if(acore>0){
                result.append(context.getResources().getString(R.string.win));

            }else{
                result.append(context.getResources().getString(R.string.lose_2));

            }
        }
        return result.toString();
    }
}
