/*
 * Drives the DaLeTou confirm-order screen under Robolectric. A dan-tuo bet is opened as the
 * basket, then the add-on switch and a random row are applied. Buying hands the order as JSON to
 * the next screen, where the test reads back the prices, play ids and number string. The
 * connection and sign-in are set up before each test, so the issue loads and buying goes straight
 * to payment.
 */
package com.garrarel.lottery.activity.lottery.bet;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static com.garrarel.lottery.activity.lottery.bet.ShuangseBasketTest.balls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaLeTouBasketTest {

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    @Test
    public void addOnRepricesEveryBetAndTheOrder() throws Exception {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setRedBalls(balls(true, 1, 2));
        bet.setDantuoRedBalls(balls(true, 3, 4, 5, 6));
        bet.setBlueBalls(balls(false, 7));
        bet.setDantuoBlueBalls(balls(false, 8, 9));
        FragmentActivity a = open(FG_LotteryNumberLetouConfirmOrder.class, FG_LotteryNumberLetouConfirmOrder.createBetArgs(bet, 4));
        final FG_LotteryNumberLetouConfirmOrder fg = screen(a, FG_LotteryNumberLetouConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));
        // 16 is for the dan-tuo row alone. With the add-on, that row costs 24 below at 3 per bet,
        // which means 8 bets, so the base price is 2 per bet.
        assertTrue(fg.tvBuyResult.getText().toString().contains("16"));

        // 追加: every bet costs 3
        click(fg.viewLetouZhuijia);
        click(fg.llRandomOne);
        // 27 = 3 for the new random single bet plus 24 for the 8 dan-tuo bets, both at the add-on
        // price.
        assertTrue(fg.tvBuyResult.getText().toString().contains("27"));
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a)
                .getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("27", order.getTotalMoney());
        assertEquals(403, order.getNumber().get(0).getPlayTypeID());
        assertEquals(404, order.getNumber().get(1).getPlayTypeID());
        // Dan-tuo rows are written as red dans, red tuos + blue dans, blue tuos.
        assertEquals("01 02,03 04 05 06+07,08 09", order.getNumber().get(1).getNumber());
        assertEquals("24", order.getNumber().get(1).getMoney());
    }
}
