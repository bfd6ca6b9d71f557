/*
 * Fills one leaderboard row from a BN_MasterRank, reading every value it shows from the nested
 * BN_MasterDetailBody returned by getDi. The view fields it writes to are assigned by
 * VH_Leader_God_ViewBinding.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Leader_God extends BaseViewHolder<BN_MasterRank> {

	@BindView(R.id.iv_god_icon)
	ImageView iv_god_icon;
	@BindView(R.id.tv_god_send_count)
	TextView tv_god_send_count;
	@BindView(R.id.iv_official)
	ImageView iv_official;
	@BindView(R.id.tv_god_name)
	TextView tv_god_name;
	@BindView(R.id.tv_hit_recent)
	TextView tv_hit_recent;

	/**
	 * Used in bindData for image loading, resource lookups and building shapes.
	 */
	private Context context;

	public VH_Leader_God(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void bindData(int index, BN_MasterRank item) {
		BN_MasterDetailBody data = item.getDi();
		ImageLoaderManager.getInstance().getImageLoader().loadImage(context, data.getAvatar(), iv_god_icon, R.drawable.img_head);
		// A recommend count of 0 hides the badge. Any other value, negative included, shows the
		// number on a rounded background.
		if (data.getRecommend() == 0) {
			tv_god_send_count.setVisibility(View.GONE);
		} else {
			tv_god_send_count.setVisibility(View.VISIBLE);
			tv_god_send_count.setText(String.valueOf(data.getRecommend()));
			// A new drawable is built on every bind, and both colour arguments are color_06.
			GradientDrawable shape = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
																	   context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0, 8);
			tv_god_send_count.setBackgroundDrawable(shape);
		}

		tv_god_name.setText(data.getNick());

		// Visibility is set in both branches, so the icon never keeps the state of an item this
		// holder bound earlier.
		if (data.isCertified()) {
			iv_official.setVisibility(View.VISIBLE);
		} else {
			iv_official.setVisibility(View.GONE);
		}

		// The state label always gets a rounded color_05/color_06 background, whatever its text
		// is.
		GradientDrawable shape = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
																   context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_06), 1, 10);
		tv_hit_recent.setBackgroundDrawable(shape);
		tv_hit_recent.setText(data.getState());
	}
}
