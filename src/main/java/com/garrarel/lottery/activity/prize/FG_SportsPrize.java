/*
 * Shows one issue of finished matches at a time, under a header bar for stepping to older or newer
 * issues. onCreateView adds that header before calling loadIssues, because the issue callback
 * updates the header's buttons. loadIssues fills issues and positions issueIndex. selectIssue sets
 * issueName and calls requestData, which asks the subclass's loadPrizeList for that issue and then
 * shows the issue name and match count. Subclasses give the lottery id, empty image, adapter and
 * request, plus a way to read an issue name from a row.
 */
package com.garrarel.lottery.activity.prize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.httpparams.HM_IssueName;
import com.garrarel.lottery.bean.httpparams.HM_LotteryId;
import com.garrarel.lottery.bean.prize.BN_Issue;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩足球、篮球开奖结果共用：按日期（期）查看已结束的比赛；子类给出彩种、空页图、适配器和赛果接口
 */
public abstract class FG_SportsPrize<T> extends FG_RefreshListview<T> {

    /**
     * 期号列表，0 为最新一期
     */
    protected List<String> issues = new ArrayList<>();
    /**
     * This is the position of issueName within issues. The older button adds one to it and the
     * newer button subtracts one.
     */
    protected int issueIndex = 0;
    /**
     * 空时服务端返回最新一期
     */
    protected String issueName = "";
    protected LinearLayout preIssueLayout;
    protected LinearLayout nextIssueLayout;
    protected TextView preIssueText;
    protected TextView nextIssueText;
    protected TextView currentIssueText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // 一期的比赛一次返回
        swipe_container.setPullDataEnable(false);
        lv_refresh.setPullLoadEnable(false);
        showEmptyView(emptyImage(), R.string.no_game_hint, 0);
        addIssueHeader();
        loadIssues();
        return view;
    }

    protected void addIssueHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        preIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_pre_issue);
        nextIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_next_issue);
        preIssueText = (TextView) headerView.findViewById(R.id.tv_pre_issue);
        nextIssueText = (TextView) headerView.findViewById(R.id.tv_next_issue);
        currentIssueText = (TextView) headerView.findViewById(R.id.tv_current_issue);
        preIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding one moves to an older issue, because index 0 is the newest.
                selectIssue(issueIndex + 1);
            }
        });
        nextIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIssue(issueIndex - 1);
            }
        });
        lv_refresh.addHeaderView(headerView);
        updateIssueButtons();
    }

    protected void loadIssues() {
        HttpRequests.loadPrizeIssue(getActivity(), new HM_LotteryId(lotteryId()), new HttpSubscriber<List<BN_Issue>>(getActivity()) {
            @Override
            protected void _onNext(List<BN_Issue> data) {
                issues.clear();
                for (BN_Issue issue : data) {
                    issues.add(issue.getIssueName());
                }
                // indexOf returns -1 when issueName is absent, for example the initial empty name,
                // and max turns that into 0, the newest issue. issueName itself is not changed, so
                // later requests still send it.
                issueIndex = Math.max(0, issues.indexOf(issueName));
                updateIssueButtons();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 越界时不动
     */
    protected void selectIssue(int index) {
        // Example: with 3 issues at index 2, the older button asks for 3. That is rejected, so
        // nothing reloads and the buttons stay as they were.
        if (index < 0 || index >= issues.size()) {
            return;
        }
        issueIndex = index;
        issueName = issues.get(index);
        updateIssueButtons();
        requestData(false);
    }

    protected void updateIssueButtons() {
        // Example: with 3 issues at index 0, hasPre is true and hasNext is false. With an empty
        // list, size minus one is -1, so both are false; that is the state addIssueHeader leaves
        // before any issues load.
        boolean hasPre = issueIndex < issues.size() - 1;
        boolean hasNext = issueIndex > 0;
        preIssueLayout.setEnabled(hasPre);
        preIssueText.setText(R.string.pre_issue);
        preIssueText.setTextColor(getResources().getColor(hasPre ? R.color.color_02 : R.color.color_04));
        nextIssueLayout.setEnabled(hasNext);
        nextIssueText.setText(R.string.next_issue);
        nextIssueText.setTextColor(getResources().getColor(hasNext ? R.color.color_02 : R.color.color_04));
    }

    /**
     * 空页图
     */
    protected abstract int emptyImage();

    /**
     * 期号接口的彩种 id
     */
    protected abstract int lotteryId();

    /**
     * 按期号取这一期的比赛赛果
     */
    protected abstract void loadPrizeList(HM_IssueName params, HttpSubscriber<List<T>> subscriber);

    protected abstract String issueNameOf(T item);

    @Override
    protected void requestData(boolean isLoadMore) {
        // isLoadMore is ignored, and each response replaces the list with the whole issue.
        loadPrizeList(new HM_IssueName(issueName), new HttpSubscriber<List<T>>(getActivity(), true) {
            @Override
            protected void _onNext(List<T> data) {
                updateData(data, false);
                // The name comes from the first match rather than from issueName. That way the
                // header shows a real issue name even while issueName is still empty and the
                // server picked the latest issue.
                if (data.size() > 0) {
                    showIssue(issueNameOf(data.get(0)), data.size());
                } else {
                    showIssue(issueName, 0);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        });
    }

    protected void showIssue(String name, int count) {
        // Skips the update when the header view has not been set yet.
        if (currentIssueText != null) {
            currentIssueText.setText(getResources().getString(R.string.football_title_hint_3, name, count));
        }
    }
}
