/*
 * Shows one BN_BetRate as a rate label whose background and text colors mark whether it is
 * selected. tv_rate is filled in by VH_Bet_Rate_ViewBinding, and the context passed to the
 * constructor supplies the colors and the drawable.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_BetRate;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Bet_Rate extends BaseViewHolder<BN_BetRate> {

	@BindView(R.id.tv_rate)
	TextView tv_rate;

	private Context context;

	public VH_Bet_Rate(Context context) {
		this.context = context;
	}

	@Override
	public void bindData(int position, BN_BetRate mData) {
		// Selected uses color_06 for both drawable colors with color_05 text. Unselected uses
		// color_11 for both with color_03 text. Both branches set background and text color, so a
		// reused holder keeps nothing from its last item.
		if(mData.isSelected()){
			GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context,
					ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06),
					context.getResources().getColor(R.color.color_06), 0, 3);
			tv_rate.setBackgroundDrawable(bgDrawable);
			tv_rate.setTextColor(context.getResources().getColor(R.color.color_05));
		}else{
			GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context,
					ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_11),
					context.getResources().getColor(R.color.color_11), 0, 3);
			tv_rate.setBackgroundDrawable(bgDrawable);
			tv_rate.setTextColor(context.getResources().getColor(R.color.color_03));
		}
		tv_rate.setText(mData.getShowRate());
	}
}
