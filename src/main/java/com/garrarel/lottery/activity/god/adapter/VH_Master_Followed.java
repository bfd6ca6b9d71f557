/*
 * Fills one followed-master row straight from a BN_MasterDetailBody: avatar, recommend badge,
 * name, coloured hit-rate and profit-rate texts, combo count, and the free and certified icons.
 * The view fields are assigned by VH_Master_Followed_ViewBinding.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Master_Followed extends BaseViewHolder<BN_MasterDetailBody> {

	@BindView(R.id.iv_god_icon)
	ImageView iv_god_icon;
	@BindView(R.id.tv_god_send_count)
	TextView tv_god_send_count;
	@BindView(R.id.tv_god_name)
	TextView tv_god_name;
	@BindView(R.id.iv_official)
	ImageView iv_official;
	@BindView(R.id.iv_free)
	ImageView iv_free;
	@BindView(R.id.tv_hit_status)
	TextView tv_hit_status;
	@BindView(R.id.tv_win_status)
	TextView tv_win_status;
	@BindView(R.id.tv_combo)
	TextView tv_combo;

	private Context context;

	public VH_Master_Followed(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void bindData(int index, BN_MasterDetailBody item) {
		BN_MasterDetailBody data = item;
		ImageLoaderManager.getInstance().getImageLoader().loadImage(context, data.getAvatar(), iv_god_icon, R.drawable.img_head);
		// A count of 0 hides the badge. Any other value is shown as text on a rounded color_06
		// background that is built again on each bind.
		if (data.getRecommend() == 0) {
			tv_god_send_count.setVisibility(View.GONE);
		} else {
			tv_god_send_count.setVisibility(View.VISIBLE);
			tv_god_send_count.setText(String.valueOf(data.getRecommend()));
			GradientDrawable shape = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
																	   context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0, 8);
			tv_god_send_count.setBackgroundDrawable(shape);
		}
		tv_god_name.setText(data.getNick());

		// The hit rate is passed as the format argument of the hit_rate string resource.
		String hitRateText = context.getResources().getString(R.string.hit_rate, data.getHitRate());
		SpannableStringBuilder builder = new SpannableStringBuilder(hitRateText);
		// The span below colours from index 3 to the end. For a 9-character text, indexes 3 to 8
		// turn color_06 and the first three keep the view's own colour. A text shorter than three
		// characters would put the start past the end, and setSpan would throw.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
		// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span and
		// text appended at the end does not.
		builder.setSpan(colorSpan, 3, hitRateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_hit_status.setText(builder);
		String profitRateText = context.getResources().getString(R.string.win_rate_rank, data.getProfitRate());
		SpannableStringBuilder builder1 = new SpannableStringBuilder(profitRateText);
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
		// Uses the same fixed start at index 3 as the hit-rate text, here on the win_rate_rank
		// text built from the profit rate.
		builder1.setSpan(colorSpan1, 3, profitRateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_win_status.setText(builder1);

		// The combo count is shown as its decimal value.
		tv_combo.setText(String.valueOf(data.getCombo()));

		// Both icon visibilities are set in each branch, so a reused holder never shows an earlier
		// item's icons.
		if (data.isFree()) {
			iv_free.setVisibility(View.VISIBLE);
		} else {
			iv_free.setVisibility(View.GONE);
		}

		if (data.isCertified()) {
			iv_official.setVisibility(View.VISIBLE);
		} else {
			iv_official.setVisibility(View.GONE);
		}
	}
}
