/*
 * Finished-results list. It sets category END and does no polling. requestData fetches one issue's
 * scores and stores the issue and issue list the server returns, then passes the scores to
 * updateData. It enables or disables the previous and next issue controls by where the issue sits
 * in the list, and writes the header line from issue, date and count.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.score.BN_Score;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import java.util.List;

public class FG_FootballScoreEnd extends FG_Football_Score_List
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		category = "END";
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void setupView()
	{
		// 不轮询刷新
	}

	@Override
	protected void requestData(final boolean refresh)
	{
		// Sends scoreType, the current issue, an empty string, pageIndex and pageSize. The
		// subscriber receives requestReady, and both callbacks set it back to true.
		NetworkApi.queryOrderDetail(this.getActivity(), scoreType, issue, "", pageIndex, pageSize, new HttpSubscriber(getActivity(), requestReady)
		{
			@Override
			protected void _onNext(Object object)
			{
				BN_Score score = (BN_Score)object;
				handleScore(score);
			}

			protected void handleScore(BN_Score score)
			{
				requestReady = true;
				int counts = score.getCounts();
				String date = score.getDate();
				// The issue from the response replaces the field, so the next request and the
				// index lookup below use the server's issue.
				issue = score.getIssue();
				issues = score.getIssues();
				// The leagues are read but not kept.
				score.getLeagues();
				List<BN_Score_Detail> scores = score.getScores();
				updateData(scores, refresh);
				if(issues != null && issues.size() > 0)
				{
					// The last index disables previous and index 0 disables next. With 5 issues
					// and the issue at index 4, only next is enabled. An issue missing from the
					// list gives -1, so both controls are enabled.
					issueIndex = issues.indexOf(issue);
					if(issueIndex == (issues.size() - 1))
					{
						// 没有上一期
						preIssueLayout.setEnabled(false);
						preIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
					} else
					{
						preIssueLayout.setEnabled(true);
						preIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
					}

					if(issueIndex == 0)
					{
						// 没有下一期
						nextIssueLayout.setEnabled(false);
						nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));

					} else
					{
						nextIssueLayout.setEnabled(true);
						nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
					}
				}
				// The header is written even when issues is empty, filling football_title_hint
				// with issue, date and counts.
				currentIssueText.setText(BaseApplication.getContext().getResources().getString(R.string.football_title_hint, issue, date, counts));
			}

			@Override
			protected void _onError(BN_Exception bn_exception)
			{
				// An error only re-enables requests and shows the error text; the list and the
				// issue controls stay as they were.
				requestReady = true;
				ToastUtil.showShortToast(getActivity(), bn_exception.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}

}
