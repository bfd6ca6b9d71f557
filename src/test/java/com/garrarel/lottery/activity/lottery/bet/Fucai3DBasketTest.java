/*
 * Checks two things on the 3D confirm screen: the random button copies the play of the first row,
 * and buying merges rows of the same play into one order entry. A type-2 bet of four numbers is
 * opened and a random row is added. The order JSON handed to the pay screen is then parsed.
 * Sign-in in setUp lets buying go straight to payment.
 */
package com.garrarel.lottery.activity.lottery.bet;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static com.garrarel.lottery.activity.lottery.bet.ShuangseBasketTest.balls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class Fucai3DBasketTest {

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    /**
     * Parses the order JSON that buying puts under "payResult" in the args of the next started
     * screen.
     */
    private static HM_LotteryBuy order(FragmentActivity a) {
        Intent pay = nextScreen(a);
        return new Gson().fromJson(pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
    }

    @Test
    public void threeDBasketRandomFollowsTheFirstPlay() throws Exception {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setFucai_3D_type(2);
        bet.setFucai_3D_1(balls(true, 1, 2, 3, 4));
        FragmentActivity a = open(FG_Lottery_Fucai_3D_ConfirmOrder.class, FG_Lottery_Fucai_3D_ConfirmOrder.createBetArgs(bet, 5));
        final FG_Lottery_Fucai_3D_ConfirmOrder fg = screen(a, FG_Lottery_Fucai_3D_ConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));
        click(fg.llRandomOne);
        // The random row lands at index 0 and takes type 2, but with three numbers, not the four
        // of the row it copies.
        assertEquals(2, fg.adapter.getData().get(0).getFucai_3D_type());
        assertEquals(3, fg.adapter.getData().get(0).getFucai_3D_1().size());
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = order(a);
        assertEquals("福彩3D", order.getLotteryName());
        assertEquals(503, order.getNumber().get(0).getPlayTypeID());
        // Both rows share play 503, so they become one entry joined by ";", with the random row
        // first and the original 01 02 03 04 last.
        assertTrue(order.getNumber().get(0).getNumber().endsWith(";01 02 03 04"));
        assertEquals("10", order.getTotalMoney());
    }
}
