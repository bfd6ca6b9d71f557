/*
 * Binds one optimized bet combination: its joined bet names, the single-bet prize, the multiple
 * and their product, and a collapsible list of the games in it. Each bind builds a fresh
 * OptimizeGameAdapter over data.getChild(). The expanded state lives in data.isSelected. Tapping
 * the name row flips both the visible list and that flag, so a later rebind shows the same state.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Detail;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Item;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.DecimalUtils;

import java.util.List;

public class VH_JC_Prize_Optimize extends BaseViewHolder<BN_Game_Detail> {

	@BindView(R.id.ll_buy_name)
	LinearLayout ll_buy_name;
	@BindView(R.id.tv_buy_name)
	TextView tv_buy_name;
	@BindView(R.id.iv_arror)
	ImageView iv_arror;
	@BindView(R.id.tv_one_prize)
	TextView tv_one_prize;
	@BindView(R.id.ll_count)
	LinearLayout ll_count;
	@BindView(R.id.tv_reduce)
	TextView tv_reduce;
	@BindView(R.id.et_count)
	TextView et_count;
	@BindView(R.id.tv_add)
	TextView tv_add;
	@BindView(R.id.tv_pract_prize)
	TextView tv_pract_prize;
	@BindView(R.id.lv_game_detail)
	MyListView lv_game_detail;

	private Context context;
	protected OptimizeGameAdapter detailAdapter;

	public VH_JC_Prize_Optimize(Context context) {
		this.context = context;
	}

	@Override
	public void bindData(int position, final BN_Game_Detail data) {
		// Building a new adapter on each bind means the list never shows the games of a previous
		// row after recycling.
		detailAdapter = new OptimizeGameAdapter(context);
		lv_game_detail.setAdapter(detailAdapter);
		detailAdapter.setData(data.getChild());

		GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
				context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1, 3);
		ll_count.setBackgroundDrawable(bgDrawable);

		List<BN_Game_Item> items = data.getChild();
		StringBuffer name = new StringBuffer();
		// Each child adds "hTeam|buyName", with a newline between entries but none after the last
		// one. Two children give "A|x\nB|y", and an empty child list leaves the name blank.
		for (int i = 0; i < items.size(); i++) {
			BN_Game_Item item = items.get(i);
			name.append(item.getHTeam() + "|" + item.getBuyName());
			if (i != (items.size() - 1)) {
				name.append("\n");
			}
		}

		tv_buy_name.setTextColor(context.getResources().getColor(R.color.color_01));
		tv_one_prize.setTextColor(context.getResources().getColor(R.color.color_01));

		tv_buy_name.setText(name.toString());
		tv_one_prize.setText(String.valueOf(data.getSingleMoney()));
		et_count.setText(String.valueOf(data.getMultiple()));
		// The total shown is singleMoney times multiple, formatted by
		// DecimalUtils.formatTwoDecimals. For example, 2.5 at multiple 4 gives a product of 10.0.
		tv_pract_prize.setText(DecimalUtils.formatTwoDecimals(data.getSingleMoney() * data.getMultiple()));

		if (data.isSelected()) {
			lv_game_detail.setVisibility(View.VISIBLE);
			iv_arror.setImageResource(R.drawable.i1_up);
		} else {
			lv_game_detail.setVisibility(View.GONE);
			iv_arror.setImageResource(R.drawable.i1_down);
		}

		ll_buy_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isSelected = data.isSelected();
				if (isSelected) {
					lv_game_detail.setVisibility(View.GONE);
					iv_arror.setImageResource(R.drawable.i1_down);
				} else {
					lv_game_detail.setVisibility(View.VISIBLE);
					iv_arror.setImageResource(R.drawable.i1_up);
				}
				// The flag is flipped after the views change, so the next tap reads the new state.
				// The listener is replaced on every bind and captures this data object, so it
				// always toggles the item the row currently shows.
				data.setSelected(isSelected ? false : true);
			}
		});

	}

}
