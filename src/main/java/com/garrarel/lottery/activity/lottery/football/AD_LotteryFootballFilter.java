/*
 * Adapter that shows selectable game names in a RecyclerView. Each row's look comes from the
 * isSelected flag of its BN_Select_Game, and taps reach the ItemViewClickListener through the view
 * holder. The owner flips the flag and then calls notifyItemChanged, so onBindViewHolder restyles
 * the row.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.customview.ItemViewClickListener;

import java.util.List;

public class AD_LotteryFootballFilter extends RecyclerView.Adapter<VH_Selected_Filter_Game>
{
	/**
	 * Live list shared with the owner: getGames returns this same reference, so edits made through
	 * it show after a notify call.
	 */
	private List<BN_Select_Game> games;
	private Context context;
	private ItemViewClickListener itemClickListener;


	public AD_LotteryFootballFilter(Context context, List<BN_Select_Game> games, ItemViewClickListener itemClickListener)
	{
		this.games = games;
		this.context = context;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public VH_Selected_Filter_Game onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_filter_game, null);
		return new VH_Selected_Filter_Game(view, itemClickListener);
	}

	@Override
	public void onBindViewHolder(VH_Selected_Filter_Game holder, int position)
	{
		// Stored so the holder can report which row was tapped; it is reset on every bind because
		// holders are recycled across positions.
		holder.position = position;
		BN_Select_Game filter = games.get(position);
		holder.tvGame.setText(filter.getGameName());
		updateItemStyle(context, filter.isSelected(), holder.layoutGame, holder.tvGame, holder.ivSelected);
	}
	
	@Override
	public int getItemCount()
	{
		return games.size();
	}
	
	@Override
	public int getItemViewType(int position)
	{
		return super.getItemViewType(position);
	}

	public List<BN_Select_Game> getGames()
	{
		return games;
	}

	/**
	 * Only swaps the reference, so the caller must call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setGames(List<BN_Select_Game> games)
	{
		this.games = games;
	}

	/**
	 * Selected rows get a color_06 frame, color_06 text and a visible check icon. Unselected rows
	 * get a color_12 frame, color_01 text and a hidden icon. The text background is color_05
	 * either way.
	 */
	private void updateItemStyle(Context context, boolean isSelected, FrameLayout frameLayout, TextView textView, ImageView imageView)
	{
		if (isSelected)
		{
			frameLayout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
			textView.setTextColor(context.getResources().getColor(R.color.color_06));
			textView.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			imageView.setVisibility(View.VISIBLE);
		}
		else
		{
			frameLayout.setBackgroundColor(context.getResources().getColor(R.color.color_12));
			textView.setTextColor(context.getResources().getColor(R.color.color_01));
			textView.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			imageView.setVisibility(View.GONE);
		}
	}

}
