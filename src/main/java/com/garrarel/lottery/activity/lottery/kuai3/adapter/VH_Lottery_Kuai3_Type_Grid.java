/*
 * Paints one BN_Lottery_Type as a grid cell. It styles the cell by the selected flag, shows the
 * type name and prize, and picks a row of small images by comparing the type id with string
 * resource ids. The view fields are filled through @BindView by the matching ViewBinding, so they
 * stay null until that binding has run.
 */
package com.garrarel.lottery.activity.lottery.kuai3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 快3玩法类型网格项
 */
public class VH_Lottery_Kuai3_Type_Grid extends BaseViewHolder<BN_Lottery_Type> {

    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_prize)
    TextView tv_prize;
    @BindView(R.id.iv_kuai3_num1)
    ImageView iv_kuai3_num1;
    @BindView(R.id.tv_plsu_1)
    TextView tv_plsu_1;
    @BindView(R.id.iv_kuai3_num2)
    ImageView iv_kuai3_num2;
    @BindView(R.id.tv_plsu_2)
    TextView tv_plsu_2;
    @BindView(R.id.iv_kuai3_num3)
    ImageView iv_kuai3_num3;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    /**
     * Used only to look up colour resources in bindData.
     */
    private Context context;
    public VH_Lottery_Kuai3_Type_Grid(Context context){
        this.context = context;
    }


    @Override
    public void bindData(int position, BN_Lottery_Type bn_lottery_type) {
        // Both branches reset the background and both text colours, so a recycled cell never keeps
        // the previous item's selection look.
        if (bn_lottery_type.isSelected()) {
            ll_type.setBackgroundResource(R.drawable.rectangle_white_color6_corner_4);
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_prize.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            ll_type.setBackgroundResource(R.drawable.rectangle_white_corner_4);
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_prize.setTextColor(context.getResources().getColor(R.color.color_03));
        }
        tv_type_name.setText(bn_lottery_type.getTypeName());
        tv_prize.setText(bn_lottery_type.getPrize());
        // Type ids are compared by value with R.string ids. kuai3_type_1 shows sesmall1, sesmall2
        // and sesmall3 with both plus signs visible.
        if (bn_lottery_type.getTypeId() == R.string.kuai3_type_1) {
            tv_plsu_1.setVisibility(View.VISIBLE);
            tv_plsu_2.setVisibility(View.VISIBLE);
            iv_kuai3_num1.setImageResource(R.drawable.sesmall1);
            iv_kuai3_num2.setImageResource(R.drawable.sesmall2);
            iv_kuai3_num3.setImageResource(R.drawable.sesmall3);
            iv_kuai3_num3.setVisibility(View.VISIBLE);
        } else {
            // Every other type hides the plus signs with INVISIBLE, which keeps their space so the
            // images do not shift.
            tv_plsu_1.setVisibility(View.INVISIBLE);
            tv_plsu_2.setVisibility(View.INVISIBLE);
            if (bn_lottery_type.getTypeId() == R.string.kuai3_type_2) {
                iv_kuai3_num1.setImageResource(R.drawable.sesmall1);
                iv_kuai3_num2.setImageResource(R.drawable.sesmall1);
                iv_kuai3_num3.setImageResource(R.drawable.sesmall1);
                iv_kuai3_num3.setVisibility(View.VISIBLE);
            } else if (bn_lottery_type.getTypeId() == R.string.kuai3_type_3) {
                iv_kuai3_num1.setImageResource(R.drawable.sesmall1);
                iv_kuai3_num2.setImageResource(R.drawable.sesmall1);
                iv_kuai3_num3.setImageResource(R.drawable.sesmall3);
                iv_kuai3_num3.setVisibility(View.VISIBLE);
            } else if (bn_lottery_type.getTypeId() == R.string.kuai3_type_4) {
                iv_kuai3_num1.setImageResource(R.drawable.sesmall2);
                iv_kuai3_num2.setImageResource(R.drawable.sesmall3);
                iv_kuai3_num3.setImageResource(R.drawable.sesmall5);
                iv_kuai3_num3.setVisibility(View.VISIBLE);
            } else if (bn_lottery_type.getTypeId() == R.string.kuai3_type_5) {
                iv_kuai3_num1.setImageResource(R.drawable.sesmall3);
                iv_kuai3_num2.setImageResource(R.drawable.sesmall4);
                iv_kuai3_num3.setVisibility(View.GONE);
            }
        }

    }
}
