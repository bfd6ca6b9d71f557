/*
 * Fills one match row of a master's plan: the match number, the two team names with or without a
 * score, the bet, and, once the status is no longer begin, the result. After that point each bet
 * option is coloured by whether it appears among the results. bindData needs its five views bound
 * from the row layout before it runs, and uses the Context given at construction for strings and
 * colours. Multi-option bets and results arrive as comma-separated strings and are shown one
 * option per line.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Match_Info extends BaseViewHolder<BN_Master_MatchInfo> {
    /**
     * Used only to read strings and colours from resources.
     */
    private Context context;

    public VH_Match_Info(Context context) {
        this.context = context;
    }

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;

    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;

    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;

    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.view_line)
    View view_line;

    @Override
    public void bindData(int position, BN_Master_MatchInfo item) {
        tv_game_no.setText(item.getNo());
        // The bet text set here stays in place for a finished match when either the bet or the
        // result is empty.
        tv_buy_bet.setText(item.getBet());

        // A score containing a colon is placed between the team names on three lines, such as
        // home, 2:1, visiting. Otherwise the names are joined on one line by the compare_big
        // string.
        if (!TextUtils.isEmpty(item.getScore()) && item.getScore().contains(":")) {
            tv_game_team_name.setText(item.getHomeName() + "\n" + item.getScore() + "\n" + item.getVisitingName());
        } else {
            tv_game_team_name.setText(item.getHomeName() + context.getResources().getString(R.string.compare_big) + item.getVisitingName());
        }

        // Any status other than exactly begin is treated as finished, with a result to display.
        if (!item.getStatus().equals("begin")) {
            tv_result.setVisibility(View.VISIBLE);
            //对于串关显示问题和分行问题
            if (!TextUtils.isEmpty(item.getResult()) && item.getResult().contains(",")) {
                String result = item.getResult().replaceAll(",", "\n");
                tv_result.setText(result);
            } else
                tv_result.setText(item.getResult());
            // These colours are defaults set before the comparison: the result in color_01 and the
            // bet in color_06. If the bet or the result is empty, they are kept.
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            //比赛结束后购买投注的参数处理
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
            if (!TextUtils.isEmpty(item.getBet()) && !TextUtils.isEmpty(item.getResult())) {
                //对串关投注进行特殊处理
                if (item.getBet().contains(",")) {
                    //先将投注选项进行分割，然后与返回的结果逗号比对
                    String aBet[] = item.getBet().split(",");
                    //若果返回的结果只有一项，则不用再分割，直接拿去比对，若是也有逗号，分割采用分割
                    String aResult[] = null;
                    if (item.getResult().contains(",")) {
                        aResult = item.getResult().split(",");
                    } else {
                        aResult = new String[]{item.getResult()};
                    }
                    // Each comma becomes exactly one newline, so option lengths and the
                    // one-character gaps between options stay the same. The span offsets below
                    // rely on that.
                    String bet = item.getBet().replaceAll(",", "\n");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bet);
                    int startPos = 0;
                    //如果子项等于result的子项，则等于，否则不等于
                    for (int i = 0; i < aBet.length; i++) {
                        boolean isEqual = false;
                        for (int j = 0; j < aResult.length; j++) {
                            if (aBet[i].equals(aResult[j])) {
                                isEqual = true;
                                break;
                            }
                        }
                        spannableStringBuilder.setSpan(
                                new ForegroundColorSpan(isEqual ? context.getResources().getColor(R.color.color_06) : context.getResources().getColor(R.color.color_01)),
                                startPos,
                                startPos + aBet[i].length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Adding one skips the newline that replaced the comma.
                        startPos += aBet[i].length() + 1;
                    }
                    tv_buy_bet.setText(spannableStringBuilder);
                } else {
                    // A single-option bet is coloured as a whole by exact equality with any
                    // result.
                    if (Arrays.asList(item.getResult().split(",")).contains(item.getBet())) {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    tv_buy_bet.setText(item.getBet());
                }
            }
        } else {  //未开始处理
            // Colours are set in this branch too, so a bet or result coloured by an earlier call
            // on these views does not carry over. The bet is split one option per line when it
            // contains commas.
            tv_result.setVisibility(View.GONE);
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));

            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
            if (TextUtils.isEmpty(item.getBet()) || !item.getBet().contains(",")) {
                tv_buy_bet.setText(item.getBet());
            } else {
                String bet = item.getBet().replaceAll(",", "\n");
                tv_buy_bet.setText(bet);
            }
        }
    }

}
