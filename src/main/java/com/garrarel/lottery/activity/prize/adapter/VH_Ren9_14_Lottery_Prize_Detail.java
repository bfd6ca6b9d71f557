/*
 * Binds one prize level row from a BN_WinDetail: the level name, winner count and prize money are
 * copied into three text views. The row at position 0 is colored color_02, and later rows use
 * color_01. Its views come from VH_Ren9_14_Lottery_Prize_Detail_ViewBinding, which must run before
 * bindData.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_WinDetail;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Ren9_14_Lottery_Prize_Detail extends BaseViewHolder<BN_WinDetail> {
    /**
     * Supplies the color resources applied in bindData.
     */
    private Context context;
    protected boolean compact;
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
    @BindView(R.id.view_line)
    View view_line;

    public VH_Ren9_14_Lottery_Prize_Detail(Context context, boolean compact){
        this.context=context;
        this.compact=compact;
    }

    @Override
    public void bindData(int position, final BN_WinDetail prize) {
        tv_prize_name.setText(prize.getWinLevel());
        tv_prize_money.setText(prize.getWinMoney());
        // getWinCount fills tv_prize_nums, not the money view.
        tv_prize_nums.setText(prize.getWinCount());
        // Each branch sets all three colors, so a reused holder never keeps an earlier position's
        // color. For example, position 2 gets color_01.
        if(position==0){
            tv_prize_name.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_prize_nums.setTextColor(context.getResources().getColor(R.color.color_02));
        } else {
            tv_prize_name.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_prize_nums.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
