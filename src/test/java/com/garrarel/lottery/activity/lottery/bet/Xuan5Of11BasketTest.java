/*
 * Checks the 11-choose-5 confirm container and its inner order screen together. The container
 * shows the current issue and a countdown that changes as the main looper advances. The inner
 * screen refuses smart chase for more than one bet and builds a stop-on-win order over three
 * issues. For a single bet, it opens smart chase with that bet's play type. The bet is a
 * two-number play of lottery 7.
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
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_SmartZhuihao;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Xuan5Of11BasketTest {

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    @Test
    public void issueCountdownStopOnWinOrderAndSmartChase() throws Exception {
        // 前二组选 of two numbers: a single bet that smart chase takes
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setXuan_5_of_11_type(Xuan5_of_11_Enum.XUAN_5_OF_11_10.value());
        bet.setXuan_5_of_11_1(balls(true, 3, 7));
        FragmentActivity a = open(FG_Lottery_5_of_11_ConfirmOrder_Contianer.class,
                FG_Lottery_5_of_11_ConfirmOrder_Contianer.createBetArguments(bet, 7));
        final FG_Lottery_5_of_11_ConfirmOrder_Contianer box = screen(a, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class);
        final FG_Lottery_5_0f_11_ConfirmOrder fg = screen(a, FG_Lottery_5_0f_11_ConfirmOrder.class);
        waitFor(() -> box.tv_end_time.getText().length() > 0 && !TextUtils.isEmpty(fg.issueId));
        assertTrue(box.tv_current_qi.getText().length() > 0);
        String left = box.tv_end_time.getText().toString();
        // Advancing the main looper clock by two seconds must change the countdown text.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!left.equals(box.tv_end_time.getText().toString()));

        click(fg.llRandomOne);
        click(fg.ll_smart_zhuihao);
        assertEquals(a.getString(R.string.quick_zhuihao_hint_1), toast());
        // The random row sits at index 0, so removing it leaves the 03 07 row alone.
        fg.adapter.getData().remove(0);

        fg.etQi.setText("3");
        click(fg.ll_zhuihao_stop);
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a)
                .getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals(1, order.getIsStopWin());
        assertEquals(711, order.getNumber().get(0).getPlayTypeID());
        assertEquals("03 07", order.getNumber().get(0).getNumber());
        // 6 = one bet × 2 × 3 issues.
        assertEquals("6", order.getTotalMoney());

        click(fg.ll_smart_zhuihao);
        Intent chase = nextScreen(a);
        assertEquals(FG_SmartZhuihao.class.getName(), chase.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // Smart chase receives the play type as randomType.
        assertEquals(Xuan5_of_11_Enum.XUAN_5_OF_11_10.value(), chase.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("randomType"));
    }
}
