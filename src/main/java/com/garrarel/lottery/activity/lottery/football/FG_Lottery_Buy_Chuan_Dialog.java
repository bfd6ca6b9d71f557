/*
 * Dialog for picking games from a list. It parses the options from a JSON argument on a background
 * thread, pre-selects the names given in a comma-separated argument, and shows them three per row
 * for toggling. Confirming collects the selected names into a JSON array and posts it as a
 * TASKID_FOOTBALL_CHUAN event. If nothing is selected, it shows a hint and stays open.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.customview.ItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_Buy_Chuan_Dialog extends FG_Dialog_Base implements View.OnClickListener
{
	RecyclerView gamesView;
	AD_LotteryFootballFilter filterAdapter;
	TextView cancelView;
	TextView sureView;
	List<BN_Select_Game> games;
	protected String filterJson;
	protected String selectedContent;

	public FG_Lottery_Buy_Chuan_Dialog()
	{
		// Starts empty, so the adapter has a list to draw before the background parse replaces it.
		games = new ArrayList<>();
	}

	public static Bundle createArguments(String filterJson,String selectedContent)
	{
		Bundle b = new Bundle();
		b.putString("filterJson", filterJson);
		b.putString("selectedContent",selectedContent);
		return b;
	}

	/**
	 * Returns null for a null or empty string and otherwise the comma-separated parts: "A,B" gives
	 * [A, B] and "A" gives [A].
	 */
	protected List<String> splitSelectedContent(String content){
		List<String> temp = new ArrayList<>();
		if(TextUtils.isEmpty(content)){
			temp=null;
		}else{
			if(content.contains(",")){
				String[]strings = content.split(",");
				for(int i = 0;i<strings.length;i++){
					temp.add(strings[i]);
				}
			}else{
				temp.add(content);
			}
		}
		return temp;
	}
	
	@Override
	protected View createContentView()
	{
		Bundle b = getArguments();
		if(b!=null){
			filterJson = b.getString("filterJson");
			selectedContent = b.getString("selectedContent");
		}
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View filterView = inflater.inflate(R.layout.fg_lottery_buy_scheme_chuan, null);
		gamesView = (RecyclerView) filterView.findViewById(R.id.gv_games);
		setupLayoutManager(gamesView);
		// A tap flips the item's selected flag in the adapter's list and redraws just that row.
		filterAdapter = new AD_LotteryFootballFilter(getActivity(), games, new ItemViewClickListener()
		{
			@Override
			public void onItemViewClick(View view, int position)
			{
				BN_Select_Game item = filterAdapter.getGames().get(position);
				item.setSelected(!item.isSelected());
				filterAdapter.notifyItemChanged(position);
			}
		});
		gamesView.setAdapter(filterAdapter);
		cancelView = (TextView) filterView.findViewById(R.id.tv_cancel);
		sureView = (TextView) filterView.findViewById(R.id.tv_sure);
		cancelView.setOnClickListener(this);
		sureView.setOnClickListener(this);
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Gson gson = new Gson();
				// Runs off the main thread: games is replaced here and handed to the adapter only
				// on the UI thread below.
				games = gson.fromJson(filterJson, new TypeToken<List<BN_Select_Game>>(){}.getType());
				List<String>list = splitSelectedContent(selectedContent);
				if(list!=null){
					for(String selectedName:list){
						for(BN_Select_Game item:games){
							// Each selected name marks only the first game with that name, and
							// unknown names are skipped.
							if(item.getGameName().equals(selectedName)){
								item.setSelected(true);
								break;
							}
						}
					}
				}
				// If the dialog has detached, the parsed list is never delivered to the adapter.
				if(getActivity()!=null)
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							filterAdapter.setGames(games);
							filterAdapter.notifyDataSetChanged();
						}
					});
			}
		});
		thread.start();
		return filterView;
	}

	protected void setupLayoutManager(RecyclerView gridView)
	{
		// Three staggered columns that scroll vertically; the method is protected, so a subclass
		// can override it.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		gridView.setLayoutManager(layoutManager);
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
				// With A and C selected out of A, B and C, the posted chuanList is the JSON
				// ["A","C"].
				List<String> bnSelectGames = new ArrayList<>();
				for (BN_Select_Game bnSelectGame : filterAdapter.getGames())
				{
					if (bnSelectGame.isSelected())
					{
						bnSelectGames.add(bnSelectGame.getGameName());
					}
				}
				// Returning here keeps the dialog open with the hint showing.
				if(bnSelectGames.size()==0){
					ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.chuan_hint));
					return;
				}
				Gson gson = new Gson();
				String json = gson.toJson(bnSelectGames);
				ET_LotteryBetSpecialLogic logic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_CHUAN);
				logic.chuanList = json;
				EventBus.getDefault().post(logic);
				dismiss();
				break;
		}
	}

}
