/*
 * Checks the football confirm-order page against bets built in code, not picked on screen: each
 * case builds matches, serialises them into the page's arguments and opens the page. One test
 * reads the pass ways that the pass-way dialog receives in its arguments and compares their names.
 * The other waits for the page's bet count and price line. setUp starts the server and logs in
 * before each test, and closeAll runs after each one.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.FootballTest.text;
import static com.garrarel.lottery.activity.lottery.SportsTests.child;
import static com.garrarel.lottery.activity.lottery.SportsTests.click;
import static com.garrarel.lottery.activity.lottery.SportsTests.closeAll;
import static com.garrarel.lottery.activity.lottery.SportsTests.login;
import static com.garrarel.lottery.activity.lottery.SportsTests.open;
import static com.garrarel.lottery.activity.lottery.SportsTests.startServer;
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_Lottery_Buy_Chuan_Dialog;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The JC order rules: pass ways offered by the picks' plays and single states, and bet counting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class JcRulesTest {

    @Before
    public void setUp() throws Exception {
        // The server is started first so that login has something to answer it.
        login(startServer(), "13900001717");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** n matches with one win/draw/loss pick each; all may go single or none. */
    private static List<BN_Football_Game_Info> matches(int n, boolean single) {
        // Each game gets ID i+1 and issue "20301" followed by i, so IDs and issues stay distinct
        // across games. The three odds strings hold three, eight and nine values, one list per
        // play, and every game starts with exactly one win/draw/loss pick, index 0.
        List<BN_Football_Game_Info> games = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            BN_Football_Game_Info g = new BN_Football_Game_Info();
            g.setID(i + 1);
            g.setIssueNo("20301" + i);
            g.setBaseEndTime("2030/01/01 20:00:00");
            // With single false the state begins with 0,0, and the first test shows that 单关 is
            // then no longer offered.
            g.setDGState(single ? "1,1,1,1,1" : "0,0,1,1,1");
            g.setSPSPF("1.50,3.20,4.00");
            g.setSPJQS("9,4,3,3,6,10,20,40");
            g.setSPBQC("3,15,30,12,5,12,30,15,3");
            g.getSpfList().add(0);
            games.add(g);
        }
        return games;
    }

    private static AC_ContainFGBase order(List<BN_Football_Game_Info> games) {
        BN_JC_Bet bet = new BN_JC_Bet();
        bet.setBets(games);
        // The games travel to the page as one Gson-serialised BN_JC_Bet, exactly as the page reads
        // them from its arguments.
        return open(FG_LotteryJC_ConfirmOrder.class, FG_LotteryJC_ConfirmOrder.buildBetArgs(new Gson().toJson(bet), 1, 1));
    }

    /** The pass ways the order page offers, as its pass-way dialog lists them. */
    private static String offered(List<BN_Football_Game_Info> games) throws Exception {
        final AC_ContainFGBase order = order(games);
        // Tapping the pass-way row opens the dialog as a child fragment, which may appear later,
        // hence the wait.
        click(order.findViewById(R.id.ll_chuan));
        waitFor(() -> child(order, FG_Lottery_Buy_Chuan_Dialog.class) != null);
        // The offered ways are taken from the dialog's filterJson argument rather than from its
        // views, so no layout is needed.
        List<BN_Select_Game> ways = new Gson().fromJson(child(order, FG_Lottery_Buy_Chuan_Dialog.class).getArguments().getString("filterJson"),
                new TypeToken<List<BN_Select_Game>>() {}.getType());
        StringBuilder sb = new StringBuilder();
        for (BN_Select_Game way : ways) {
            // A comma goes before every name but the first, so an empty list gives "".
            sb.append(sb.length() == 0 ? "" : ",").append(way.getGameName());
        }
        return sb.toString();
    }

    @Test
    public void passWaysFollowPlaysAndSingleStates() throws Exception {
        // Nine single-capable matches still stop at 8串1, and 单关 leads the list.
        assertEquals("单关,2串1,3串1,4串1,5串1,6串1,7串1,8串1", offered(matches(9, true)));
        assertEquals("2串1,3串1,4串1,5串1,6串1,7串1,8串1", offered(matches(9, false)));
        List<BN_Football_Game_Info> goals = matches(9, true);
        // One total-goals pick on the fifth match lowers the top way for all nine matches to 6串1.
        goals.get(4).getTotalScore().add(3);
        assertEquals("单关,2串1,3串1,4串1,5串1,6串1", offered(goals));
        List<BN_Football_Game_Info> halfFull = matches(3, true);
        // A half/full pick on the middle of three matches; three matches allow no more than 3串1
        // anyway.
        halfFull.get(1).getBqcList().add(0);
        assertEquals("单关,2串1,3串1", offered(halfFull));
        assertEquals("单关", offered(matches(1, true)));
        // One match that cannot go single offers no way at all, so the joined text is empty.
        assertEquals("", offered(matches(1, false)));
    }

    @Test
    public void betsCountEachPickOfAMatchAsAnAlternative() throws Exception {
        open(FG_Lottery_Arithmetic.class, null);
        List<BN_Football_Game_Info> games = matches(3, false);
        // The first match now holds two win/draw/loss picks and one total-goals pick, three
        // alternatives that add up, while the others keep one pick each.
        games.get(0).getSpfList().add(2);
        games.get(0).getTotalScore().add(1);
        final AC_ContainFGBase order = order(games);
        // 3 x 1 x 1 under the default 3串1
        waitFor(() -> text(order, R.id.tv_price_num).equals("3注1倍，共6元"));
        // With three matches the pass-way label starts on 3串1 without any choice made.
        assertEquals("3串1", text(order, R.id.tv_buy_chuan));
    }
}
