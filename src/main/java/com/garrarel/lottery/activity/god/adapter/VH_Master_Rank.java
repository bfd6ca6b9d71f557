/*
 * Fills one ranking row from a BN_MasterRank. The rank chooses a medal image or a numbered badge.
 * The avatar, recommend badge, name, hit and profit rates, combo, icons and state come from the
 * nested BN_MasterDetailBody. The view fields are assigned by VH_Master_Rank_ViewBinding.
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
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Master_Rank extends BaseViewHolder<BN_MasterRank> {

	@BindView(R.id.iv_sort)
	ImageView iv_sort;
	@BindView(R.id.tv_sort)
	TextView tv_sort;
	@BindView(R.id.tv_combo)
	TextView tv_combo;
	@BindView(R.id.tv_hint_content)
	TextView tv_hint_content;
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

	private Context context;
	protected boolean rankMode;

	public VH_Master_Rank(Context context, boolean rankMode) {
		super();
		this.context = context;
		this.rankMode = rankMode;
	}

	@Override
	public void bindData(int index, BN_MasterRank item) {
		BN_MasterDetailBody data = item.getDi();
		ImageLoaderManager.getInstance().getImageLoader().loadImage(context, data.getAvatar(), iv_god_icon, R.drawable.img_head);
		// A count of 0 hides the recommend badge. Any other value shows it on a new rounded
		// color_06 background.
		if (data.getRecommend() == 0) {
			tv_god_send_count.setVisibility(View.GONE);
		} else {
			tv_god_send_count.setVisibility(View.VISIBLE);
			tv_god_send_count.setText(String.valueOf(data.getRecommend()));
			GradientDrawable shape = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
																	   context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0, 8);
			tv_god_send_count.setBackgroundDrawable(shape);
		}

		// Ranks above 3 show their number over the topic04 image; for example, rank 7 shows "7".
		// Ranks 1 and 2 get topic1 and topic02 with the number hidden. Every other value falls to
		// topic03, which covers 3 and also 0 or negative ranks.
		if (item.getRank() > 3) {
			tv_sort.setVisibility(View.VISIBLE);
			tv_sort.setText(String.valueOf(item.getRank()));
			iv_sort.setImageResource(R.drawable.topic04);
		} else {
			tv_sort.setVisibility(View.GONE);
			if (item.getRank() == 1) {
				iv_sort.setImageResource(R.drawable.topic1);
			} else if (item.getRank() == 2) {
				iv_sort.setImageResource(R.drawable.topic02);
			} else {
				iv_sort.setImageResource(R.drawable.topic03);
			}
		}
		tv_god_name.setText(data.getNick());

		// The hit rate is the format argument of the hit_rate string.
		String hitRateText = context.getResources().getString(R.string.hit_rate, data.getHitRate());
		SpannableStringBuilder builder = new SpannableStringBuilder(hitRateText);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
		// The span covers the last getHitRate().length() characters. With a hit rate of "85" in a
		// 7-character text, it runs from 5 to 7 and colours the final two. This lines up with the
		// inserted value only when the formatted text ends with it.
		builder.setSpan(colorSpan, hitRateText.length() - data.getHitRate().length(), hitRateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_hit_status.setText(builder);
		String profitRateText = context.getResources().getString(R.string.win_rate_rank, data.getProfitRate());
		SpannableStringBuilder builder1 = new SpannableStringBuilder(profitRateText);
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
		// Applies the same suffix rule to the profit rate inside the win_rate_rank text.
		builder1.setSpan(colorSpan1, profitRateText.length() - data.getProfitRate().length(), profitRateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_win_status.setText(builder1);

		tv_combo.setText(String.valueOf(data.getCombo()));

		// Each visibility is set in both branches, so a reused holder never keeps an earlier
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

		// Reads the state again through item.getDi(), which is the same object as data.
		tv_hint_content.setText(item.getDi().getState());
	}
}
