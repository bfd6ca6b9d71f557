/*
 * Binds one lottery entry to a grid cell with an icon, a name, a description and two badges. The
 * icon placeholder is chosen by lottery id, the badges follow isOpen and then isAward, and the
 * description style follows styleTag. Unlike VH_Lottery_Grid, open status outranks the award badge
 * here. Also, styleTag 2 draws a rounded color_06 shape built on each bind instead of a drawable
 * resource.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Lottery_Grid_3 extends BaseViewHolder<BN_Lottery>{
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_desc)
    TextView tv_lottery_desc;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;

    private Context context;

    public VH_Lottery_Grid_3(Context context){
        this.context = context;
    }

    @Override
    public void bindData(int datePosition, BN_Lottery lottery) {

        //按彩种id选择默认图标
        if(1 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_gc);
        }else if(2 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_gc_basketball);
        }else if(3 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_excel);
        }else if(4 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_lotto);
        }else if(5 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_3d);
        }else if(6 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_array3);
        }else if(7 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_11choose5);
        }else if(9 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_ks);
        }else if(10 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_ksjl);
        }else if(8 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_11choose5sd);
        }else if(12 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_sf9c);
        }else if(11 == lottery.getLotteryID()){
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_sfc);
        }

        // Open status wins. With isOpen 1 and isAward 1, only the open badge shows. With isOpen 0
        // and isAward 1, only the award badge shows. With both 0, neither shows. So at most one
        // badge is visible.
        if(lottery.getIsOpen() == 1){
            iv_kaijiang.setVisibility(View.VISIBLE);
            iv_jiajiang.setVisibility(View.GONE);
        }else{
            if(lottery.getIsAward() == 1){
                iv_jiajiang.setVisibility(View.VISIBLE);
            }else{
                iv_jiajiang.setVisibility(View.GONE);
            }
            iv_kaijiang.setVisibility(View.GONE);
        }

        // Tags other than 1 and 2, including 0, take the color_03 branch. The transparent
        // background set in two of the branches clears the shape left by an earlier tag 2 bind.
        if(lottery.getStyleTag() == 1){
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else if(lottery.getStyleTag() == 2){
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_05));
            // Both color arguments are color_06, with 0 and 12 as the remaining values, and a new
            // drawable is made per bind.
            GradientDrawable mGroupDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06),0,12);
            tv_lottery_desc.setBackgroundDrawable(mGroupDrawable);
        }else{
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // Name and title come from the bean unchanged and are written after the styling above.
        tv_lottery_name.setText(lottery.getLotteryName());
        tv_lottery_desc.setText(lottery.getTitle());
    }
}
