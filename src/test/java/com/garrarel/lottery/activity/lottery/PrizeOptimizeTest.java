/*
 * Exercises the football prize-optimisation screen reached from a confirm-order page built by real
 * taps on match rows. The first test adds a pass way, raises one row's multiple and checks the
 * forecast's upper bound against the most that one set of results pays over all rows. The second
 * walks the average, hot and cold plans, the total-amount steps and keypad rounding, a single
 * row's multiple and the final pay arguments. The private helpers read the optimised rows straight
 * from the ListView adapter: per-unit prize, multiple and picks. Each test logs in itself, and
 * closeAll runs after each one.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.FootballTest.list;
import static com.garrarel.lottery.activity.lottery.FootballTest.openFootball;
import static com.garrarel.lottery.activity.lottery.FootballTest.order;
import static com.garrarel.lottery.activity.lottery.FootballTest.text;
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
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Chuan_Dialog;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryNumSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Detail;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Item;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** L16 prize optimisation: average, hot and cold spreads, amount steps and rounding, row multiples, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class PrizeOptimizeTest {

    @After
    public void tearDown() {
        closeAll();
    }

    private static BN_Game_Detail ticket(ListView rows, int i) {
        // Every adapter item is one optimised ticket with its picks, per-unit prize and multiple.
        return (BN_Game_Detail) rows.getAdapter().getItem(i);
    }

    /** Index of the row paying the least (hot) or the most (cold) per unit. */
    private static int extreme(ListView rows, boolean lowest) {
        // The single comparison serves both directions: with lowest true a row wins only if
        // strictly smaller; with lowest false it wins whenever it is not smaller, so ties move to
        // the later row. For prizes 3.0, 5.0, 5.0 the lowest is row 0 and the highest is row 2.
        int best = 0;
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            if (lowest == ticket(rows, i).getSingleMoney() < ticket(rows, best).getSingleMoney()) {
                best = i;
            }
        }
        return best;
    }

    private static int units(ListView rows) {
        int n = 0;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // The summed multiples are the bet units; at 2 yuan each, 5 units show as 10 in the
            // amount box.
            n += ticket(rows, i).getMultiple();
        }
        return n;
    }

    private static List<String> picks(BN_Game_Detail ticket) {
        List<String> picks = new ArrayList<>();
        for (BN_Game_Item game : ticket.getChild()) {
            // Picks become issue=code strings so that equal picks from different rows compare
            // equal in containsAll.
            picks.add(game.getIssueNo() + "=" + game.getBuyCode());
        }
        return picks;
    }

    /** The most the rows pay together: each 3-match row is one set of results, hitting every row inside it. */
    private static double together(ListView rows) {
        double best = 0;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            double sum = 0;
            for (int j = 0; j < rows.getAdapter().getCount(); j++) {
                // Only three-pick rows stand for a full set of results; containsAll also takes the
                // row itself and every two-pick row whose picks both lie inside it.
                if (picks(ticket(rows, i)).size() == 3 && picks(ticket(rows, i)).containsAll(picks(ticket(rows, j)))) {
                    // Each row's payout is rounded to cents before summing: a prize of 3.456 at
                    // multiple 2 gives 6.912, counted as 6.91.
                    sum += Math.round(ticket(rows, j).getSingleMoney() * ticket(rows, j).getMultiple() * 100) / 100.0;
                }
            }
            // The sum is rounded again so that it prints with the same digits as the page's
            // forecast text.
            best = Math.max(best, Math.round(sum * 100) / 100.0);
        }
        return best;
    }

    @Test
    public void forecastMaxIsTheRowsOneSetOfResultsHitsOverTwoPassWays() throws Exception {
        login(startServer(), "13900001617");
        open(FG_Lottery_Arithmetic.class, null);
        AC_ContainFGBase page = openFootball();
        ExpandableListView list = list(page);
        // Three distinct games whose single state starts with 0.
        final BN_Football_Game_Info a = game(list, g -> g.getDGState().startsWith("0"));
        final BN_Football_Game_Info b = game(list, g -> g.getDGState().startsWith("0") && g != a);
        final BN_Football_Game_Info c = game(list, g -> g.getDGState().startsWith("0") && g != a && g != b);
        click(row(list, a).findViewById(R.id.ll_num_3));
        // The second pick on the first game gives it two alternatives, so the default 3串1 makes
        // 2×1×1 = 2 bets, 4 yuan.
        click(row(list, a).findViewById(R.id.ll_num_5));
        click(row(list, b).findViewById(R.id.ll_num_3));
        click(row(list, c).findViewById(R.id.ll_num_4));
        final AC_ContainFGBase order = order(page);
        waitFor(() -> text(order, R.id.tv_price_num).equals("2注1倍，共4元"));
        // 2串1 beside the 3串1 the page starts with
        click(order.findViewById(R.id.ll_chuan));
        waitFor(() -> child(order, FG_Lottery_Buy_Chuan_Dialog.class) != null);
        final RecyclerView ways = (RecyclerView) child(order, FG_Lottery_Buy_Chuan_Dialog.class).getDialog().findViewById(R.id.gv_games);
        waitFor(() -> ways.getChildCount() == 2);
        // The dialog's first entry is 2串1; the pairs add 2 + 2 + 1 = 5 bets to the 2 already
        // there, making 7 bets and 14 yuan.
        click(ways.getChildAt(0));
        click(child(order, FG_Lottery_Buy_Chuan_Dialog.class).getDialog().findViewById(R.id.tv_sure));
        waitFor(() -> text(order, R.id.tv_price_num).equals("7注1倍，共14元"));
        click(order.findViewById(R.id.ll_prize_optimize));

        final AC_ContainFGBase opt = open(next(order));
        final ListView rows = (ListView) opt.findViewById(R.id.lv_prize);
        // The optimiser lists one row per bet, seven here.
        waitFor(() -> rows.getAdapter().getCount() == 7);
        // one set of results hits a 3串1 row and three 2串1 rows, at their current multiples
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_add));
        // The page text is the failure message, so a mismatch shows the actual forecast.
        assertTrue(text(opt, R.id.tv_pre_price), text(opt, R.id.tv_pre_price).endsWith("~" + together(rows) + "元"));
    }

    @Test
    public void schemesAmountStepsRowMultiplesAndPay() throws Exception {
        login(startServer(), "13900001616");
        open(FG_Lottery_Arithmetic.class, null);
        AC_ContainFGBase page = openFootball();
        ExpandableListView list = list(page);
        final BN_Football_Game_Info a = game(list, g -> g.getDGState().startsWith("0"));
        final BN_Football_Game_Info b = game(list, g -> g.getDGState().startsWith("0") && g != a);
        // Two picks on each of two games: the default 2串1 makes 2×2 = 4 bets.
        click(row(list, a).findViewById(R.id.ll_num_3));
        click(row(list, a).findViewById(R.id.ll_num_4));
        click(row(list, b).findViewById(R.id.ll_num_3));
        click(row(list, b).findViewById(R.id.ll_num_5));
        final AC_ContainFGBase order = order(page);
        waitFor(() -> text(order, R.id.tv_price_num).equals("4注1倍，共8元"));
        click(order.findViewById(R.id.ll_prize_optimize));
        Intent optimize = next(order);
        // The started intent must name the optimisation fragment.
        assertEquals(FG_JC_PrizeOptimize.class.getName(), screen(optimize));

        final AC_ContainFGBase opt = open(optimize);
        final ListView rows = (ListView) opt.findViewById(R.id.lv_prize);
        // average: one unit per ticket of 2串1 over 2 x 2 picks
        waitFor(() -> rows.getAdapter().getCount() == 4 && text(opt, R.id.tv_price_num).equals("4注，共8元"));
        // the forecast spans the rows' prizes, one unit each here
        assertEquals(opt.getString(R.string.forecast_prize_2, String.valueOf(ticket(rows, extreme(rows, true)).getSingleMoney()),
                String.valueOf(ticket(rows, extreme(rows, false)).getSingleMoney())), text(opt, R.id.tv_pre_price));
        // The global add raises the total by one unit, shown in yuan as 10 in the amount box.
        click(opt.findViewById(R.id.tv_add));
        waitFor(() -> units(rows) == 5 && text(opt, R.id.et_count).equals("10"));
        click(opt.findViewById(R.id.fl_scheme_2));
        // the loading dialog closes when the hot plan has come, before the cold one is asked for
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && ticket(rows, extreme(rows, true)).getMultiple() == 2);
        click(opt.findViewById(R.id.fl_scheme_3));
        // The cold plan puts the extra unit on the highest-paying row instead.
        waitFor(() -> ticket(rows, extreme(rows, false)).getMultiple() == 2);
        // an odd amount from the keypad is rounded up to whole bets
        ET_LotteryNumSpecialLogic amount = new ET_LotteryNumSpecialLogic(ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM);
        amount.moneyCount = "13";
        EventBus.getDefault().post(amount);
        // 13 yuan is not a whole number of 2-yuan bets, so it becomes 14 yuan, 7 units.
        waitFor(() -> units(rows) == 7 && text(opt, R.id.et_count).equals("14"));
        click(opt.findViewById(R.id.tv_reduce));
        // Reduce takes off exactly one unit.
        waitFor(() -> units(rows) == 6 && text(opt, R.id.tv_price_num).equals("6注，共12元"));

        // a row's own multiple
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_add));
        // The price line is checked straight after the click, with no wait.
        assertEquals("7注，共14元", text(opt, R.id.tv_price_num));

        click(opt.findViewById(R.id.tv_lottery_buy));
        HM_LotteryBuy buy = new Gson().fromJson(args(next(opt)).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("14", buy.getTotalMoney());
        // One ticket per optimised row, each its own 2串1 bet.
        assertEquals(4, buy.getNumber().size());
        for (HM_PayNumber ticket : buy.getNumber()) {
            assertEquals(102, ticket.getPlayTypeID());
            // Two picks, one per game, joined by a comma and followed by the 2串1 pass.
            assertTrue(ticket.getNumber(), ticket.getNumber().matches(".+=2_[310],.+=2_[310]\\|2\\*1"));
        }
        assertTrue(buy.getOptimizeNumber().get(0).getNumber().endsWith("|2*1"));
    }
}
