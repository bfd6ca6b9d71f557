/*
 * Walks the Shuangse confirm screen through its basket flow and its multiple keypad. The first
 * test opens a dan-tuo bet without sign-in, adds a random row, and sets the multiple and chase. It
 * checks the coloured price hint, is sent to login, then signs in and reads the order handed to
 * payment. Finally it saves the basket on back and reopens it from history. The second test drives
 * the keypad dialog, found by its tag. The balls helper here is also used by the other basket
 * tests in this package.
 */
package com.garrarel.lottery.activity.lottery.bet;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShuangseBasketTest {

    @Before
    public void setUp() throws Exception {
        // No sign-in here, so the first buy must open the login page.
        connect();
    }

    /**
     * Builds selected balls of one colour with two-digit numbers, so 7 becomes "07" as the order
     * strings expect.
     */
    static List<BN_Num> balls(boolean red, int... nums) {
        List<BN_Num> list = new ArrayList<>();
        for (int n : nums) {
            BN_Num b = new BN_Num();
            b.setRedBall(red);
            b.setSelected(true);
            b.setBallNum(String.format("%02d", n));
            list.add(b);
        }
        return list;
    }

    @Test
    public void basketMultipleChaseLoginPayAndKeep() throws Exception {
        // the bet the dan-tuo picker hands over: dans 01 02, tuos 03-07, blue 08 (C(5,4) = 5 bets)
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setRedBalls(balls(true, 1, 2));
        bet.setDantuoRedBalls(balls(true, 3, 4, 5, 6, 7));
        bet.setBlueBalls(balls(false, 8));
        FragmentActivity a = open(FG_LotteryNumberConfirmOrder.class, FG_LotteryNumberConfirmOrder.createBetArgs(bet, 3));
        final FG_LotteryNumberConfirmOrder fg = screen(a, FG_LotteryNumberConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));

        click(fg.llRandomOne);
        // The random row joins the dan-tuo row.
        assertEquals(2, fg.adapter.getData().size());
        // multiple 3 from the keypad, chase preset 5, a typed 60 is cut to 50
        click(fg.etBei);
        FG_Lottery_KeyBoard_Dialog keyboard = (FG_Lottery_KeyBoard_Dialog) fg.getChildFragmentManager().findFragmentByTag("FG_Lottery_KeyBoard_Dialog");
        keyboard.onDigit(3);
        keyboard.onConfirm();
        idle();
        assertEquals("3", fg.etBei.getText().toString());
        fg.etQi.setText("60");
        // The chase field caps its value at 50 as soon as it is set, and toasts the limit.
        assertEquals("50", fg.etQi.getText().toString());
        assertEquals(a.getString(R.string.max_zhuijia_hint, 50), toast());
        click(fg.rl_zhuihao_5);
        // 180 = 5 chases × multiple 3 × 6 bets × 2, where the 6 bets are one random bet plus the
        // five dan-tuo bets.
        assertTrue(fg.tvBuyResult.getText().toString().contains("180"));
        // the hint colours its figures: chase, multiple, bets, money
        android.text.Spanned hint = (android.text.Spanned) fg.tvBuyResult.getText();
        StringBuilder coloured = new StringBuilder();
        // Collects the text under each foreground colour span, one figure per span.
        for (Object span : hint.getSpans(0, hint.length(), android.text.style.ForegroundColorSpan.class)) {
            coloured.append(hint.subSequence(hint.getSpanStart(span), hint.getSpanEnd(span))).append(' ');
        }
        assertEquals("5 3 6 180 ", coloured.toString());

        // logged out: buying opens the login page
        click(fg.tvLotteryBuy);
        assertTrue(nextScreen(a).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME).contains("Login"));
        signIn();
        // Reloads the user on the screen so the second buy sees the sign-in.
        fg.getUserInfo();
        click(fg.tvLotteryBuy);
        Intent pay = nextScreen(a);
        HM_LotteryBuy order = new Gson().fromJson(pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals(3, order.getMulti());
        assertEquals(5, order.getChaseCount());
        assertEquals("180", order.getTotalMoney());
        assertEquals(2, order.getNumber().size());
        assertEquals(301, order.getNumber().get(0).getPlayTypeID());
        assertEquals(302, order.getNumber().get(1).getPlayTypeID());
        assertEquals("01 02,03 04 05 06 07+08", order.getNumber().get(1).getNumber());
        // The dan-tuo row's money is for one issue at multiple 1: 5 bets × 2 = 10.
        assertEquals("10", order.getNumber().get(1).getMoney());

        // back with bets: "save" keeps the basket, the grid then opens it again
        fg.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.common.android.library_common.R.id.btn_dialog_negative).performClick();
        idle();
        assertTrue(a.isFinishing());
        String saved = new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").getString("shuangse_ball_bet", "");
        // 07 is one of the dan-tuo row's tuos, so finding it shows that row was kept.
        assertTrue(saved.contains("\"ballNum\":\"07\""));
        FragmentActivity again = open(FG_LotteryNumberConfirmOrder.class, FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3));
        final FG_LotteryNumberConfirmOrder restored = screen(again, FG_LotteryNumberConfirmOrder.class);
        waitFor(() -> restored.adapter.getData().size() == 2);
        assertEquals(again.getString(R.string.save_pre_num_hint), toast());
    }

    @Test
    public void keypadEditsTheMultipleAndNeverGivesZero() throws Exception {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setRedBalls(balls(true, 1, 2, 3, 4, 5, 6));
        bet.setBlueBalls(balls(false, 8));
        FragmentActivity a = open(FG_LotteryNumberConfirmOrder.class, FG_LotteryNumberConfirmOrder.createBetArgs(bet, 3));
        final FG_LotteryNumberConfirmOrder fg = screen(a, FG_LotteryNumberConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));
        // preset 10, one digit taken back and a 5 typed: 15
        click(fg.etBei);
        FG_Lottery_KeyBoard_Dialog keyboard = (FG_Lottery_KeyBoard_Dialog) fg.getChildFragmentManager().findFragmentByTag("FG_Lottery_KeyBoard_Dialog");
        // The 10 preset fills the field with 10; backspace leaves 1, and the digit 5 then makes
        // 15.
        click(keyboard.getDialog().findViewById(R.id.tv_10_bei));
        keyboard.onBackspace();
        keyboard.onDigit(5);
        keyboard.onConfirm();
        idle();
        assertEquals("15", fg.etBei.getText().toString());
        // typed, cleared, then a 0: the multiple starts again at 1
        click(fg.etBei);
        keyboard = (FG_Lottery_KeyBoard_Dialog) fg.getChildFragmentManager().findFragmentByTag("FG_Lottery_KeyBoard_Dialog");
        keyboard.onDigit(3);
        keyboard.onBackspace();
        keyboard.onDigit(0);
        keyboard.onConfirm();
        idle();
        // 3 followed by backspace empties the field, and a lone 0 would give a zero multiple, so
        // confirm falls back to 1.
        assertEquals("1", fg.etBei.getText().toString());
    }
}
