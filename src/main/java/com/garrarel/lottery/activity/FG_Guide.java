/*
 * Shows a swipeable onboarding sequence of two or three pages with a row of dot indicators and a
 * close button. onCreateView picks the pages and their images from the "VERIFY_TURN" preference
 * and the app_type string resource, builds one dot per chosen page, and wires the adapter and page
 * listener; both read the shared pageViews list and pointViews array, whose positions line up with
 * pager positions. The close button, shown only on the last page, stores the current version code
 * under the "VERSION" preferences, opens the main activity and finishes the host. A finish event
 * is posted on EventBus on close and again whenever the view is destroyed.
 */
package com.garrarel.lottery.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ScreenUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_LaunchLogic;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FG_Guide extends FG_GarrarelBase {

	private ViewGroup rootView;
	private ViewPager guidePager;
	protected GuidePagerAdapter pagerAdapter;
	/**
	 * One dot per page; index i of this array matches pager position i.
	 */
	private ImageView[] pointViews;
	private ImageView pointView;
	protected ArrayList<View> pageViews;
	protected ImageView guideImage1, guideImage2, guideImage3;

	protected LinearLayout pointContainer;
	protected ImageView closeButton;
	private ViewGroup pointGroup;

	/**
	 * When false, onPageSelected leaves the close button in whatever visibility it already has, so
	 * it stays hidden.
	 */
	protected boolean showCloseOnLast = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = (ViewGroup) inflater.inflate(R.layout.fg_guide, container, false);

		pointContainer = (LinearLayout) rootView.findViewById(R.id.ll_viewpiont);
		closeButton = (ImageView) rootView.findViewById(R.id.iv_close_guide);

		pageViews = new ArrayList<View>();
		View guidePage1 = inflater.inflate(R.layout.viewpager_page_new_1, null);
		View guidePage2 = inflater.inflate(R.layout.viewpager_page_new_2, null);
		View guidePage3 = inflater.inflate(R.layout.viewpager_page_new_3, null);
		LinearLayout ll_bottom_views1 = (LinearLayout) guidePage1.findViewById(R.id.ll_bottom_views);
		LinearLayout ll_bottom_views2 = (LinearLayout) guidePage2.findViewById(R.id.ll_bottom_views);
		LinearLayout ll_bottom_views3 = (LinearLayout) guidePage3.findViewById(R.id.ll_bottom_views);
		ImageView guide_img1 = (ImageView) guidePage1.findViewById(R.id.guide_img_1);
		ImageView guide_img2 = (ImageView) guidePage2.findViewById(R.id.guide_img_1);
		ImageView guide_img3 = (ImageView) guidePage3.findViewById(R.id.guide_img_1);

		// With VERIFY_TURN set, bottom views are always hidden. app_type "2" gives three
		// information pages; any other value gives two pages, 1 and 3, with prize and score
		// images. Without VERIFY_TURN there are always three pages, and "-2" only swaps the images
		// and hides the bottom views.
		if (appSharedPreferences.getBoolean("VERIFY_TURN", false)) {
			ll_bottom_views1.setVisibility(View.GONE);
			ll_bottom_views2.setVisibility(View.GONE);
			ll_bottom_views3.setVisibility(View.GONE);
			if (getResources().getString(R.string.app_type).equals("2")) {
				guide_img1.setImageResource(R.drawable.guide_information_1);
				guide_img2.setImageResource(R.drawable.guide_information_2);
				guide_img3.setImageResource(R.drawable.guide_information_3);
				pageViews.add(guidePage1);
				pageViews.add(guidePage2);
				pageViews.add(guidePage3);
			} else {
				// Page 2 is never added in this branch, so only two dots are built and the last
				// index is 1.
				guide_img1.setImageResource(R.drawable.guide_information_prize);
				guide_img3.setImageResource(R.drawable.guide_information_score);
				pageViews.add(guidePage1);
				pageViews.add(guidePage3);
			}
		} else {
			if (getResources().getString(R.string.app_type).equals("-2")) {
				ll_bottom_views1.setVisibility(View.GONE);
				ll_bottom_views2.setVisibility(View.GONE);
				ll_bottom_views3.setVisibility(View.GONE);
				guide_img1.setImageResource(R.drawable.guide_information_1);
				guide_img2.setImageResource(R.drawable.guide_information_2);
				guide_img3.setImageResource(R.drawable.guide_information_3);
			}
			pageViews.add(guidePage1);
			pageViews.add(guidePage2);
			pageViews.add(guidePage3);
		}
		// Sized after the page list is filled, so the dot count always equals the page count.
		pointViews = new ImageView[pageViews.size()];

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToMain();
			}
		});
		// Hidden at start; only onPageSelected shows it, and that is not called for the opening
		// page.
		closeButton.setVisibility(View.GONE);

		pointGroup = (ViewGroup) rootView.findViewById(R.id.viewGroup);
		guidePager = (ViewPager) rootView.findViewById(R.id.guidePages);
		//将点点加入到ViewGroup中
		for (int i = 0; i < pageViews.size(); i++) {
			// 30 / 3f is 10 dp, used for both the dot size and its left and right margins.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(getActivity(),30 / 3f),
					ScreenUtil.dpToPx(getActivity(),30 / 3f));
			lp.setMargins(ScreenUtil.dpToPx(getActivity(),30 / 3f), 0, ScreenUtil.dpToPx(getActivity(),30 / 3f), 0);
			pointView = new ImageView(getActivity());
			pointView.setLayoutParams(lp);
			pointViews[i] = pointView;
			// The pager opens on position 0, so the first dot starts highlighted.
			if (i == 0) {
				pointViews[i].setBackgroundResource(R.drawable.guide_point_highlight_white);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.guide_point_white);
			}
			pointGroup.addView(pointViews[i]);

		}


		pagerAdapter = new GuidePagerAdapter();
		guidePager.setAdapter(pagerAdapter);
		guidePager.setOnPageChangeListener(new GuidePageListener());

		return rootView;
	}

	private void goToMain() {
		// All steps depend on the package lookup; if it throws NameNotFoundException, nothing is
		// stored, no activity starts and the host is not finished.
		int curVersionCode = 0;
		try {
			PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			curVersionCode = info.versionCode;
			PreferenceStore versionPreferenceStore = new PreferenceStore(getActivity(), "VERSION");
			// Stored as an Integer under "versionCode" in the "VERSION" preference store.
			versionPreferenceStore.put("versionCode", Integer.valueOf(curVersionCode));

			Intent intent = new Intent();
			intent.setClass(getActivity(), AC_Main.class);
			startActivity(intent);

			// Posted before finishActivity, and onDestroyView posts the same event again when the
			// view is torn down.
			EventBus.getDefault().post(new ET_LaunchLogic(ET_LaunchLogic.TASKID_FINISH_PAGE));
			finishActivity();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().post(new ET_LaunchLogic(ET_LaunchLogic.TASKID_FINISH_PAGE));
		super.onDestroyView();
	}

	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The page count follows pageViews, so it is 2 or 3 depending on the branch taken in
			// onCreateView.
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page views themselves serve as the keys returned by instantiateItem, so identity
			// comparison suffices.
			return view == object;
		}

		/**
		 * Removes the retained page view; it stays in pageViews and is added again when the user
		 * pages back.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		/**
		 * Adds the same view instance kept in pageViews instead of inflating a new page.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pageViews.get(position));

			return pageViews.get(position);
		}
	}

	class GuidePageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			// Highlights the selected dot and resets every other one; for index 1 of 3, dot 1 is
			// highlighted and dots 0 and 2 are plain.
			for (int i = 0; i < pointViews.length; i++) {
				pointViews[index].setBackgroundResource(R.drawable.guide_point_highlight_white);
				if (index != i) {
					pointViews[i].setBackgroundResource(R.drawable.guide_point_white);
				}
			}
			// The dot row is set visible in both branches, so it is shown on every page.
			if (index == pointViews.length - 1) {
				pointGroup.setVisibility(View.VISIBLE);
			} else {
				pointGroup.setVisibility(View.VISIBLE);
			}

			// The close button is only shown on the last page
			if (showCloseOnLast) {
				// The last index is pointViews.length - 1: 2 with three pages, 1 with two.
				if (index == pointViews.length - 1) {
					closeButton.setVisibility(View.VISIBLE);
				} else {
					closeButton.setVisibility(View.GONE);
				}
			}
		}

	}
}
