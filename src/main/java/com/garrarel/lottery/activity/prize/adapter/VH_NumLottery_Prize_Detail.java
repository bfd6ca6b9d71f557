/*
 * Fills one row of a prize-level table from a BN_LotteryPrizeDetail.ItemBean: the level name and
 * money always, and in the third column either the winner count or a prize image. The choice
 * depends on the showPrizeImage flag, fixed at construction, and on whether the row is position 0,
 * which always shows the count as text. The view fields are filled by the matching _ViewBinding
 * class, and that has to happen before bindData runs.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_LotteryPrizeDetail;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_NumLottery_Prize_Detail extends BaseViewHolder<BN_LotteryPrizeDetail.ItemBean> {

    private Context context;
    /**
     * Fixed per holder; when true, rows after the first show the item's image resource instead of
     * the winner count.
     */
    protected boolean showPrizeImage;

    @BindView(R.id.tv_prize_name)
    TextView tv_prize_name;
    @BindView(R.id.tv_prize_nums)
    TextView tv_prize_nums;
    @BindView(R.id.tv_prize_money)
    TextView tv_prize_money;
    @BindView(R.id.ll_prize_img)
    RelativeLayout ll_prize_img;
    @BindView(R.id.iv_prize)
    ImageView iv_prize;

    public VH_NumLottery_Prize_Detail(Context context, boolean showPrizeImage) {
        this.context = context;
        this.showPrizeImage = showPrizeImage;
    }

    @Override
    public void bindData(int position, BN_LotteryPrizeDetail.ItemBean item) {
        tv_prize_name.setText(item.getWinLevel());
        tv_prize_money.setText(item.getWinMoney());
        // In image mode the money is always color_02 and only row 0 keeps the count. Other rows
        // hide the count and show the image from getResId. Without image mode, row 0's money is
        // color_02, the rest are color_06, and every row shows the count.
        if (showPrizeImage) {
            tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_02));
            if (position == 0) {
                ll_prize_img.setVisibility(View.GONE);
                iv_prize.setVisibility(View.GONE);
                tv_prize_nums.setVisibility(View.VISIBLE);
                tv_prize_nums.setText(item.getWinCount());
            } else {
                ll_prize_img.setVisibility(View.VISIBLE);
                tv_prize_nums.setVisibility(View.GONE);
                iv_prize.setVisibility(View.VISIBLE);
                iv_prize.setImageResource(item.getResId());
            }

        } else {
            if (position == 0) {
                tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_02));
            } else {
                tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_06));
            }
            ll_prize_img.setVisibility(View.GONE);
            tv_prize_nums.setVisibility(View.VISIBLE);
            tv_prize_nums.setText(item.getWinCount());
        }
    }
}
