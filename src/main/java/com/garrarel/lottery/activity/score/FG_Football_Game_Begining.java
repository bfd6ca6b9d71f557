/*
 * Live-game page for football. It binds the layout, gives the bottom panel a colour_18 background,
 * hides the base header, and loads a FG_Football_Score_List into the game-list container. A
 * football goal event fills the goal banner with game number, league, minute, team names and
 * score. It bolds and colours the side that scored, shows the banner, and the handler hides it
 * 4000 ms later. The handler and banner fields are protected and reused by the basketball
 * subclass.
 */
package com.garrarel.lottery.activity.score;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Football_Game_Begining extends FG_GarrarelBase
{

	@BindView(R.id.ll_game_list)
	LinearLayout llGameList;
	@BindView(R.id.iv_bottom_shadow)
	ImageView ivBottomShadow;
	@BindView(R.id.tv_week_name)
	TextView tvWeekName;
	@BindView(R.id.tv_leage_name)
	TextView tvLeageName;
	@BindView(R.id.tv_game_time)
	TextView tvGameTime;
	@BindView(R.id.tv_major_name)
	TextView tvMajorName;
	@BindView(R.id.tv_major_goal)
	TextView tvMajorGoal;
	@BindView(R.id.tv_guest_name)
	TextView tvGuestName;
	@BindView(R.id.tv_guest_goal)
	TextView tvGuestGoal;
	@BindView(R.id.ll_bottom_part)
	LinearLayout llBottomPart;
	@BindView(R.id.rl_goal_toast)
	RelativeLayout rlGoalToast;

	/** 隐藏进球提示 */
	public static final int	MSG_HIDE_TOAST	= 19;
	/**
	 * The no-argument Handler uses the looper of the thread that constructs the fragment, and
	 * every banner change it makes runs on that thread.
	 */
	protected Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			switch(msg.what)
			{
				case FG_Football_Game_Begining.MSG_HIDE_TOAST:
					// The null checks skip messages that arrive after unbind has set the view
					// fields to null.
					if(rlGoalToast != null)
					{
						rlGoalToast.setVisibility(View.GONE);
					}

					break;

				case 6:

					// 进球提示从上方滑入
					Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
					animation.setDuration(500);
					if(rlGoalToast != null)
					{
						rlGoalToast.startAnimation(animation);
						rlGoalToast.setVisibility(View.VISIBLE);
						handler.sendEmptyMessageDelayed(FG_Football_Game_Begining.MSG_HIDE_TOAST, 4000);
					}

					break;

				default:
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The parent's returned view is discarded; the layout is bound here and then wrapped by
		// addChildView, whose result is returned.
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_football_game_begining, container);
		view = addChildView(view, "");
		// 底部背景色
		GradientDrawable gradientDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_18), getResources().getColor(R.color.color_18), 0, 2);
		llBottomPart.setBackgroundDrawable(gradientDrawable);

		// 清除头部
		mHeadViewRelativeLayout.setVisibility(View.GONE);
		// 添加Fragment内容
		showScoreList();
		return view;
	}

	protected void showScoreList()
	{
		// Hides the header again so a call from outside onCreateView also leaves it hidden.
		mHeadViewRelativeLayout.setVisibility(View.GONE);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.ll_game_list, new FG_Football_Score_List());
		transaction.commitAllowingStateLoss();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_ScoreSpecialLogic event)
	{
		// Only TASKID_FOOTBALL_GOAL is handled; the basketball subclass overrides this method for
		// its own id.
		if(event.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_GOAL)
		{
			// 足球进球
			BN_Score_Detail basketballDetail = event.score_detail;
			String score = basketballDetail.getScore();
			// A score without ':' makes the event be ignored, and the banner keeps its previous
			// content.
			if(!score.contains(":"))
			{
				return;
			}

			String[] scores = score.split(":");
			String no = basketballDetail.getNo();
			String league = basketballDetail.getLeague();
			String step = basketballDetail.getStep();
			String homeName = basketballDetail.getHomeName();
			String visitingName = basketballDetail.getVisitingName();
			tvWeekName.setText(no);
			tvLeageName.setText(league);
			// If the step contains the begining string, that string is removed and a minute mark
			// is added. If the string were "X", "X67" would become "67'".
			if(step.contains(getResources().getString(R.string.begining)))
			{
				step = step.replace(getResources().getString(R.string.begining), "") + "\'";
			}
			tvGameTime.setText(step);
			tvMajorName.setText(homeName);
			tvGuestName.setText(visitingName);
			tvMajorGoal.setText(scores[0]);
			tvGuestGoal.setText(scores[1]);
			// 属性为1加粗
			// 判断谁进球
			if(basketballDetail.isHomeGoal())
			{
				tvMajorName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tvGuestName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				tvMajorGoal.setTextColor(getResources().getColor(R.color.color_06));
				tvGuestGoal.setTextColor(getResources().getColor(R.color.color_17));
			} else
			{
				tvMajorName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				tvGuestName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tvMajorGoal.setTextColor(getResources().getColor(R.color.color_17));
				tvGuestGoal.setTextColor(getResources().getColor(R.color.color_06));
			}

			rlGoalToast.setVisibility(View.VISIBLE);
			// 19 is MSG_HIDE_TOAST. Clearing pending hides first keeps the banner up a full 4000
			// ms after the latest goal, instead of letting an earlier goal's timer hide it early.
			handler.removeMessages(19);
			handler.sendEmptyMessageDelayed(19, 4000);
		}
	}

}
