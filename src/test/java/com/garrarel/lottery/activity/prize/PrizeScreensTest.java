/*
 * Robolectric tests cover the draw-result screens opened through H5 jumps 6019 and 6020 or through
 * the container Intent, with data from server(). drawList() opens the list of each lottery's last
 * draw and returns its child fragment. tapLottery() finds a lottery's row by id and returns the
 * Intent it starts, and the tests open that Intent to walk from history to detail and on to a buy
 * screen. Each list is reached through list(), so rows are loaded before any of them is read.
 */
package com.garrarel.lottery.activity.prize;

import static com.garrarel.lottery.activity.InfoScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.my.setting.FG_NotificationSetting;
import com.garrarel.lottery.activity.tab.FG_DrawNumber_List;
import com.garrarel.lottery.bean.prize.BN_BasketballPrize;
import com.garrarel.lottery.bean.prize.BN_FootballPrize;
import com.garrarel.lottery.bean.prize.BN_HomePrize;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Draw results (H5 jumps 6019, 6020): every lottery's last draw, a lottery's history, a draw's detail, sports results. */
@RunWith(RobolectricTestRunner.class)
public class PrizeScreensTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /**
     * Polls twice, first for the fragment's view and then for at least one data row in lv_refresh,
     * so callers may index row 0.
     */
    private static ListView list(Fragment f) throws Exception {
        until(() -> f.getView() != null);
        ListView list = (ListView) f.getView().findViewById(R.id.lv_refresh);
        until(() -> rows(list).size() > 0);
        return list;
    }

    /** The list of every lottery's last draw, as the H5 jump opens it. */
    private static Fragment drawList() throws Exception {
        // Jump 6019 opens FG_DrawNumber_List, and the list itself lives in a child fragment placed
        // in ll_content_webview.
        FG_DrawNumber_List screen = open(h5Jump(6019, "", "{}"));
        until(() -> child(screen, R.id.ll_content_webview) != null);
        return child(screen, R.id.ll_content_webview);
    }

    /** Taps the draw list's row of this lottery and returns the screen it opens. */
    private static Intent tapLottery(Fragment drawList, int lotteryId) throws Exception {
        ListView draws = list(drawList);
        // Scans the rows by lottery id and taps the first match; an id with no row fails with an
        // AssertionError that names it.
        for (int i = 0; i < rows(draws).size(); i++) {
            if (((BN_HomePrize) rows(draws).get(i)).getLotteryID() == lotteryId) {
                tapRow(draws, i);
                return opened(drawList.getActivity());
            }
        }
        throw new AssertionError("no lottery " + lotteryId);
    }

    /** The draw list's notification settings: the login first for a logged-out user (H5 jump header), else the settings (tab head). */
    @Test
    public void notificationSettingsNeedLogin() throws Exception {
        FG_DrawNumber_List jump = open(h5Jump(6019, "", "{}"));
        jump.getView().findViewById(R.id.tv_head_custom_text).performClick();
        // Before login, the header's custom text starts AC_Login.
        assertEquals(AC_Login.class.getName(), nextStarted(jump.getActivity()).getComponent().getClassName());
        login();
        // After login(), the same screen is opened as a tab through createIntent, and there the
        // follow-order control opens FG_NotificationSetting.
        FG_DrawNumber_List tab = open(AC_ContainFGBase.createIntent(jump.getActivity(), FG_DrawNumber_List.class.getName(), ""));
        tab.getView().findViewById(R.id.tv_my_follow_order).performClick();
        assertEquals(FG_NotificationSetting.class.getName(), fragmentOf(opened(tab.getActivity())));
    }

    @Test
    public void numberLotteryDrawHistoryAndDetail() throws Exception {
        // Lottery 3's history must be titled 双色球开奖结果, and its detail buys through
        // FG_Shuangse_Ball.
        Intent history = tapLottery(drawList(), 3);
        assertEquals(FG_NumLotteryListPrize.class.getName(), fragmentOf(history));
        assertEquals("双色球开奖结果", history.getStringExtra(AC_ContainFGBase.EXTRA_TITLE));
        FG_NumLotteryListPrize issues = open(history);
        ListView list = list(issues);
        BN_NumLotteryListPrize last = (BN_NumLotteryListPrize) rows(list).get(0);
        // Saves the first data row's count-and-money text to compare with the detail page.
        String shown = ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_prize_num_and_money)).getText().toString();
        tapRow(list, 0);
        Intent detailIntent = opened(issues.getActivity());
        assertEquals(FG_NumLotteryDetailPrize.class.getName(), fragmentOf(detailIntent));

        FG_NumLotteryDetailPrize detail = open(detailIntent);
        GridView levels = (GridView) detail.getView().findViewById(R.id.gv_prize);
        // Seven grid items are expected; item 0 is the header row, so the first prize level is
        // item 1.
        until(() -> levels.getAdapter().getCount() == 7);
        // the history row shows the first prize's count and money as the detail's first level (under its header row) does
        View first = levels.getAdapter().getView(1, null, levels);
        assertEquals(detail.getString(R.string.nums_and_money, ((TextView) first.findViewById(R.id.tv_prize_nums)).getText(),
                ((TextView) first.findViewById(R.id.tv_prize_money)).getText()), shown);
        // The + is turned into a space and the string is split on single spaces, so 01 02 03 04 05
        // 06+07 gives seven parts, with balls[0] in ball 1 and balls[6] in ball 7.
        String[] balls = last.getWinNumber().replace('+', ' ').split(" ");
        assertEquals(balls[0], ((TextView) detail.getView().findViewById(R.id.tv_ball_1)).getText().toString());
        assertEquals(balls[6], ((TextView) detail.getView().findViewById(R.id.tv_ball_7)).getText().toString());
        detail.getView().findViewById(R.id.tv_buy_lottery).performClick();
        assertEquals(FG_Shuangse_Ball.class.getName(), fragmentOf(opened(detail.getActivity())));

        // 11选5 has no draw detail: its history rows open nothing
        FG_NumLotteryListPrize xuan5 = open(h5Jump(6020, "7", "{}"));
        tapRow(list(xuan5), 0);
        // nextStarted returns null here because tapping the 6020 jump's history row with argument
        // 7 started nothing.
        assertNull(nextStarted(xuan5.getActivity()));
    }

    @Test
    public void fourteenGamesHistoryAndDetail() throws Exception {
        // Lottery 11 leads to the FG_Ren14LotteryListPrize history.
        Intent history = tapLottery(drawList(), 11);
        assertEquals(FG_Ren14LotteryListPrize.class.getName(), fragmentOf(history));
        FG_Ren14LotteryListPrize issues = open(history);
        tapRow(list(issues), 0);
        FG_Ren14PrizeDetail detail = open(opened(issues.getActivity()));
        GridView ren9 = (GridView) detail.getView().findViewById(R.id.gv_ren9);
        // The ren9 grid may not have an adapter at first, so the test polls until it does; ren9
        // expects 2 items and ren14 expects 3.
        until(() -> ren9.getAdapter() != null && ren9.getAdapter().getCount() == 2);
        assertEquals(3, ((GridView) detail.getView().findViewById(R.id.gv_ren14)).getAdapter().getCount());
        assertFalse(((TextView) detail.getView().findViewById(R.id.tv_ren14_14)).getText().toString().isEmpty());
        // The buy control on this detail page opens FG_RenXuan9.
        detail.getView().findViewById(R.id.tv_buy_ren9).performClick();
        assertEquals(FG_RenXuan9.class.getName(), fragmentOf(opened(detail.getActivity())));
    }

    @Test
    public void footballAndBasketballResults() throws Exception {
        FG_FootBallPrize football = open(h5Jump(6020, "1", "{}"));
        ListView matches = list(football);
        BN_FootballPrize first = (BN_FootballPrize) rows(matches).get(0);
        tapRow(matches, 0);
        // Tapping row 0 must set the isExpend flag on that row's data item itself.
        assertTrue(first.isExpend());

        FG_BasketBallPrize basketball = open(h5Jump(6020, "2", "{}"));
        // Jump 6020 with argument 2 loads rows of type BN_BasketballPrize.
        assertTrue(rows(list(basketball)).get(0) instanceof BN_BasketballPrize);
    }
}
