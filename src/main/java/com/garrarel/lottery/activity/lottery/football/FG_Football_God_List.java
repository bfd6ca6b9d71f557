/*
 * Expert recommendation page shown on every tab after the first. It hides the header, gives the
 * more-recommend button a rounded background and embeds FG_Football_God in R.id.ll_god. Both the
 * query-all and more-recommend views open FG_MasterHomeOrderList, and a GOD_NODATA event swaps the
 * content area for the empty placeholder.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.home.FG_Football_God;
import com.garrarel.lottery.activity.god.home.FG_MasterHomeOrderList;
import com.garrarel.lottery.bean.eventtypes.ET_FootballGodSpecialLogic;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Football_God_List extends FG_GarrarelBase
{
	/**
	 * FG_Football_God_List_ViewBinding fills these fields, and it requires each id to exist in the
	 * layout.
	 */
	@BindView(R.id.ll_god)
	LinearLayout llGod;
	@BindView(R.id.ll_no_recommend_data)
	LinearLayout ll_no_recommend_data;
	@BindView(R.id.tv_more_recommend)
	TextView tvMoreRecommend;
	@BindView(R.id.ll_god_content)
	LinearLayout ll_god_content;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Turned on so that onEventMainThread below can receive the no-data event.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_football_god_list, container);
		view = addChildView(view, "");
		initView();
		return view;
	}

	private void initView()
	{
		mHeadViewRelativeLayout.setVisibility(View.GONE);
		// ShapeHelper builds the background from color_05 and color_04, and only the
		// more-recommend button gets it.
		GradientDrawable common = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
				getResources().getColor(R.color.color_04), 1, 5F);
		tvMoreRecommend.setBackgroundDrawable(common);

		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft=fm.beginTransaction();
		// The child fragment manager ties FG_Football_God to the lifecycle of this fragment.
		ft.replace(R.id.ll_god, new FG_Football_God());
		ft.commitAllowingStateLoss();
	}

	@OnClick({R.id.tv_query_alldata,R.id.tv_more_recommend})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.tv_query_alldata:
			// The two cases fall through, so both ids lead to the same list screen.
			case R.id.tv_more_recommend:
				startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterHomeOrderList.class.getName(), getResources().getString(R.string.master_all_title)));
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_FootballGodSpecialLogic eventtype)
	{
		// Other task ids are ignored, and nothing in this class makes the content visible again
		// after this.
		if (eventtype.taskId == ET_FootballGodSpecialLogic.TASKID_FOOTBALL_GOD_NODATA)
		{
			ll_no_recommend_data.setVisibility(View.VISIBLE);
			ll_god_content.setVisibility(View.GONE);
		}
	}
}
