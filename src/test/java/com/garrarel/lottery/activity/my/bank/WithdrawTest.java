/*
 * Checks the withdrawal page's amount rules, its card chooser and a successful withdrawal, then
 * card management across three cards. The first test uses an account the test server already has,
 * with a bound card and a withdrawable balance. The second builds its own account, setting ID
 * details and cards directly through server actions so withdraw() lands on the withdrawal page.
 * Results are checked both on screen and against the server's profile and card list.
 */
package com.garrarel.lottery.activity.my.bank;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.utils.UrlConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M10 withdraw (amount rules, card chooser), M12 manage cards. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    @Test
    public void withdrawRulesAndCardChooser() throws Exception {
        String token = signIn("13800138000", "abc123");
        // Read before anything changes; the later checks compare against it, and the final step
        // assumes it is at least 50.
        double before = profile(token).get("DistillBalance").getAsDouble();
        Activity a = withdraw();
        EditText money = (EditText) a.findViewById(R.id.et_bank_drawing_money);
        await(() -> text(a, R.id.tv_bank_number).endsWith("(112233445)"));
        // The hint states the minimum amount, 10.0, which the later too-small check also uses.
        await(() -> s(R.string.bank_drawing_hint_6, "10.0").equals(String.valueOf(money.getHint())));
        // The amount field rewrites its input as it is set: "0" becomes "1" and "007" becomes "7".
        money.setText("0");
        assertEquals("1", money.getText().toString());
        money.setText("007");
        assertEquals("7", money.getText().toString());
        // An amount above the withdrawable balance is replaced by the balance and a toast explains
        // why.
        assertToast(s(R.string.drawing_hint_9), () -> money.setText("99999"));
        // the toast says why the amount was capped
        assertTrue(s(R.string.drawing_hint_9).contains("超过可提现金额"));
        assertEquals(before, Double.parseDouble(money.getText().toString()), 0.001);
        click(a, R.id.tv_all_drawing);
        // "All" fills in the whole-number part of the balance: a balance of 123.45 would give
        // "123".
        assertEquals(String.valueOf((int) before), money.getText().toString());
        money.setText("5");
        // Five is below the 10.0 minimum, so the withdrawal is refused with a toast.
        assertToast(s(R.string.drawing_less_1, "10.0"), () -> click(a, R.id.btn_drawing));

        // the card chooser marks the current card and hands back the one tapped
        click(a, R.id.ll_bank_number);
        Activity chooser = follow(started());
        ListView cards = (ListView) chooser.findViewById(R.id.lv_bank);
        await(() -> cards.getAdapter().getCount() > 0);
        // Tapping a card closes the chooser and hands that card back to the withdrawal page.
        cards.performItemClick(null, 0, 0);
        idle();
        assertTrue(chooser.isFinishing());

        money.setText("50");
        click(a, R.id.btn_drawing);
        Intent order = awaitStarted();
        assertTrue(h5Url(order).startsWith(UrlConstants.H5_ORDER_BASE_URL + UrlConstants.ORDER_DETAIL_PATH));
        // A successful withdrawal of 50 must lower the server's DistillBalance by exactly 50.
        assertEquals(before - 50, profile(token).get("DistillBalance").getAsDouble(), 0.001);
    }

    /**
     * Binds a card the way the bind page would: action 704 with TypeID 5 sends a code for the
     * logged-in user and returns a guid, and action 902 binds the card with that code and guid.
     * The code is read right after the request, so each card gets its own.
     */
    private static void addCard(String token, String phone, String number) throws Exception {
        String guid = call("user", 704, "{\"Mobile\":\"" + phone + "\",\"TypeID\":5,\"UserIDGuid\":\"" + token + "\"}", token).get("data").getAsString();
        call("user", 902, "{\"BankID\":\"2\",\"CardNumber\":\"" + number + "\",\"CityID\":\"1101\",\"RealityName\":\"赵六\""
                + ",\"Mobile\":\"" + phone + "\",\"ValidCode\":\"" + server.lastSmsCode(phone) + "\",\"RandomGuid\":\"" + guid + "\"}", token);
    }

    @Test
    public void manageCards() throws Exception {
        String phone = register();
        String token = signIn(phone, "pass123");
        // Action 802 stores the real name and ID number on the server.
        call("user", 802, "{\"TypeID\":5,\"RealityName\":\"赵六\",\"IDCardNumber\":\"110101198001011234\"}", token);
        for (int i = 1; i <= 3; i++) {
            addCard(token, phone, "621700001000123456" + i);
        }
        // Signing in again refreshes USER_INFO from the profile, which now holds the ID details
        // and cards added above.
        signIn(phone, "pass123");
        Activity drawing = withdraw();
        // the withdrawal page's header opens the card list
        assertEquals(s(R.string.my_bank), text(drawing, R.id.tv_head_custom_text));
        assertEquals(View.VISIBLE, drawing.findViewById(R.id.tv_head_custom_text).getVisibility());
        drawing.findViewById(R.id.tv_head_custom_text).performClick();
        Activity a = follow(started());
        ListView list = (ListView) a.findViewById(R.id.lv_bank);
        // All three cards must load before rows are tapped; with three the add-card row is hidden.
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.rl_add_bank).getVisibility());
        // row() lays the list out first so its rows exist as child views; position 2 is the third
        // card.
        row(list, 2, R.id.ll_set_default);
        await(() -> call("user", 901, "{}", token).getAsJsonArray("data").get(2).getAsJsonObject().get("IsDefault").getAsBoolean());
        // Deletes the top row twice, waiting for the count to drop: three to two, then two to one.
        for (int left = 3; left > 1; left--) {
            row(list, 0, R.id.tv_delete);
            // Here the positive button carries out the delete.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
            final int n = left - 1;
            await(() -> list.getAdapter().getCount() == n);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_add_bank).getVisibility());
        // the last card stays
        assertToast(s(R.string.save_less_one_bank_card), () -> row(list, 0, R.id.tv_delete));
        assertEquals(1, call("user", 901, "{}", token).getAsJsonArray("data").size());
    }
}
