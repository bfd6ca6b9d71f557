/*
 * Drives the Pailie 3 number lottery through its screens as the app opens them: picker, confirm
 * order, the pay intent, then the basket kept on leaving. setUp clears the event bus and stored
 * preferences and stores a session, so each test starts logged in with no kept basket. The second
 * test hands the same push intent, route 9 for lottery 6, to the push handler twice, first with no
 * kept basket and then with one, and checks which screen each call starts.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Pailie3Test {

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    @Test
    public void pickerBasketOrderAndKeep() throws Exception {
        // the grid opens the P3 picker for lottery 6
        FragmentActivity picker = open(FG_Pailie_3.class, FG_Pailie_3.newArguments(6));
        final FG_Pailie_3 p3 = screen(picker, FG_Pailie_3.class);
        // The random pick is made only once the picker reports its missing-number data loaded.
        waitFor(() -> p3.missLoaded);
        p3.randomPick();
        // One random pick makes a single bet.
        assertEquals("1", p3.tv_lottery_num.getText().toString());
        click(p3.btn_sure);

        // follow opens whatever the picker started next, skipping the one-time play hint.
        FragmentActivity a = follow(picker);
        final FG_Lottery_Pailie_3_ConfirmOrder fg = screen(a, FG_Lottery_Pailie_3_ConfirmOrder.class);
        // The issue id arrives from the server and is private, so it is read by reflection; buying
        // starts only once it is non-empty.
        waitFor(() -> !TextUtils.isEmpty((String) field(fg, "issueId")));
        click(a.findViewById(R.id.tv_lottery_buy));
        // The order reaches the pay screen as a JSON string under payResult in its argument
        // bundle.
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a)
                .getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("排列3", order.getLotteryName());
        assertEquals(601, order.getNumber().get(0).getPlayTypeID());
        // Three single digits joined by pipes, whatever the random pick chose.
        assertTrue(order.getNumber().get(0).getNumber().matches("\\d\\|\\d\\|\\d"));

        // kept under its own key, which the grid reads for lottery 6
        fg.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.common.android.library_common.R.id.btn_dialog_negative).performClick();
        // A length above two rules out an empty value and a bare two-character one such as [].
        assertTrue(new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").getString("PAILIE_3D_BET", "").length() > 2);
    }

    @Test
    public void pushRouteNineOpensThePickerOrTheKeptBasket() throws Exception {
        // The picker is opened only so that the push handler has an activity to start screens
        // from.
        FragmentActivity home = open(FG_Pailie_3.class, FG_Pailie_3.newArguments(6));
        android.content.Intent push = new android.content.Intent();
        push.putExtra("bootType", "9");
        push.putExtra("lotteryId", "6");
        com.garrarel.lottery.utils.LotteryBetUtils.handleJPushIntent(home, push);
        // connect cleared the kept basket, so the push opens the picker.
        assertEquals(FG_Pailie_3.class.getName(), nextScreen(home).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // Any stored basket, even one empty object, sends the same push to the confirm-order page
        // instead.
        new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").put("PAILIE_3D_BET", "[{}]");
        com.garrarel.lottery.utils.LotteryBetUtils.handleJPushIntent(home, push);
        assertEquals(FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), nextScreen(home).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // the route cleared notifications through the helper, which keeps this test's context
        java.lang.reflect.Field helper = com.garrarel.lottery.utils.NotificationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        // Dropping the singleton lets the next test build a helper on its own context.
        helper.set(null, null);
    }
}
