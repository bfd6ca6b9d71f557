/*
 * Robolectric tests for the basketball lottery screen, run through the SportsTests helpers against
 * a server each test starts and logs in to. The first test switches through every play and checks
 * which adapter backs the match list. It then picks cells inline and in the match dialog, follows
 * the sure button to the confirm page, and reads the pay request that page builds. The second test
 * checks that a pick made while only single-eligible matches are listed leaves every match listed
 * once the play is switched back. tearDown calls closeAll after each test.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.SportsTests.args;
import static com.garrarel.lottery.activity.lottery.SportsTests.child;
import static com.garrarel.lottery.activity.lottery.SportsTests.click;
import static com.garrarel.lottery.activity.lottery.SportsTests.game;
import static com.garrarel.lottery.activity.lottery.SportsTests.row;
import static com.garrarel.lottery.activity.lottery.SportsTests.closeAll;
import static com.garrarel.lottery.activity.lottery.SportsTests.login;
import static com.garrarel.lottery.activity.lottery.SportsTests.next;
import static com.garrarel.lottery.activity.lottery.SportsTests.open;
import static com.garrarel.lottery.activity.lottery.SportsTests.screen;
import static com.garrarel.lottery.activity.lottery.SportsTests.startServer;
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.basketball.FG_Lottery_Basketball_All_Dialog;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballBetAdapter;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballNormalAdapter;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballSfcAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryBasketBall_ConfirmOrder;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L18 JC basketball: five plays, picks inline and in the match dialog, order confirm and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class BasketballTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones.
        closeAll();
    }

    @Test
    public void fivePlaysPicksConfirmAndOrder() throws Exception {
        // Each test logs in with its own account string, against the server it has just started.
        login(startServer(), "13900001812");
        open(FG_Lottery_Arithmetic.class, null);
        // as the home grid opens lottery 2
        AC_ContainFGBase page = open(FG_Basketball_Lottery.class, FG_Basketball_Lottery.newArgs(2));
        FG_Basketball_Lottery screen = child(page, FG_Basketball_Lottery.class);
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.elv_football);
        // The adapter is set only once match data has loaded, so the play switches below wait for
        // at least one group.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        int[] plays = {R.string.basketball_type_2, R.string.basketball_type_3, R.string.basketball_type_4, R.string.basketball_type_5, R.string.basketball_type_1};
        Class<?>[] lists = {BasketballBetAdapter.class, BasketballBetAdapter.class, BasketballSfcAdapter.class, BasketballBetAdapter.class, BasketballNormalAdapter.class};
        // Plays and expected adapters are paired by index. Types 2, 3 and 5 share
        // BasketballBetAdapter and type 4 uses the SFC adapter. The loop ends on
        // basketball_type_1, so the normal adapter is the one in place for the header check and
        // the picks that follow.
        for (int i = 0; i < plays.length; i++) {
            screen.onMessageForward(plays[i]);
            assertEquals(lists[i], list.getExpandableListAdapter().getClass());
        }
        // the pinned header names the day at the top of the list
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_top_head).getVisibility());
        String day = ((BN_Title) list.getExpandableListAdapter().getGroup(0)).getWeek();
        // The title is the first group's week text, a space, then more text, so only the prefix is
        // compared.
        assertTrue(((TextView) page.findViewById(R.id.tv_title)).getText().toString().startsWith(day + " "));

        // mixed: home win and handicap on a match that may go single, handicap plus a margin on another
        BN_Football_Game_Info a = game(list, g -> g.getDGState().startsWith("1"));
        // a and b are told apart only by the first character of their DG state, and the picks
        // below depend on which is which.
        BN_Football_Game_Info b = game(list, g -> g.getDGState().startsWith("0"));
        click(row(list, a).findViewById(R.id.ll_num_1));
        click(row(list, a).findViewById(R.id.ll_num_2));
        click(row(list, b).findViewById(R.id.ll_num_3));
        click(row(list, b).findViewById(R.id.tv_selected_games));
        waitFor(() -> child(page, FG_Lottery_Basketball_All_Dialog.class) != null);
        View dialog = child(page, FG_Lottery_Basketball_All_Dialog.class).getDialog().getWindow().getDecorView();
        // the first on-sale play of b is the handicap (2 cells), then total points (2), guest margins (6), home margins
        click(SportsTests.views(dialog, R.id.ll_option).get(10));
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("[0]", b.getSfcMajorList().toString());

        click(page.findViewById(R.id.btn_sure));
        // next(page) gives the intent that the sure button started, and its fragment must be the
        // basketball confirm order.
        Intent confirm = next(page);
        assertEquals(FG_LotteryBasketBall_ConfirmOrder.class.getName(), screen(confirm));
        final AC_ContainFGBase order = open(confirm);
        // 2 x 2 picks over one 2串1
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_price_num)).getText().toString().equals("4注1倍，共8元"));
        assertEquals("2串1", ((TextView) order.findViewById(R.id.tv_buy_chuan)).getText().toString());
        click(order.findViewById(R.id.tv_lottery_buy));
        // The buy button starts a screen whose arguments hold the pay request as JSON under
        // payResult.
        HM_LotteryBuy buy = new Gson().fromJson(args(next(order)).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("8", buy.getTotalMoney());
        assertEquals(209, buy.getNumber().get(0).getPlayTypeID());
        // Each match's part begins with its issue number. Their order in the string is not fixed,
        // so both orders are accepted, and the whole string is the failure message.
        String[] numbers = {a.getIssueNo() + "=1_3^2_0", b.getIssueNo() + "=2_3^3_11"};
        String number = buy.getNumber().get(0).getNumber();
        assertTrue(number, number.equals(numbers[0] + "," + numbers[1] + "|2*1") || number.equals(numbers[1] + "," + numbers[0] + "|2*1"));
    }

    @Test
    public void pickInSinglePlayKeepsEveryGameForTheOtherPlays() throws Exception {
        login(startServer(), "13900001813");
        AC_ContainFGBase page = open(FG_Basketball_Lottery.class, FG_Basketball_Lottery.newArgs(2));
        FG_Basketball_Lottery screen = child(page, FG_Basketball_Lottery.class);
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.elv_football);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        screen.onMessageForward(R.string.basketball_type_1);
        // all is the match count under the normal play, summed over every group by games().
        int all = games(list);
        // the single play lists only the matches on sale as singles
        screen.onMessageForward(R.string.basketball_type_2);
        assertTrue(games(list) < all);
        // The first cell of any listed match is picked while only single-play matches are shown.
        click(row(list, game(list, g -> true)).findViewById(R.id.ll_num_1));
        screen.onMessageForward(R.string.basketball_type_1);
        // The full count must come back, so a pick made in the single play does not filter the
        // other plays' lists.
        assertEquals(all, games(list));
    }

    /**
     * Counts matches by summing child rows over every group of the current adapter; no groups
     * gives 0.
     */
    private static int games(ExpandableListView list) {
        int n = 0;
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            n += list.getExpandableListAdapter().getChildrenCount(g);
        }
        return n;
    }
}
