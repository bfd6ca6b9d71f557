/*
 * Shows a three-column grid of leagues read from a JSON argument, where tapping a cell toggles its
 * selection in place. Cancel only dismisses. Confirm collects the names of the selected leagues,
 * refuses an empty choice with a toast, and otherwise posts them on the event bus before
 * dismissing.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.customview.ItemViewClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * League filter of the JC lists. It shows the leagues with the ones in view preselected and posts
 * the chosen league names as a JSON array under TASKID_FOOTBALL_FILTER.
 */
public class FG_Lottery_Buy_Scheme_Filter_Dialog extends FG_Dialog_Base implements View.OnClickListener
{
	/**
	 * Starts as an empty list, so a dialog opened without arguments shows an empty grid.
	 */
	protected List<BN_Select_Game> games = new ArrayList<>();
	protected AD_LotteryFootballFilter filterAdapter;

	/**
	 * gamesJson is a JSON array of BN_Select_Game.
	 */
	public static Bundle createArgs(String gamesJson)
	{
		Bundle bundle = new Bundle();
		bundle.putString("gamesJson", gamesJson);
		return bundle;
	}

	@Override
	protected View createContentView()
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// The selected flag of each entry comes from the JSON, which is how leagues arrive
			// preselected.
			games = new Gson().fromJson(bundle.getString("gamesJson"), new TypeToken<List<BN_Select_Game>>(){}.getType());
		}
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_buy_scheme_chuan, null);
		RecyclerView gamesView = (RecyclerView) view.findViewById(R.id.gv_games);
		// Three columns that scroll vertically.
		gamesView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		filterAdapter = new AD_LotteryFootballFilter(getActivity(), games, new ItemViewClickListener()
		{
			@Override
			public void onItemViewClick(View itemView, int position)
			{
				// The flag is flipped on the same object held in games, so confirm reads the
				// latest state; only that cell is redrawn.
				BN_Select_Game game = games.get(position);
				game.setSelected(!game.isSelected());
				filterAdapter.notifyItemChanged(position);
			}
		});
		gamesView.setAdapter(filterAdapter);
		((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(this);
		((TextView) view.findViewById(R.id.tv_sure)).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_sure:
				// Names keep the order of games, not the order in which they were tapped.
				List<String> leagues = new ArrayList<>();
				for (BN_Select_Game game : games)
				{
					if (game.isSelected())
					{
						leagues.add(game.getGameName());
					}
				}
				// An empty choice would leave an empty list, so at least one league is required.
				if (leagues.size() == 0)
				{
					ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.chuan_hint));
					return;
				}
				ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER);
				// Sent as a JSON array of strings, not as BN_Select_Game objects.
				event.setSelectedGame(new Gson().toJson(leagues));
				EventBus.getDefault().post(event);
				dismiss();
				break;
		}
	}
}
