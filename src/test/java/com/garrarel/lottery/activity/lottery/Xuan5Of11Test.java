/*
 * Robolectric test of the Xuan5 pick screens. It plays every menu entry on FG_Lottery_5_of_11 for
 * lottery 7, checking bet counts and the prize hint's payout and profit ranges. It then checks
 * that FG_Lottery_5_of_11_old for lottery 8 keeps its own stored play type and opens the old
 * confirm-order container.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Xuan5Of11Test {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    /**
     * Taps the given zero-based grid positions in order.
     */
    private static void pick(FG_Lottery_5_of_11 fg, android.support.v7.widget.RecyclerView grid, int... positions) {
        for (int p : positions) {
            tapBall(grid, p);
        }
    }

    @Test
    public void allTwelvePlaysOldAndNew() throws Exception {
        FragmentActivity a = open(FG_Lottery_5_of_11.class, FG_Lottery_5_of_11.newArgs(7));
        final FG_Lottery_5_of_11 fg = screen(a, FG_Lottery_5_of_11.class);
        waitFor(() -> fg.missLoaded);
        assertTrue(fg.tv_current_qi.getText().length() > 0);
        assertFalse(fg.ballAdapter1.getBallList().get(10).getMiss().isEmpty());

        // 任二 .. 任八 with one pick more than needed: k + 1 bets each
        int[] menus = {R.string.xuan_5_of_11_1, R.string.xuan_5_of_11_2, R.string.xuan_5_of_11_3, R.string.xuan_5_of_11_4,
                R.string.xuan_5_of_11_5, R.string.xuan_5_of_11_6, R.string.xuan_5_of_11_7};
        // menus[k - 2] holds the play needing k numbers; picking k + 1 numbers gives C(k + 1, k) =
        // k + 1 bets, so for k = 5 six picks make 6 bets.
        for (int k = 2; k <= 8; k++) {
            fg.onMessageForward(menus[k - 2]);
            for (int i = 0; i <= k; i++) {
                tapBall(fg.rv_5_of_11_1, i);
            }
            assertEquals(String.valueOf(k + 1), fg.tv_lottery_num.getText().toString());
        }
        // 任二 with 3 picks wins 6 to 18
        fg.onMessageForward(R.string.xuan_5_of_11_1);
        pick(fg, fg.rv_5_of_11_1, 0, 1, 2);
        // Three picks make C(3,2) = 3 bets costing 6, and the profit range is the payout range
        // minus those 6.
        assertEquals(a.getString(R.string.xuan_5_of_11_hint_10, "6~18", "0~12"), fg.tv_prize_money_hint.getText().toString());
        // 前一 (2 picks), 前二组选 (3 picks), 前三组选 (4 picks)
        fg.onMessageForward(R.string.xuan_5_of_11_8);
        pick(fg, fg.rv_5_of_11_1, 0, 1);
        assertEquals("2", fg.tv_lottery_num.getText().toString());
        fg.onMessageForward(R.string.xuan_5_of_11_10);
        pick(fg, fg.rv_5_of_11_1, 0, 1, 2);
        assertEquals("3", fg.tv_lottery_num.getText().toString());
        // Three picks give C(3,2) = 3 bets costing 6, so the 65 payout leaves 59; 前三组选 next, with
        // four picks, gives C(4,3) = 4.
        assertEquals(a.getString(R.string.xuan_5_of_11_hint_10, "65", "59"), fg.tv_prize_money_hint.getText().toString());
        fg.onMessageForward(R.string.xuan_5_of_11_12);
        pick(fg, fg.rv_5_of_11_1, 0, 1, 2, 3);
        assertEquals("4", fg.tv_lottery_num.getText().toString());
        // 前二直选 by position: a number taken in one place leaves the other
        fg.onMessageForward(R.string.xuan_5_of_11_9);
        pick(fg, fg.rv_5_of_11_1, 0, 1);
        pick(fg, fg.rv_5_of_11_2, 1, 2, 3);
        // Taking 02 in the second place drops it from the first, leaving 01 against 02, 03 and 04:
        // 1 x 3 = 3 bets costing 6, and 130 − 6 = 124.
        assertFalse(fg.ballAdapter1.getBallList().get(1).isSelected());
        assertEquals("3", fg.tv_lottery_num.getText().toString());
        assertEquals(a.getString(R.string.xuan_5_of_11_hint_10, "130", "124"), fg.tv_prize_money_hint.getText().toString());
        // 前三直选: 2 x 1 x 1
        fg.onMessageForward(R.string.xuan_5_of_11_11);
        pick(fg, fg.rv_5_of_11_1, 0, 1);
        pick(fg, fg.rv_5_of_11_2, 2);
        pick(fg, fg.rv_5_of_11_3, 3);
        // 01 or 02, then 03, then 04 make 2 bets costing 4, so 1170 − 4 = 1166.
        assertEquals("2", fg.tv_lottery_num.getText().toString());
        assertEquals(a.getString(R.string.xuan_5_of_11_hint_10, "1170", "1166"), fg.tv_prize_money_hint.getText().toString());
        // The last play chosen, 前三直选, is kept in the garraRel preferences under XUAN_5_OF_11_TYPE.
        assertEquals(Xuan5_of_11_Enum.XUAN_5_OF_11_11.value(),
                new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").getInt("XUAN_5_OF_11_TYPE", 0));

        // the old 11-of-5 (lottery 8) keeps its own play and opens its own basket
        FragmentActivity b = open(FG_Lottery_5_of_11_old.class, FG_Lottery_5_of_11_old.newArgs(8));
        final FG_Lottery_5_of_11_old old = screen(b, FG_Lottery_5_of_11_old.class);
        // The old screen starts on play 1 even though the new screen stored play 11, since its
        // play is stored under XUAN_5_OF_11_OLD_TYPE instead.
        assertEquals(Xuan5_of_11_Enum.XUAN_5_OF_11_1.value(), old.playType);
        old.onMessageForward(R.string.xuan_5_of_11_2);
        // Confirm is pressed twice with nothing picked before the started activity is read.
        click(old.btn_sure);
        click(old.btn_sure);
        Intent next = nextScreen(b);
        assertEquals(FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        assertEquals(Xuan5_of_11_Enum.XUAN_5_OF_11_2.value(),
                new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").getInt("XUAN_5_OF_11_OLD_TYPE", 0));
    }
}
