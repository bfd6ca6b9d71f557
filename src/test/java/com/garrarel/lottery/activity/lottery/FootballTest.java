/*
 * Robolectric tests for the JC football screen, its expert-pick pane and the order confirm page,
 * driven through the SportsTests helpers against a started server. openFootball opens the combined
 * screen and waits for both the list and the match analyses. list re-reads the match list from the
 * no-header child fragment on each call, and order presses sure and opens the order page that
 * follows. Picks are made by finding a match with game, its row with row, and clicking a cell. The
 * order-page tests then read the price, pass-way and pay-request output. Three tests run without
 * logging in, and one reopens the plain lottery screen with a prepared bet.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.SportsTests.args;
import static com.garrarel.lottery.activity.lottery.SportsTests.child;
import static com.garrarel.lottery.activity.lottery.SportsTests.click;
import static com.garrarel.lottery.activity.lottery.SportsTests.closeAll;
import static com.garrarel.lottery.activity.lottery.SportsTests.game;
import static com.garrarel.lottery.activity.lottery.SportsTests.login;
import static com.garrarel.lottery.activity.lottery.SportsTests.next;
import static com.garrarel.lottery.activity.lottery.SportsTests.open;
import static com.garrarel.lottery.activity.lottery.SportsTests.row;
import static com.garrarel.lottery.activity.lottery.SportsTests.screen;
import static com.garrarel.lottery.activity.lottery.SportsTests.startServer;
import static com.garrarel.lottery.activity.lottery.SportsTests.views;
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AC_Translucent;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballGameListAdapter2;
import com.garrarel.lottery.activity.lottery.adapter.FootballScoreListAdapter;
import com.garrarel.lottery.activity.lottery.adapter.FootballTotalScoreListAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.garrarel.lottery.activity.god.home.FG_MasterHomeOrderList;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.football.FG_Football_God_List;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Chuan_Dialog;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Scheme_Filter_Dialog;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** L13 JC football: the six plays, league filter, match dialog, odds refresh, clear, single check, confirm; L14 the expert picks beside them; L15 the order confirm. */
@RunWith(RobolectricTestRunner.class)
public class FootballTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones.
        closeAll();
    }

    /** The football screen as the home grid opens lottery 1, with its list loaded. */
    static AC_ContainFGBase openFootball() throws Exception {
        AC_ContainFGBase page = open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), FG_FootballAndGod.class.getName(), ""));
        final ExpandableListView list = list(page);
        // The list must have at least one group before any match can be looked up.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        // the match analyses arrive next and rebuild the list
        waitFor(() -> game(list, g -> true).getFootballAnalyse() != null);
        // the play hint page opened over it
        assertEquals(AC_Translucent.class.getName(), next(page).getComponent().getClassName());
        return page;
    }

    static ExpandableListView list(AC_ContainFGBase page) {
        // The list is looked up afresh on every call, so a caller gets the current view after a
        // rebuild. The filter step relies on this by calling it again.
        return (ExpandableListView) child(page, FG_Football_Lottery_NoHeader.class).getView().findViewById(R.id.elv_football);
    }

    /**
     * Total matches in an adapter: child rows summed over every group.
     */
    private static int matches(ExpandableListAdapter adapter) {
        int n = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            n += adapter.getChildrenCount(g);
        }
        return n;
    }

    @Test
    public void playsFilterDialogsRefreshClearAndConfirm() throws Exception {
        login(startServer(), "13900001313");
        AC_ContainFGBase page = openFootball();
        FG_FootballAndGod header = child(page, FG_FootballAndGod.class);
        // The match count under the default play, taken before any switch, is the baseline for the
        // win/draw/loss check.
        int all = matches(list(page).getExpandableListAdapter());
        int[] plays = {R.string.football_type_2, R.string.football_type_3, R.string.football_type_4, R.string.football_type_5, R.string.football_type_6, R.string.football_type_1};
        Class<?>[] lists = {FootballGameListAdapter2.class, FootballGameListAdapter2.class, FootballScoreListAdapter.class,
                FootballTotalScoreListAdapter.class, FootballScoreListAdapter.class, FootballGameListAdapter.class};
        for (int i = 0; i < plays.length; i++) {
            header.onMessageForward(plays[i]);
            // isInstance also lets a subclass of the expected adapter pass. The loop ends on
            // football_type_1, leaving FootballGameListAdapter in place for the filter and the
            // picks.
            assertTrue(lists[i].isInstance(list(page).getExpandableListAdapter()));
            if (plays[i] == R.string.football_type_3) {
                // win/draw/loss lists only the matches where that play is on sale
                assertTrue(matches(list(page).getExpandableListAdapter()) < all);
            }
        }

        // league filter: keep two leagues
        header.onAvatorEvent();
        waitFor(() -> child(page, FG_Lottery_Buy_Scheme_Filter_Dialog.class) != null);
        View filter = child(page, FG_Lottery_Buy_Scheme_Filter_Dialog.class).getDialog().getWindow().getDecorView();
        RecyclerView leagues = (RecyclerView) filter.findViewById(R.id.gv_games);
        // Every league cell whose name is not in KEPT is clicked, and the checks below expect that
        // to drop its matches. Only cells the RecyclerView has currently laid out are visited.
        for (int i = 0; i < leagues.getChildCount(); i++) {
            if (!KEPT.contains(((TextView) leagues.getChildAt(i).findViewById(R.id.tv_game)).getText().toString())) {
                click(leagues.getChildAt(i));
            }
        }
        click(filter.findViewById(R.id.tv_sure));
        // The list is read again after the filter is applied.
        ExpandableListView list = list(page);
        assertTrue(matches(list.getExpandableListAdapter()) >= 2);
        // Equal counts mean every match still listed belongs to a kept league.
        assertEquals(0, matches(list.getExpandableListAdapter()) - countLeagues(list));

        // the match dialog: a score pick
        BN_Football_Game_Info match = game(list, g -> g.getDGState().startsWith("0"));
        // The match dialog opens from the row's selected-games cell and is waited for as a child
        // fragment.
        click(row(list, match).findViewById(R.id.tv_selected_games));
        waitFor(() -> child(page, FG_Lottery_All_Dialog.class) != null);
        View dialog = child(page, FG_Lottery_All_Dialog.class).getDialog().getWindow().getDecorView();
        // win/draw/loss is not on sale here: handicap 3 cells, total goals 8, then the scores
        click(views(dialog, R.id.ll_option).get(11));
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("[0]", match.getBfList().toString());
        assertEquals(31, match.getSPBF().split(",").length);

        // a single match whose handicap may not go single is refused
        click(page.findViewById(R.id.ll_clean));
        // Clearing empties the score pick, so only the single handicap cell picked next is in
        // play.
        assertEquals(0, match.getBfList().size());
        click(row(list, match).findViewById(R.id.ll_num_3));
        click(page.findViewById(R.id.btn_sure));
        assertEquals(page.getString(R.string.football_hint_4), ShadowToast.getTextOfLatestToast());
        // The refused sure press starts no screen.
        assertNull(next(page));

        // the odds refresh every minute
        final String odds = match.getSPRQS();
        // The odds are overwritten with a marker. After 60 seconds of main-looper time, the test
        // waits for the refresh to write the server odds back into this same match object.
        match.setSPRQS("1,1,1,-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> match.getSPRQS().equals(odds));

        // two matches go to the order page
        BN_Football_Game_Info other = game(list, g -> g != match);
        click(row(list, other).findViewById(R.id.ll_num_4));
        click(page.findViewById(R.id.btn_sure));
        Intent confirm = next(page);
        assertEquals(FG_LotteryJC_ConfirmOrder.class.getName(), screen(confirm));
        // The confirm intent carries gameType 1, matching lottery 1, and the bet as JSON under
        // BN_JC_Bet.
        assertEquals(1, args(confirm).getInt("gameType"));
        BN_JC_Bet bet = new Gson().fromJson(args(confirm).getString("BN_JC_Bet"), BN_JC_Bet.class);
        assertEquals(2, bet.getBets().size());
    }

    @Test
    public void expertPicksBesideTheMatches() throws Exception {
        // No login here; the expert pane still loads its plans.
        startServer();
        AC_ContainFGBase page = openFootball();
        final View experts = child(page, FG_Football_God_List.class).getView();
        final ListView plans = (ListView) experts.findViewById(R.id.lv_refresh);
        // The plan list's adapter counts header and footer rows, so the list is loaded only once
        // it holds more rows than those.
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > plans.getHeaderViewsCount() + plans.getFooterViewsCount());
        click(experts.findViewById(R.id.tv_more_recommend));
        assertEquals(FG_MasterHomeOrderList.class.getName(), screen(next(page)));
    }

    @Test
    public void loggedOutBuyOrRecommendationAsksForLogin() throws Exception {
        // Started without login, so each order-page action below must lead to the login screen.
        startServer();
        AC_ContainFGBase page = openFootball();
        ExpandableListView list = list(page);
        // One handicap pick on a single-eligible match is enough to reach the order page.
        click(row(list, game(list, g -> g.getDGState().startsWith("1"))).findViewById(R.id.ll_num_3));
        AC_ContainFGBase order = order(page);
        // The three actions are clicked in turn on the same order page, and each must start
        // AC_Login.
        for (int id : new int[] {R.id.tv_lottery_buy, R.id.ll_recommend, R.id.ll_prize_optimize}) {
            click(order.findViewById(id));
            assertEquals(AC_Login.class.getName(), next(order).getComponent().getClassName());
        }
    }

    @Test
    public void changedBetKeepsItsPicksWhenAnalysesArrive() throws Exception {
        startServer();
        // The pick is set on a clone of a listed match and passed in as the bet. The reopened list
        // is matched to it by ID.
        BN_Football_Game_Info picked = game(list(openFootball()), g -> true).clone();
        picked.setRqspfList(new java.util.ArrayList<>(java.util.Arrays.asList(3)));
        BN_JC_Bet bet = new BN_JC_Bet();
        bet.setBets(java.util.Collections.singletonList(picked));
        AC_ContainFGBase page = open(FG_Football_Lottery.class, FG_Football_Lottery.buildArguments(1, 0, bet));
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.elv_football);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        // the match analyses arrive after the list and the bet's picks
        waitFor(() -> game(list, g -> g.getID() == picked.getID()).getFootballAnalyse() != null);
        // The analyses rebuild the list, and the bet's pick must still be on the rebuilt match.
        assertEquals("[3]", game(list, g -> g.getID() == picked.getID()).getRqspfList().toString());
    }

    /** Picks through the list page as a user does and opens the order page it leads to. */
    static AC_ContainFGBase order(AC_ContainFGBase page) throws Exception {
        // Sure on the list page starts the order screen; open launches that intent and returns its
        // activity.
        click(page.findViewById(R.id.btn_sure));
        return open(next(page));
    }

    /**
     * Reads a TextView's current text. waitFor polls it because the order page fills these fields
     * after loading.
     */
    static String text(AC_ContainFGBase page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the remove mark of a match on the order page. */
    private static void remove(AC_ContainFGBase order, BN_Football_Game_Info match) {
        // Walks the order list's adapter, builds the row view for the entry with the same ID and
        // clicks its close mark. It returns after the first hit and does nothing if the match is
        // not listed.
        ListView bets = (ListView) order.findViewById(R.id.lv_selected_lottery);
        for (int i = 0; i < bets.getAdapter().getCount(); i++) {
            if (((BN_Football_Game_Info) bets.getAdapter().getItem(i)).getID() == match.getID()) {
                click(bets.getAdapter().getView(i, null, bets).findViewById(R.id.iv_close));
                return;
            }
        }
    }

    @Test
    @Config(shadows = ShadowScriptWebView.class)
    public void confirmPassWaysCountForecastOrderAndChecks() throws Exception {
        login(startServer(), "13900001515");
        open(FG_Lottery_Arithmetic.class, null);
        AC_ContainFGBase page = openFootball();
        ExpandableListView list = list(page);
        // a: two handicap picks on a match that may go single; b: one handicap pick; c: a score
        final BN_Football_Game_Info a = game(list, g -> g.getDGState().startsWith("1"));
        final BN_Football_Game_Info b = game(list, g -> g.getDGState().startsWith("0"));
        final BN_Football_Game_Info c = game(list, g -> g.getDGState().startsWith("0") && g != b);
        click(row(list, a).findViewById(R.id.ll_num_3));
        click(row(list, a).findViewById(R.id.ll_num_4));
        click(row(list, b).findViewById(R.id.ll_num_3));
        click(row(list, c).findViewById(R.id.tv_selected_games));
        waitFor(() -> child(page, FG_Lottery_All_Dialog.class) != null);
        View dialog = child(page, FG_Lottery_All_Dialog.class).getDialog().getWindow().getDecorView();
        click(views(dialog, R.id.ll_option).get(11));
        click(dialog.findViewById(R.id.tv_sure));

        final AC_ContainFGBase order = order(page);
        // a score caps the pass ways at 4 matches and the largest is taken: 3串1 of 2 x 1 x 1 picks
        waitFor(() -> text(order, R.id.tv_price_num).equals("2注1倍，共4元"));
        assertEquals("3串1", text(order, R.id.tv_buy_chuan));
        // The forecast shows a range once it is computed.
        waitFor(() -> text(order, R.id.tv_pre_price).contains("~"));

        // adding 2串1: 2 + 2 + 1 more bets
        click(order.findViewById(R.id.ll_chuan));
        waitFor(() -> child(order, FG_Lottery_Buy_Chuan_Dialog.class) != null);
        final RecyclerView ways = (RecyclerView) child(order, FG_Lottery_Buy_Chuan_Dialog.class).getDialog().findViewById(R.id.gv_games);
        // The pass-way dialog lists two ways here, and the first is 2串1.
        waitFor(() -> ways.getChildCount() == 2);
        assertEquals("2串1", ((TextView) ways.getChildAt(0).findViewById(R.id.tv_game)).getText().toString());
        click(ways.getChildAt(0));
        click(child(order, FG_Lottery_Buy_Chuan_Dialog.class).getDialog().findViewById(R.id.tv_sure));
        // The pairs give a x b = 2, a x c = 2 and b x c = 1, so 5 bets join the 2 of 3串1 for 7
        // bets and 14 yuan.
        waitFor(() -> text(order, R.id.tv_price_num).equals("7注1倍，共14元"));
        // The multiple is changed through an EventBus event rather than a view; beiCount 2 doubles
        // 14 yuan to 28.
        ET_LotteryBetSpecialLogic multiple = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        multiple.beiCount = "2";
        EventBus.getDefault().post(multiple);
        waitFor(() -> text(order, R.id.tv_price_num).equals("7注2倍，共28元"));

        // Logged in, buying starts the pay screen with the request as JSON under payResult.
        click(order.findViewById(R.id.tv_lottery_buy));
        HM_LotteryBuy buy = new Gson().fromJson(args(next(order)).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("28", buy.getTotalMoney());
        assertEquals(2, buy.getMulti());
        assertEquals(109, buy.getNumber().get(0).getPlayTypeID());
        String number = buy.getNumber().get(0).getNumber();
        // The number must end with both chosen pass ways and hold a's and c's issue parts; the
        // order of the matches is not checked.
        assertTrue(number, number.endsWith("|2*1,3*1") && number.contains(a.getIssueNo() + "=2_3/1") && number.contains(c.getIssueNo() + "=3_1:0"));

        // checks: one match that may not go single has no pass way; none left is too few
        remove(order, a);
        remove(order, c);
        // Removing a and c leaves b alone on the order page.
        click(order.findViewById(R.id.tv_lottery_buy));
        assertEquals(order.getString(R.string.please_write_buy_scheme), ShadowToast.getTextOfLatestToast());
        remove(order, b);
        click(order.findViewById(R.id.tv_lottery_buy));
        assertEquals(order.getString(R.string.football_selected_less_2_hint_2), ShadowToast.getTextOfLatestToast());
    }

    /**
     * League names the filter keeps; countLeagues counts the listed matches whose league is one of
     * these.
     */
    private static final java.util.List<String> KEPT = java.util.Arrays.asList("西甲", "意甲");

    /**
     * Counts matches in a KEPT league across every group. Compared with matches(), it shows
     * whether the filter removed all the rest.
     */
    private static int countLeagues(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int n = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                n += KEPT.contains(((BN_Football_Game_Info) adapter.getChild(g, c)).getLeagueName()) ? 1 : 0;
            }
        }
        return n;
    }
}
