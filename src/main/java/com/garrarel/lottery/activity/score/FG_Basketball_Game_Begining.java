/*
 * Live-game page for basketball that reuses the football page's layout and goal banner. It puts a
 * basketball score list in the game-list container. On a basketball goal event it fills the banner
 * with the game's number, league, step, teams and split score, bolds and colours the side that
 * scored, and shows the banner for 2000 ms.
 */
package com.garrarel.lottery.activity.score;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Basketball_Game_Begining extends FG_Football_Game_Begining
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setNeedEventBus(true);
	}

	@Override
	protected void showScoreList()
	{
		// commitAllowingStateLoss lets the swap run even after the fragment state was saved; the
		// change may then be lost if that state is restored.
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.ll_game_list, new FG_Basketball_Score_List());
		transaction.commitAllowingStateLoss();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onEventMainThread(ET_ScoreSpecialLogic event)
	{
		if(event.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_GOAL)
		{
			// 篮球进球
			BN_Score_Detail basketballDetail = event.score_detail;
			String score = basketballDetail.getScore();
			// A score without ':' makes the event be ignored, and the banner keeps its previous
			// content.
			if(!score.contains(":"))
			{
				return;
			}

			// For example, "88:92" puts 88 on the home side and 92 on the visiting side.
			String[] scores = score.split(":");
			String no = basketballDetail.getNo();
			String league = basketballDetail.getLeague();
			String step = basketballDetail.getStep();
			String homeName = basketballDetail.getHomeName();
			String visitingName = basketballDetail.getVisitingName();
			tvWeekName.setText(no);
			tvLeageName.setText(league);
			// Unlike the football page, the step text is shown without rewriting.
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
			// The inherited handler hides the banner when MSG_HIDE_TOAST arrives 2000 ms later.
			handler.sendEmptyMessageDelayed(FG_Football_Game_Begining.MSG_HIDE_TOAST, 2000);
		}
	}
}
