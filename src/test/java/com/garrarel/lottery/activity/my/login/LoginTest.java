/*
 * Robolectric tests drive the login screen through its password, SMS-code and third-party paths,
 * and check what each path leaves in the USER_INFO preferences. Each test starts from connect() in
 * setUp and opens the page through openLogin. It then types into fields and clicks buttons, and
 * waits for the activity to finish before it reads the stored flags. The SMS tests also check the
 * countdown on the fetch-code button and the LOGIN_MOBILE value that holds its start. The
 * verify-switch test changes the package's version and channel before it logs in with two
 * accounts.
 */
package com.garrarel.lottery.activity.my.login;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.FG_Improve_PersonInfo;
import com.garrarel.lottery.application.LotteryApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** M1: log in by password, by SMS code (60 s countdown kept across reopening), third party. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new PreferenceStore over USER_INFO is built on each call, and every assertion in the class
     * reads the login state through it.
     */
    private static PreferenceStore user() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO");
    }

    /**
     * Runs before each test, so every test here depends on connect() having run first.
     */
    @Before
    public void setUp() throws Exception {
        connect();
    }

    /** The login page the app opens for its app type (FG_Login_New for type 1). */
    private ActivityController<?> openLogin() throws Exception {
        // Clears the background flag before the login page is requested, so the request is made
        // with the app marked as in the foreground.
        LotteryApplication.getInstance().setInBackground(false);
        FG_Login_New.startLoginPage(RuntimeEnvironment.getApplication());
        // started() gives back the Intent the previous call launched, and the assertion checks
        // that the container was asked to host FG_Login_New before anything is built.
        Intent i = started();
        assertEquals(FG_Login_New.class.getName(), i.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // Builds the activity named by the Intent's component with that same Intent, and setup()
        // takes it through create, start and resume. Callers use get() for the Activity, or keep
        // the controller to drive its lifecycle.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
    }

    /**
     * Writes the field's text in one step by view id; the cast throws ClassCastException if the id
     * is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLogin() throws Exception {
        // register() returns a phone number whose account the test expects to accept pass123.
        String phone = register();
        Activity a = openLogin().get();
        // no third-party row for this app type, so no Huawei button either
        assertEquals(View.GONE, a.findViewById(R.id.ll_third_login).getVisibility());
        // With both fields still empty, the first click must only toast, and nothing has been
        // typed yet.
        assertToast(s(R.string.user_account_or_pwd_not_null), () -> click(a, R.id.btn_login));
        type(a, R.id.et_login_name, phone);
        type(a, R.id.et_login_pwd, "wrong99");
        // A wrong password must toast the server's message and leave isLogin false; the false
        // default in getBoolean also covers a key that was never written.
        assertToast("账号或密码错误", () -> click(a, R.id.btn_login));
        assertFalse(user().getBoolean("isLogin", false));

        type(a, R.id.et_login_pwd, "pass123");
        click(a, R.id.btn_login);
        // Login finishes asynchronously: await polls until the activity is finishing, and only
        // then are the preferences read.
        await(a::isFinishing);
        assertTrue(user().getBoolean("isLogin", false));
        // A password login is recorded as login_mobile, and it must also store a non-empty token.
        assertEquals("login_mobile", user().getString("LOGIN_TYPE", ""));
        assertFalse(user().getString("S_USER_TOKEN", "").isEmpty());
        // the next login page offers the same account
        assertEquals(phone, ((EditText) openLogin().get().findViewById(R.id.et_login_name)).getText().toString());
    }

    @Test
    public void onlyABuyerSkipsTheVerifySwitch() throws Exception {
        // a release under review: the server's verify switch is on
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.garrarel.lottery");
        info.versionName = "9.9.9";
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        PreferenceStore app = new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel");
        // Each row holds phone, password and the expected CAB_BUY value: the newly registered
        // account expects 0, and the fixed account 13800138000 expects 1.
        String[][] accounts = {{register(), "pass123", "0"}, {"13800138000", "abc123", "1"}};
        for (String[] account : accounts) {
            // A fresh login page is opened for each account, and both checks read the same
            // garraRel store, so the second check sees what the second login wrote.
            Activity a = openLogin().get();
            type(a, R.id.et_login_name, account[0]);
            type(a, R.id.et_login_pwd, account[1]);
            click(a, R.id.btn_login);
            await(a::isFinishing);
            // Row one must give CAB_BUY 0 and VERIFY_TURN true; row two must give CAB_BUY 1 and
            // VERIFY_TURN false, since the expected flag is account[2].equals("0").
            assertEquals(Integer.parseInt(account[2]), user().getInt("CAB_BUY", -1));
            // a new user gets the switch, a buyer skips it
            assertEquals(account[2].equals("0"), app.getBoolean("VERIFY_TURN", false));
        }
    }

    @Test
    public void smsCodeLogin() throws Exception {
        String phone = register();
        Activity a = openLogin().get();
        // Switches the page to the code form before the phone field is used.
        click(a, R.id.tv_no_pwd_login);
        type(a, R.id.et_phone, "1380013");
        // A seven-digit number is refused with a toast before any code is requested.
        assertToast(s(R.string.user_phone_not_true), () -> click(a, R.id.tv_fetch_code));
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_fetch_code);
        TextView fetch = (TextView) a.findViewById(R.id.tv_fetch_code);
        // await polls until the button's text ends in 59), and from then on the button must be
        // disabled.
        await(() -> fetch.getText().toString().endsWith("59)"));
        assertFalse(fetch.isEnabled());
        type(a, R.id.et_phone_code, "12");
        assertToast(s(R.string.code_error), () -> click(a, R.id.btn_login));
        // server.lastSmsCode returns the code sent to this phone, so the correct code is the one
        // used for the login.
        type(a, R.id.et_phone_code, server.lastSmsCode(phone));
        click(a, R.id.btn_login);
        await(a::isFinishing);
        // After success, VERIFY_MOBILE_START must read 0 rather than the -1 default, so the key is
        // written back as zero, not removed.
        assertEquals("no_pwd_login", user().getString("LOGIN_TYPE", ""));
        assertTrue(user().getBoolean("isLogin", false));
        // a finished login leaves no countdown to resume
        assertEquals(0, new PreferenceStore(a, "LOGIN_MOBILE").getInt("VERIFY_MOBILE_START", -1));
    }

    @Test
    public void countdownGoesOnWhenTheScreenIsReopened() throws Exception {
        ActivityController<?> c = openLogin();
        Activity a = c.get();
        click(a, R.id.tv_no_pwd_login);
        // No account is registered for this number; the test only follows the countdown.
        type(a, R.id.et_phone, newPhone());
        click(a, R.id.tv_fetch_code);
        TextView fetch = (TextView) a.findViewById(R.id.tv_fetch_code);
        await(() -> fetch.getText().toString().endsWith("59)"));
        // The first activity is torn down through pause, stop and destroy, and then a second page
        // is opened. Its fetch button must still be disabled, so the countdown outlives the
        // activity that started it.
        c.pause().stop().destroy();
        assertFalse(openLogin().get().findViewById(R.id.tv_fetch_code).isEnabled());
    }

    @Test
    public void thirdPartyLogin() throws Exception {
        Activity a = openLogin().get();
        // the share stand-in has no WeChat client
        assertToast(s(R.string.no_install_weixin), () -> click(a, R.id.iv_weixin));
        // what the share SDK hands back after a WeChat authorization
        FG_Login login = page(a);
        // Calls thirdPartyLogin directly with type WX, an openid built from newPhone(), a nickname
        // and an empty fourth argument, without going through the authorization UI.
        login.thirdPartyLogin("WX", "wx-openid-" + newPhone(), "微信用户", "");
        await(a::isFinishing);
        // Once the page finishes, THIRD_LOGIN must be true and LOGIN_TYPE must be WX.
        assertTrue(user().getBoolean("THIRD_LOGIN", false));
        assertEquals("WX", user().getString("LOGIN_TYPE", ""));
        // no mobile yet: on to completing the profile
        assertEquals(FG_Improve_PersonInfo.class.getName(), started().getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
    }
}
