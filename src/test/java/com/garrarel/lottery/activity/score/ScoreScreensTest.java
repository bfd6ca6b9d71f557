/*
 * Drives the score tab under Robolectric. Tests reach it from a type "3" push intent, or lazily
 * through football, which stores it in score, waits for the football pager's three child fragments
 * and returns the ListView of the live, finished or followed page. Rows are checked by match
 * state. The goal banner is driven by an event posted on the default EventBus, and a follow is
 * checked across the live and followed pages. The last test calls collectChangedScores on a bare
 * list fragment with no screen.
 */
package com.garrarel.lottery.activity.score;

import static com.garrarel.lottery.activity.InfoScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_NormalWebview;
import com.garrarel.lottery.activity.tab.FG_Score;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The score tab (push type 3): live, finished and followed matches, follow/unfollow, analysis. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

    /**
     * Null at the start of each test, since JUnit builds a new instance per test; openScoreTab
     * sets it, and football opens the tab on first use when a test has not.
     */
    private FG_Score score;

    @Before
    public void setUp() throws Exception {
        server();
    }

    private void openScoreTab() {
        Intent intent = push("{\"type\":\"3\"}");
        assertEquals(FG_Score.class.getName(), fragmentOf(intent));
        score = open(intent);
    }

    /** The list of the football pager page i (0 live, 1 finished, 2 followed), once it has rows. */
    private ListView football(int page) throws Exception {
        if (score == null) {
            openScoreTab();
        }
        FG_Football_Tab tab = child(score, R.id.ll_score_football);
        // Page index follows the order of the tab's child fragments, so waiting for all three
        // keeps indexes 1 and 2 from pointing at pages not yet added.
        until(() -> tab.getChildFragmentManager().getFragments().size() == 3);
        Fragment f = tab.getChildFragmentManager().getFragments().get(page);
        // The live page nests its list fragment inside ll_game_list, while the finished and
        // followed pages are list fragments themselves.
        Fragment list = page == 0 ? child(f, R.id.ll_game_list) : f;
        // getView stays null until the fragment has created its view.
        until(() -> list != null && list.getView() != null);
        return (ListView) list.getView().findViewById(R.id.lv_refresh);
    }

    /**
     * Depth-first search in child order: returns the view itself if it is a ListView, else the
     * first ListView below it, or null when there is none, so the picker's list is found in the
     * dialog without its id.
     */
    private static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void liveAndFinishedScoresLoadAndSportsSwitch() throws Exception {
        openScoreTab();
        assertEquals(View.VISIBLE, score.getView().findViewById(R.id.iv_back).getVisibility());
        ListView live = football(0);
        until(() -> rows(live).size() > 0);
        for (Object o : rows(live)) {
            // Live rows must have state 0 or 1, below 2; the finished page below expects exactly 2
            // on every row.
            assertTrue(((BN_Score_Detail) o).getState() < 2);
        }
        // a goal found by the poll shows the goal banner over the live page
        ET_ScoreSpecialLogic goal = new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_GOAL);
        // With score "2:1" the banner is expected to show 2, the count left of the colon, in
        // tv_major_goal.
        goal.score_detail = match("x", 1, "2:1");
        goal.score_detail.setStep("35");
        EventBus.getDefault().post(goal);
        FG_Football_Tab tab = child(score, R.id.ll_score_football);
        View page = tab.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_goal_toast).getVisibility());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_major_goal)).getText().toString());
        ListView ended = football(1);
        until(() -> rows(ended).size() > 0);
        for (Object o : rows(ended)) {
            assertEquals(2, ((BN_Score_Detail) o).getState());
        }
        // the issue picker loads another day
        TextView issue = (TextView) ended.findViewById(R.id.tv_current_issue);
        String shown = issue.getText().toString();
        ended.findViewById(R.id.ll_current_issue).performClick();
        ListView picker = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < picker.getCount(); i++) {
            // Clicks the first day whose text is not part of the current label, so the label must
            // change; if every entry matches, nothing is clicked and the wait below never ends.
            if (!shown.contains((String) picker.getItemAtPosition(i))) {
                picker.performItemClick(null, i, 0);
                break;
            }
        }
        until(() -> !issue.getText().toString().equals(shown));

        score.getView().findViewById(R.id.tv_baksetball).performClick();
        assertEquals(View.GONE, score.getView().findViewById(R.id.ll_score_football).getVisibility());
        assertEquals(View.VISIBLE, score.getView().findViewById(R.id.ll_score_basketball).getVisibility());
    }

    @Test
    public void followAndUnfollowAMatch() throws Exception {
        login();
        ListView live = football(0);
        until(() -> rows(live).size() > 0);
        BN_Score_Detail match = (BN_Score_Detail) rows(live).get(0);
        // Adapter positions count header rows first, so position getHeaderViewsCount() is the
        // first data row, the match read just above.
        live.getAdapter().getView(live.getHeaderViewsCount(), null, live).findViewById(R.id.iv_star).performClick();
        ListView followed = football(2);
        until(() -> rows(followed).size() == 1);
        assertEquals(match.getIssueNo(), ((BN_Score_Detail) rows(followed).get(0)).getIssueNo());

        followed.getAdapter().getView(followed.getHeaderViewsCount(), null, followed).findViewById(R.id.iv_star).performClick();
        until(() -> rows(followed).isEmpty());
    }

    @Test
    public void tappingALiveMatchOpensItsAnalysis() throws Exception {
        ListView live = football(0);
        until(() -> rows(live).size() > 0);
        BN_Score_Detail match = (BN_Score_Detail) rows(live).get(0);
        tapRow(live, 0);
        Intent analysis = opened(score.getActivity());
        assertEquals(FG_NormalWebview.class.getName(), fragmentOf(analysis));
        // The title is the home name, "VS" and the visiting name with no spaces, e.g. home "A" and
        // visiting "B" give "AVSB".
        assertEquals(match.getHomeName() + "VS" + match.getVisitingName(), analysis.getStringExtra(AC_ContainFGBase.EXTRA_TITLE));
        assertTrue(analysis.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).toString().contains("analyse/" + match.getIssueNo()));
    }

    @Test
    public void h5JumpOpensASchemesLiveScores() throws Exception {
        Intent intent = h5Jump(6025, "", "{\"SchemeID\":5001}");
        assertEquals(FG_Scheme_Score_Detail.class.getName(), fragmentOf(intent));
        FG_Scheme_Score_Detail scheme = open(intent);
        ListView list = (ListView) scheme.getView().findViewById(R.id.lv_scheme);
        until(() -> list.getAdapter().getCount() > 0);
    }

    /**
     * Only issue number, state and a "home:away" score string are set; every other field keeps the
     * bean's default.
     */
    private static BN_Score_Detail match(String issueNo, int state, String score) {
        BN_Score_Detail d = new BN_Score_Detail();
        d.setIssueNo(issueNo);
        d.setState(state);
        d.setScore(score);
        return d;
    }

    @Test
    public void aChangedLiveScoreIsAGoalOfTheSideWhoseCountMoved() {
        FG_Football_Score_List list = new FG_Football_Score_List();
        BN_Score_Detail away = match("a", 1, "1:1");
        BN_Score_Detail home = match("b", 1, "2:0");
        // The first list is the previous poll, the second the new one. "a" goes from 1:0 to 1:1,
        // so the away count moved; "b" goes from 1:0 to 2:0, the home count; "c" moves from state
        // 0 with an empty score to 1:0 and is not reported. The queue holds the new beans in input
        // order, flagged in place.
        Queue<BN_Score_Detail> goals = list.collectChangedScores(
                Arrays.asList(match("a", 1, "1:0"), match("b", 1, "1:0"), match("c", 0, "")),
                Arrays.asList(away, home, match("c", 1, "1:0")));
        assertEquals(Arrays.asList(away, home), new ArrayList<>(goals));
        assertTrue(away.isGoalStatus() && !away.isHomeGoal());
        assertTrue(home.isHomeGoal());
    }
}
