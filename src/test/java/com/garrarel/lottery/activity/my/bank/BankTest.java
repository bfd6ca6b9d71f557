/*
 * Walks a new account from "withdraw" through ID binding and bank card binding, ending on the
 * withdrawal page. It fills each field in turn and checks the toast shown while the form is still
 * incomplete. The bank and city pickers are driven through their own list screen and dialog.
 * Finally the bound card is read back from the server with action 901.
 */
package com.garrarel.lottery.activity.my.bank;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_ID_Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M11 bind a bank card (bank and city pickers), reached from "withdraw" without ID card and card. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    @Test
    public void withoutIdOrCardWithdrawLeadsThroughBothBindings() throws Exception {
        // A fresh account has neither ID details nor a card, which is what sends withdraw() to the
        // ID binding page first.
        String phone = register();
        String token = signIn(phone, "pass123");
        Activity id = withdraw();
        assertEquals(FG_Bind_ID_Card.class, page(id).getClass());
        type(id, R.id.et_real_name, "赵六");
        click(id, R.id.tv_id_card);
        // The ID number is entered through the keypad dialog that tv_id_card opens, not by typing
        // into the field.
        keys("110101198001011234");
        click(id, R.id.btn_cert);
        confirm();
        // The bank page is started only after the certification reply, so this waits for it
        // instead of reading started() at once.
        Intent next = awaitStarted();
        assertEquals(FG_Bind_Bank.class.getName(), fragmentOf(next));

        Activity b = follow(next);
        // The bank page carries over the name certified on the previous page.
        assertEquals("赵六", text(b, R.id.tv_bank_name));
        // Each click on bind is expected to stop at the next missing input: fields are filled one
        // at a time and the toast checked after each.
        assertToast(s(R.string.bank_hint_4), () -> click(b, R.id.btn_bind));
        type(b, R.id.et_bank_number, "6217000010001234567");
        assertToast(s(R.string.activity_login_phone_code), () -> click(b, R.id.btn_bind));
        click(b, R.id.tv_fetch_code);
        // A disabled fetch button shows the code request went out, so the server has a code to
        // hand back through lastSmsCode.
        await(() -> !b.findViewById(R.id.tv_fetch_code).isEnabled());
        type(b, R.id.et_check_code, server.lastSmsCode(phone));
        assertToast(s(R.string.bank_hint_6), () -> click(b, R.id.btn_bind));
        // bank picker
        click(b, R.id.ll_add_bank_name);
        Activity banks = follow(started());
        ListView list = (ListView) banks.findViewById(R.id.lv_refresh);
        // More than one row means the bank list has loaded; row 1 is then picked.
        await(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 0);
        idle();
        // The picker finishes after a pick, and the chosen bank's name appears on the bind page.
        assertTrue(banks.isFinishing());
        assertFalse(text(b, R.id.tv_add_bank_name).isEmpty());
        assertToast(s(R.string.bank_hint_9), () -> click(b, R.id.btn_bind));
        // city picker
        click(b, R.id.ll_add_city_name);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(text(b, R.id.tv_add_bank_city).isEmpty());
        click(b, R.id.btn_bind);
        // bound: on to the withdrawal page
        assertEquals(FG_Bank_Drawing.class.getName(), fragmentOf(awaitStarted()));
        // Action 901 lists the account's cards, and the first must carry the number typed above.
        assertEquals("6217000010001234567", call("user", 901, "{}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("CardNumber").getAsString());
    }
}
