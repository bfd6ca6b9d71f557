/*
 * Covers registration, the first-login profile page, password recovery and setting a password for
 * a third-party account. Screens are reached as the app reaches them, from the login page or
 * settings, and each started intent is followed to build the next screen. Form validation is
 * checked one toast at a time as fields are filled. Each test ends by checking what the server and
 * USER_INFO hold afterwards.
 */
package com.garrarel.lottery.activity.my.login;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.FG_Improve_PersonInfo;
import com.garrarel.lottery.activity.my.setting.FG_Setting;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.utils.UrlConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M2 register, M4 complete the profile after the first login, M3 recover the password, M9 set a password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new store on each call, so each check reads the values as they are at that moment.
     */
    private static PreferenceStore user() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO");
    }

    @Before
    public void setUp() throws Exception {
        connect();
        LotteryApplication.getInstance().setInBackground(false);
    }

    /** The login page, then one of its links. */
    private Activity fromLogin(int link) throws Exception {
        // Starts the login page, builds it from its intent, presses the given link and builds the
        // screen that link starts.
        FG_Login_New.startLoginPage(RuntimeEnvironment.getApplication());
        Activity login = follow(started());
        click(login, link);
        return follow(started());
    }

    @Test
    public void registerThenCompleteProfile() throws Exception {
        Activity a = fromLogin(R.id.tv_quick_register);
        // the register gift, shown before anyone is logged in (注册即送 N 元红包), is what registering gives
        await(() -> !"--".equals(text(a, R.id.tv_give_money)));
        double gift = Double.parseDouble(text(a, R.id.tv_give_money));
        assertToast(s(R.string.register_info_not_null), () -> click(a, R.id.btn_register));
        String phone = newPhone();
        type(a, R.id.et_phone, phone);
        // The agreement box starts ticked: the first click unticks it so fetching a code is
        // refused, and the second ticks it again.
        click(a, R.id.iv_selected);
        assertToast(s(R.string.first_selected_protocl), () -> click(a, R.id.tv_fetch_code));
        click(a, R.id.iv_selected);
        click(a, R.id.tv_fetch_code);
        await(() -> !a.findViewById(R.id.tv_fetch_code).isEnabled());
        type(a, R.id.et_phone_code, server.lastSmsCode(phone));
        type(a, R.id.et_login_pwd, "abc");
        assertToast(s(R.string.password_length), () -> click(a, R.id.btn_register));
        type(a, R.id.et_login_pwd, "pass123");
        click(a, R.id.btn_register);
        // Registering logs the user in and finishes the page, so the token is then read from
        // USER_INFO.
        await(a::isFinishing);
        assertTrue(user().getBoolean("isLogin", false));
        String token = user().getString("S_USER_TOKEN", "");
        assertEquals(phone, profile(token).get("Mobile").getAsString());
        assertEquals(gift, profile(token).get("Balance").getAsDouble(), 0.001);

        // first login: the profile page, in its ID-only form (the phone is verified already)
        Intent next = started();
        // On first login the app starts the profile page straight after registering.
        assertEquals(FG_Improve_PersonInfo.class.getName(), fragmentOf(next));
        Activity b = follow(next);
        assertEquals(View.GONE, b.findViewById(R.id.ll_phone).getVisibility());
        assertToast(s(R.string.hint_account_name), () -> click(b, R.id.btn_get_packet));
        type(b, R.id.et_real_name, "李四");
        click(b, R.id.tv_id_card);
        // "<" maps to the keypad's delete key: eighteen digits are typed, the final 4 is deleted,
        // and X is added, giving 11010119900101123X.
        keys("110101199001011234<X");
        assertEquals("11010119900101123X", ((TextView) b.findViewById(R.id.tv_id_card)).getText().toString());
        click(b, R.id.btn_get_packet);
        await(() -> !profile(token).get("RealityName").getAsString().isEmpty());
        // Both the server and the local USER_INFO copy must hold the new details.
        await(() -> "11010119900101123X".equals(user().getString("ID_CARD_NUM", "")));
        // the success dialog leads to the first recharge
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_recharege).performClick();
        assertTrue(h5Url(started()).startsWith(UrlConstants.H5_BASE_URL + UrlConstants.RECHARGE_PAGE));
        assertTrue(b.isFinishing());
    }

    @Test
    public void recoverPassword() throws Exception {
        String phone = register();
        Activity a = fromLogin(R.id.tv_forgot_pwd);
        type(a, R.id.et_phone, "12345");
        // "12345" fails the phone check before any code is sent.
        assertToast(s(R.string.user_phone_not_true), () -> click(a, R.id.tv_fetch_code));
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_fetch_code);
        await(() -> !a.findViewById(R.id.tv_fetch_code).isEnabled());
        type(a, R.id.et_phone_code, "12");
        // A wrong code stops the flow with code_error.
        assertToast(s(R.string.code_error), () -> click(a, R.id.btn_next));
        type(a, R.id.et_phone_code, server.lastSmsCode(phone));
        click(a, R.id.btn_next);
        Intent next = awaitStarted();
        assertEquals(FG_SettingPwd.class.getName(), fragmentOf(next));
        Activity b = follow(next);
        type(b, R.id.et_phone_pwd, "new456");
        type(b, R.id.et_phone_pwd_again, "new457");
        assertToast(s(R.string.pwd_not_same), () -> click(b, R.id.btn_submit));
        type(b, R.id.et_phone_pwd_again, "new456");
        assertToast(s(R.string.modify_success), () -> click(b, R.id.btn_submit));
        assertTrue(b.isFinishing());
        // A successful reset closes both the new-password page and the code page.
        assertTrue(a.isFinishing());
        // Code 0 from login action 701 with the new password shows the reset reached the server.
        assertEquals(0, call("user", 701, "{\"UserName\":\"" + phone + "\",\"Password\":\"new456\"}", null).get("code").getAsInt());
    }

    @Test
    public void setPasswordForAThirdPartyAccount() throws Exception {
        // A third-party account has no mobile and no password, so settings leads to setting one
        // rather than changing one.
        String token = signInThirdParty();
        // no password yet: settings offers to set one
        Activity set = open(FG_Setting.class, null);
        click(set, R.id.ll_change_pwd);
        Activity p = follow(started());
        type(p, R.id.et_new_pwd, "pass789");
        type(p, R.id.et_sure_new_pwd, "pass780");
        // Mismatched entries are refused with pwd_not_null, and nothing is sent.
        assertToast(s(R.string.pwd_not_null), () -> click(p, R.id.btn_modify));
        type(p, R.id.et_sure_new_pwd, "pass789");
        click(p, R.id.btn_modify);
        await(p::isFinishing);
        // After saving, USER_INFO and the server must both report that the account has a password.
        assertTrue(user().getBoolean("PWD_LOGIN", false));
        assertTrue(profile(token).get("IsHavPwd").getAsBoolean());
    }
}
