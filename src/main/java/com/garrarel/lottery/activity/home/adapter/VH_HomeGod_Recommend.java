/*
 * Fills one recommended-expert card from a BN_MasterPlan. The bean's expert part supplies the
 * avatar, nickname, badge flags and state text, and its bet part supplies the followed-amount
 * total, which is formatted and partly recolored. The context given to the constructor is used for
 * image loading, string formatting and colors, so bindData depends on it.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.LotteryBetUtils;

public class VH_HomeGod_Recommend extends BaseViewHolder<BN_MasterPlan>{
    @BindView(R.id.iv_arr_left)
    ImageView iv_arr_left;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.tv_god_history_win)
    TextView tv_god_history_win;
    @BindView(R.id.iv_arr_right)
    ImageView iv_arr_right;
    @BindView(R.id.tv_follow_money)
    TextView tv_follow_money;
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;

    private Context context;

    public VH_HomeGod_Recommend(Context context){
        this.context = context;
    }

    /**
     * Each badge visibility is set in both branches, so binding a second bean never leaves the
     * first one's badges showing.
     */
    @Override
    public void bindData(int datePosition, BN_MasterPlan bean) {
        //头像
        ImageLoaderManager.getInstance().getImageLoader().loadImage(context, bean.getDi().getAvatar(), iv_god_icon,R.drawable.img_head);
        tv_god_name.setText(bean.getDi().getNick());

        if (bean.getDi().isCertified()){//官方
            iv_official.setVisibility(View.VISIBLE);
        }else {
            iv_official.setVisibility(View.GONE);
        }
        if (bean.getDi().isFree()){//免费
            iv_free.setVisibility(View.VISIBLE);
        }else {
            iv_free.setVisibility(View.GONE);
        }

        tv_god_history_win.setText(bean.getDi().getState());

        //已跟单总金额，金额部分着色
        String allAccount = LotteryBetUtils.formatNumber(bean.getBet().getTotalFollowedBetAmount());
        String hadFollowText = context.getResources().getString(R.string.had_follow_money,allAccount);
        // The colored span assumes that exactly one character follows the amount in the formatted
        // string. For a 10-character text holding a 4-character amount, start is 10-1-4 = 5 and
        // end is 9, so characters 5 to 8 are colored and the last character keeps the default
        // color.
        SpannableStringBuilder   style   =new SpannableStringBuilder(hadFollowText);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),hadFollowText.length()-1-allAccount.length(),hadFollowText.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_follow_money.setText(style);

        // A new drawable is built on every bind, with color_21 passed as both color arguments and
        // 0 and 5 as the remaining values.
        GradientDrawable mGroupDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,context.getResources().getColor(R.color.color_21), context.getResources().getColor(R.color.color_21),0,5);
        btn_random_buy.setBackgroundDrawable(mGroupDrawable);
    }
}
