/*
 * Shows one bet inside an order row as "title:bet" with its result beside it, colouring the result
 * and the matching part of the bet text when the bet hit.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.score.BN_ScoreBet;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Order_Score_Game_Item extends BaseViewHolder<BN_ScoreBet> {
    protected Context context;
    @BindView(R.id.tv_game_type_content)
    TextView tv_game_type_content;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.view_line)
    View view_line;

    public VH_Order_Score_Game_Item(Context context) {
        this.context = context;
    }

    /**
     * 绑定holder
     *
     * @param pos
     * @param data
     */
    @Override
    public void bindData(int pos, BN_ScoreBet data) {
        String content = data.getTitle() + ":" + data.getBet();
        tv_result.setText(data.getResult());
        if (data.isHit()) {
            tv_result.setTextColor(context.getResources().getColor(R.color.color_06));

            // lastIndexOf takes the rightmost match, which lies in the bet part whenever the bet
            // contains the result: "A:3,1" with result "1" gives startIndex 4 and span [4,5).
            if (content.contains(data.getResult())) {
                int startIndex = content.lastIndexOf(data.getResult());
                int matchIndex = startIndex + data.getResult().length();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
                stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), startIndex, matchIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_game_type_content.setText(stringBuilder);
            } else {
                tv_game_type_content.setText(content);
            }
        } else {
            // A miss resets the result colour and sets plain text, clearing any highlight a reused
            // holder kept from a hit.
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_game_type_content.setText(content);
        }

    }

}
