/*
 * Binds one lottery entry of a grid. It picks a placeholder icon by lottery id while loading the
 * icon URL, toggles two badge images from the isAward and isOpen flags, styles the description by
 * styleTag, and sets the name and title texts. Every branch sets its state explicitly, so
 * rebinding with another entry overwrites all of it. view_line is always hidden, and view_hor_line
 * is left as the layout has it.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Lottery_Grid extends BaseViewHolder<BN_Lottery>{
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.iv_lottery_notice)
    ImageView iv_lottery_notice;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_desc)
    TextView tv_lottery_desc;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_hor_line)
    View view_hor_line;

    private Context context;

    public VH_Lottery_Grid(Context context){
        this.context = context;
    }

    @Override
    public void bindData(int datePosition, BN_Lottery lottery) {
        // INVISIBLE rather than GONE, so the line still takes up its space in the layout.
        view_line.setVisibility(View.INVISIBLE);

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
        }else{
            ImageLoaderManager.getInstance().getImageLoader().loadImage(context, lottery.getIconUrl(), iv_lottery,R.drawable.icon_gc);
        }

        // The award and open badges are independent here: an entry with both flags equal to 1
        // shows both images, and any value other than 1 hides that badge.
        if(lottery.getIsAward() == 1){
            iv_jiajiang.setVisibility(View.VISIBLE);
        }else{
            iv_jiajiang.setVisibility(View.GONE);
        }

        if(lottery.getIsOpen() == 1){
            iv_kaijiang.setVisibility(View.VISIBLE);
        }else{
            iv_kaijiang.setVisibility(View.GONE);
        }


        // Tag 1 gives color_06 text on a transparent background. Tag 2 gives color_05 text on the
        // pwingo drawable. Every other tag falls back to color_03 on transparent. Resetting the
        // background in the tag 1 and fallback branches clears a drawable left by an earlier tag 2
        // bind.
        if(lottery.getStyleTag() == 1){
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else if(lottery.getStyleTag() == 2){
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_lottery_desc.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pwingo));
        }else{
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        tv_lottery_name.setText(lottery.getLotteryName());
        tv_lottery_desc.setText(lottery.getTitle());
    }
}
