/*
 * Holds the views of one filter-grid cell and turns a tap on the whole item into a callback with
 * the stored position. The position field is public and must be kept current by the binding
 * adapter, because the click reads it at tap time.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ItemViewClickListener;

/**
 * One selectable cell of a filter grid. A click reports the position the adapter bound last.
 */
public class VH_Selected_Filter_Game extends RecyclerView.ViewHolder
{
	public FrameLayout layoutGame;
	public TextView tvGame;
	public ImageView ivSelected;
	/**
	 * Java defaults this to 0, so a cell tapped before the adapter sets it reports position 0.
	 */
	public int position;

	public VH_Selected_Filter_Game(View itemView, final ItemViewClickListener listener)
	{
		super(itemView);
		layoutGame = (FrameLayout) itemView.findViewById(R.id.layout_game);
		tvGame = (TextView) itemView.findViewById(R.id.tv_game);
		ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
		itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A null listener is allowed, and taps are then ignored.
				if (listener != null)
				{
					listener.onItemViewClick(v, position);
				}
			}
		});
	}
}
