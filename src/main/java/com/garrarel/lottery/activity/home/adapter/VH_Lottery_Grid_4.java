/*
 * Binds one lottery entry to a compact grid cell that has only an icon, a name and two badges. The
 * placeholder icon is chosen by lottery id while the icon URL loads, and the badges follow the
 * same open-over-award rule as VH_Lottery_Grid_3. There is no description view, so the title and
 * styleTag are never read.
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

public class VH_Lottery_Grid_4 extends BaseViewHolder<BN_Lottery>{
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;

    private Context context;

    public VH_Lottery_Grid_4(Context context){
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

        // If isOpen is 1, only the open badge shows, whatever isAward is. If isOpen is anything
        // else, the open badge is hidden and the award badge shows only when isAward is 1. So at
        // most one badge is visible.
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

        // The name comes from the bean unchanged and does not depend on the badge state above.
        tv_lottery_name.setText(lottery.getLotteryName());
    }
}
