/*
 * Checks the 任选9 and 14-game football pools from picking to payment. Each test opens the pick page
 * the way the home grid does, first taps one match too few to check the warning toast and that
 * nothing is started, then completes the picks, checks the bet count and opens the confirm page.
 * The pay intent's payResult is parsed to check lottery ID, play type, amount and the pick string.
 * setUp starts the server and logs in, and closeAll runs after each test.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.SportsTests.args;
import static com.garrarel.lottery.activity.lottery.SportsTests.child;
import static com.garrarel.lottery.activity.lottery.SportsTests.click;
import static com.garrarel.lottery.activity.lottery.SportsTests.closeAll;
import static com.garrarel.lottery.activity.lottery.SportsTests.login;
import static com.garrarel.lottery.activity.lottery.SportsTests.next;
import static com.garrarel.lottery.activity.lottery.SportsTests.open;
import static com.garrarel.lottery.activity.lottery.SportsTests.screen;
import static com.garrarel.lottery.activity.lottery.SportsTests.startServer;
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan14_OrderConfirm;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9_OrderConfirm;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.garrarel.lottery.h5.ui.activity.home.FG_PayWebviewPage;
import com.garrarel.lottery.server.LotteryServer;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** L19/L20 R9 pick and order, L21 the 14 games. */
@RunWith(RobolectricTestRunner.class)
public class RenXuanTest {

    /**
     * Outcome cell index to view ID, indexed by pick's cell argument.
     */
    private static final int[] CELLS = {R.id.ll_num_0, R.id.ll_num_1, R.id.ll_num_2};
    /**
     * The server is kept only so setUp can log in against it.
     */
    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13900001411");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Taps outcome cell (0 home win, 1 draw, 2 away win) of a match row. */
    private static void pick(ListView list, int match, int cell) {
        // A fresh row view is built for the match's position, and its outcome cell is clicked
        // directly.
        click(list.getAdapter().getView(match, null, list).findViewById(CELLS[cell]));
    }

    private static String text(AC_ContainFGBase page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    @Config(shadows = ShadowScriptWebView.class)
    public void renXuan9TakesNineMatchesOrMoreAndCountsItsBets() throws Exception {
        open(FG_Lottery_Arithmetic.class, null);
        // as the home grid opens lottery 12
        AC_ContainFGBase page = open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), FG_RenXuan9.class.getName(), ""));
        final ListView list = (ListView) page.findViewById(R.id.lv_ren_xuan_9);
        // Both pools list 14 matches once loaded.
        waitFor(() -> list.getAdapter().getCount() == 14);
        for (int i = 0; i < 8; i++) {
            pick(list, i, 0);
        }
        click(page.findViewById(R.id.btn_sure));
        // Eight picks are one short: the hint toast shows and no screen is started.
        assertEquals(page.getString(R.string.ren_xuan_9_hint_1), ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        pick(list, 8, 0);
        pick(list, 9, 0);
        // Match 9 takes a second outcome, giving ten matches picked.
        pick(list, 9, 2);
        // nine of ten matches, one of them with two outcomes: 9 x 2 + 1 bets
        assertEquals("19注，共38元", text(page, R.id.tv_buy_count));
        click(page.findViewById(R.id.btn_sure));
        Intent confirm = next(page);
        assertEquals(FG_RenXuan9_OrderConfirm.class.getName(), screen(confirm));

        final AC_ContainFGBase order = open(confirm);
        // The confirm page shows the amount per multiple, the multiple and the total.
        waitFor(() -> text(order, R.id.tv_price_num).equals("38元1倍，共38元"));
        click(order.findViewById(R.id.tv_lottery_buy));
        HM_LotteryBuy buy = new Gson().fromJson(args(next(order)).getString("payResult"), HM_LotteryBuy.class);
        assertEquals(12, buy.getLotteryID());
        assertEquals("38", buy.getTotalMoney());
        // Cell 0 is written as 3 and cell 2 as 0, a match with both as 30, and the four unpicked
        // matches as *.
        assertEquals("3,3,3,3,3,3,3,3,3,30,*,*,*,*", buy.getNumber().get(0).getNumber());
        assertEquals(1201, buy.getNumber().get(0).getPlayTypeID());
    }

    @Test
    public void fourteenGamesCostTheProductOfPicks() throws Exception {
        // as the home grid opens lottery 11
        AC_ContainFGBase page = open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), FG_WinLoseLottery.class.getName(), ""));
        final ListView list = (ListView) page.findViewById(R.id.lv_ren_xuan_9);
        waitFor(() -> list.getAdapter().getCount() == 14);
        // Thirteen of fourteen matches is too few for this pool.
        for (int i = 0; i < 13; i++) {
            pick(list, i, 0);
        }
        click(page.findViewById(R.id.btn_sure));
        assertEquals(page.getString(R.string.ren_xuan_14_hint_1), ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        pick(list, 13, 1);
        pick(list, 0, 1);
        // Matches 0 and 5 each gain a second outcome, so 2×2 = 4 bets at 2 yuan.
        pick(list, 5, 2);
        assertEquals("4注，共8元", text(page, R.id.tv_buy_count));
        click(page.findViewById(R.id.btn_sure));
        Intent confirm = next(page);
        assertEquals(FG_RenXuan14_OrderConfirm.class.getName(), screen(confirm));

        final AC_ContainFGBase order = open(confirm);
        waitFor(() -> text(order, R.id.tv_price_num).equals("8元1倍，共8元"));
        ET_LotteryBetSpecialLogic multiple = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        multiple.beiCount = "3";
        EventBus.getDefault().post(multiple);
        // The multiple event is checked straight after posting, with no wait: 8 yuan × 3 = 24.
        assertEquals("8元3倍，共24元", text(order, R.id.tv_price_num));
        click(order.findViewById(R.id.tv_lottery_buy));
        Intent pay = next(order);
        // Paying goes to the pay web page, which carries the order in its arguments.
        assertEquals(FG_PayWebviewPage.class.getName(), screen(pay));
        HM_LotteryBuy buy = new Gson().fromJson(args(pay).getString("payResult"), HM_LotteryBuy.class);
        assertEquals(11, buy.getLotteryID());
        assertEquals("24", buy.getTotalMoney());
        // Each match in order: draw plus home win as 31, home win plus away win as 30, the last
        // match as a draw 1.
        assertEquals("31,3,3,3,3,30,3,3,3,3,3,3,3,1", buy.getNumber().get(0).getNumber());
        assertEquals(1101, buy.getNumber().get(0).getPlayTypeID());
    }
}
