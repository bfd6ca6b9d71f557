/*
 * Hosts the football screen. It builds a header with a six-item type drop-down and a two-item
 * menu, embeds FG_FootballAndGod_Tab in R.id.ll_rank, and loads a banner whose cover becomes the
 * header image button. The saved type, 1 to 6, is read from shared preferences, mapped to a string
 * resource id and fed through onMessageForward. That call updates the header and posts a TAB_CLICK
 * event, which sends the tab pager back to its first page. The overridden callbacks post a filter
 * event, open the banner target, or open the play-rule page or the prize history screen.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.bean.eventtypes.ET_FootballGodSpecialLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_FootballAndGod extends FG_GarrarelBase
{

	/**
	 * Current type, kept in the range 1 to 6: initView loads it from preferences and
	 * selectFootballType updates it.
	 */
	protected int footballType = 1;
	/**
	 * Stays null until the banner request succeeds.
	 */
	protected BN_HomeBanner banner;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Order matters: initView uses the header created by addChildView, and the callback of
		// loadBanner later writes to that same header.
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_master_rank, container);
		view = addChildView(view, "");
		initView();
		loadBanner();
		return view;
	}

	private void loadBanner()
	{
		// Requests key "1". The error handler is empty, so on failure banner keeps its previous
		// value and the header keeps the icon set in initView.
		NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(1), new HttpSubscriber(getActivity()) {
			protected void _onNext(Object obj)
			{
				onBannerLoaded((BN_HomeBanner) obj);
			}

			protected void _onError(BN_Exception result) {}
		}, false, mLifeCycleEvents);
	}

	protected void onBannerLoaded(BN_HomeBanner response)
	{
		banner = response;
		// With an empty cover the button is not shown here; a non-empty cover shows it and loads
		// the image over the img_screen icon.
		if (!TextUtils.isEmpty(banner.getCover()))
		{
			mHeadViewRelativeLayout.showImageButton();
			ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), banner.getCover(), mHeadViewRelativeLayout.getIv_image_btn(),0);
		}
	}


	private void initView()
	{
		footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
		mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
		mHeadViewRelativeLayout.setImageBtn(R.drawable.img_screen);
		mHeadViewRelativeLayout.setMoreItemVisible(0);
		// Header items are string resource ids written as text, and onMessageForward switches on
		// those same ids.
		List<String> top_slide = new ArrayList<String>();
		top_slide.add(String.valueOf(R.string.football_type_1));
		top_slide.add(String.valueOf(R.string.football_type_2));
		top_slide.add(String.valueOf(R.string.football_type_3));
		top_slide.add(String.valueOf(R.string.football_type_4));
		top_slide.add(String.valueOf(R.string.football_type_5));
		top_slide.add(String.valueOf(R.string.football_type_6));
		mHeadViewRelativeLayout.setSlideDownItems(top_slide);
		List<String> menu_down = new ArrayList<String>();
		menu_down.add(String.valueOf(R.string.prize_history));
		menu_down.add(String.valueOf(R.string.play_rule));
		mHeadViewRelativeLayout.setMenuDonwItems(menu_down);
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft=fm.beginTransaction();
		// commitAllowingStateLoss lets the transaction run even after state was saved, but the
		// change may be lost if the fragment is restored.
		ft.replace(R.id.ll_rank, new FG_FootballAndGod_Tab());
		ft.commitAllowingStateLoss();
		// Sends the saved type down the same path as a user choice, so the header label and
		// selection are set and a TAB_CLICK event is posted.
		onMessageForward(getFootballTypeTextId(footballType));
		showLotteryHint();
	}

	/**
	 * Maps 1 to 6 onto football_type_1 to football_type_6; any other value, such as 0 or 7, falls
	 * back to football_type_1.
	 */
	protected int getFootballTypeTextId(int footballType)
	{
		int id = R.string.football_type_1;
		switch (footballType)
		{
			case 1:
				id=R.string.football_type_1;
				break;
			case 2:
				id=R.string.football_type_2;
				break;
			case 3:
				id=R.string.football_type_3;
				break;
			case 4:
				id=R.string.football_type_4;
				break;
			case 5:
				id=R.string.football_type_5;
				break;
			case 6:
				id=R.string.football_type_6;
				break;
		}
		return id;
	}

	/**
	 * Does the reverse of getFootballTypeTextId: football_type_4 sets footballType to 4 and shows
	 * that string as the drop-down label. Ids outside the six types change nothing.
	 */
	protected void selectFootballType(int id)
	{
		switch (id)
		{

			case R.string.football_type_1:
				footballType = 1;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_1));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_1);
				break;
			case R.string.football_type_2:
				footballType = 2;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_2));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_2);
				break;
			case R.string.football_type_3:
				footballType = 3;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_3));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_3);
				break;
			case R.string.football_type_4:
				footballType = 4;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_4));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_4);
				break;
			case R.string.football_type_5:
				footballType = 5;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_5));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_5);
				break;
			case R.string.football_type_6:
				footballType = 6;
				mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_6));
				mHeadViewRelativeLayout.setSelectedId(R.string.football_type_6);
				break;
		}
	}


	@Override
	public void onAvatorEvent()
	{
		super.onAvatorEvent();
		// Posts FILTER_CLICK on the default bus; this fragment does nothing else with the click.
		ET_FootballGodSpecialLogic eventtype = new ET_FootballGodSpecialLogic(ET_FootballGodSpecialLogic.TASKID_FOOTBALL_FILTER_CLICK);
		EventBus.getDefault().post(eventtype);
	}

	@Override
	public void onImageEvent()
	{
		super.onImageEvent();
		// Boot types 7 and 0 open the banner link as an H5 page, others are dispatched by type
		if(banner.getBootType() == 7 || banner.getBootType()== 0){
			H5_PageForward.h5ForwardToH5Page(getActivity(),banner.getLink() ,banner.getTitle(), 2023,true);
		}else{
			PushJumper.jumpFromBanner(getActivity(),banner);
		}
	}



	@Override
	public void onMessageForward(int id)
	{
		super.onMessageForward(id);
		// The event is built for every id, but it is posted only for the six type ids, each
		// carrying the chosen id in itemTextId.
		ET_FootballGodSpecialLogic eventtype = new ET_FootballGodSpecialLogic(ET_FootballGodSpecialLogic.TASKID_FOOTBALL_TAB_CLICK);
		switch (id)
		{
			case R.string.football_type_1:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.football_type_2:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.football_type_3:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.football_type_4:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.football_type_5:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.football_type_6:
				eventtype.itemTextId = id;
				selectFootballType(id);
				EventBus.getDefault().post(eventtype);
				break;
			case R.string.play_rule:
				// Opens the play rules as an H5 page, with "43" appended to the rule path.
				H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.URL_BASE_H5 + UrlConstants.PLAY_RULE_PATH + "43", getResources().getString(R.string.play_rule), 2023,true);
				break;
			case R.string.prize_history:
				// Opens FG_FootBallPrize inside the generic container activity, titled with the
				// prize_detail string.
				startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootBallPrize.class.getName(), getResources().getString(R.string.prize_detail)));
				break;
		}
	}
}
