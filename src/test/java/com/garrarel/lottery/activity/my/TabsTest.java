/*
 * Drives the "My" tab variants, the invite page and the H5 URL tester through the shared helpers
 * in MyArea. Each test logs in by writing the server's profile into USER_INFO before it builds a
 * screen, because the screens read the login state when they are created. Screens are built
 * directly as AC_ContainFGBase activities, and the intents they start are checked through
 * started(). Intents are checked but mostly not followed. Server replies and delayed work reach
 * the screens only when the main looper is run, so checks that depend on them go through await
 * rather than plain asserts.
 */
package com.garrarel.lottery.activity.my;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MyFollowPage;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.activity.my.personinfo.FG_Modify_Pwd;
import com.garrarel.lottery.activity.my.personinfo.FG_PersonInfo;
import com.garrarel.lottery.activity.tab.FG_My;
import com.garrarel.lottery.activity.tab.FG_My_New;
import com.garrarel.lottery.activity.tab.FG_My_Verify_New;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.utils.UrlConstants;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J62/J63 the "My" tab in normal and audit mode, M21 its fallback, M20 the invite page, M22 the H5 URL tester. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() throws Exception {
        // Gives each test a fresh server binding, event bus, toast manager, click debouncer and
        // empty preference files.
        connect();
        LotteryApplication.getInstance().setInBackground(false);
    }

    /**
     * A method declared in the class wins over the statically imported MyArea.text with the same
     * signature, so this one is used here; both read the view's current text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void normalTab() throws Exception {
        // Registering and signing in before open() matters: the tab reads USER_INFO when it is
        // built, and it would show the logged-out layout otherwise.
        String token = signIn(register(), "pass123");
        Activity a = open(FG_My_New.class, null);
        await(() -> "签到领彩金".equals(text(a, R.id.tv_sign_title)));
        // The server's Balance string must match the shown text exactly, so any formatting the tab
        // applies to the amount would make this wait time out.
        await(() -> profile(token).get("Balance").getAsString().equals(text(a, R.id.tv_balance_value)));
        // no ID card yet: the "complete your profile" prompt shows
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_improve).getVisibility());
        // one unread message: the red dot, until the red packets are opened
        await(() -> a.findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE);
        // click() runs the looper, so the intent is recorded before started() reads it; started()
        // consumes each intent once, so every click must be checked in order or a later check
        // would see an earlier screen.
        click(a, R.id.ll_red_packet);
        assertEquals(UrlConstants.H5_PAGE_HOST + UrlConstants.RED_PACKET_PAGE, h5Url(started()));
        await(() -> a.findViewById(R.id.view_red_point).getVisibility() == View.GONE);
        // the eye masks the balance, and the choice is kept
        click(a, R.id.iv_eye);
        // Masking applies a PasswordTransformationMethod and stores false under
        // BALANCE_SHOW_STATUS (read with true as the default) in the "garraRel" file.
        assertTrue(((TextView) a.findViewById(R.id.tv_balance_value)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(new PreferenceStore(a, "garraRel").getBoolean("BALANCE_SHOW_STATUS", true));
        click(a, R.id.rl_recharge);
        assertEquals(UrlConstants.H5_PAGE_HOST + UrlConstants.RECHARGE_PAGE, h5Url(started()));
        click(a, R.id.ll_follow_orders);
        assertEquals(FG_MyFollowPage.class.getName(), fragmentOf(started()));

        // logged out: placeholders, and the entries ask for login
        new PreferenceStore(a, "USER_INFO").clear();
        // A new activity is needed because the open one keeps the logged-in state it loaded and
        // does not reread the cleared preferences.
        Activity out = open(FG_My_New.class, null);
        assertEquals(s(R.string.register_or_login), text(out, R.id.tv_nickname));
        assertEquals("--", text(out, R.id.tv_balance_value));
        click(out, R.id.ll_buy_list);
        assertEquals(FG_Login_New.class.getName(), fragmentOf(started()));
    }

    @Test
    public void auditTabAndFallbackTab() throws Exception {
        // The same steps run on both fragments in order; the first pass ends with a confirmed
        // logout, so the second pass also starts logged out, and each pass registers its own
        // account.
        for (Class<? extends Fragment> tab : new Class[]{FG_My_Verify_New.class, FG_VerifyMy.class}) {
            Activity out = open(tab, null);
            assertEquals(View.GONE, out.findViewById(R.id.tv_logout).getVisibility());
            click(out, R.id.iv_custom);
            assertEquals(ServiceMessageActivity.class.getName(), started().getComponent().getClassName());

            String phone = register();
            signIn(phone, "pass123");
            Activity a = open(tab, null);
            await(() -> phone.equals(text(a, R.id.tv_mobile)));
            click(a, R.id.ll_pwd);
            assertEquals(FG_Modify_Pwd.class.getName(), fragmentOf(started()));
            // Only the person-info entry differs between the two layouts: the head image in one
            // and a row in the other.
            click(a, tab == FG_VerifyMy.class ? R.id.iv_head : R.id.ll_person);
            assertEquals(FG_PersonInfo.class.getName(), fragmentOf(started()));
            // logout asks first
            click(a, R.id.tv_logout);
            // In this dialog the positive button dismisses it without logging out, which the
            // isLogin check after it confirms; confirm() presses the other button.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
            assertTrue(new PreferenceStore(a, "USER_INFO").getBoolean("isLogin", false));
            click(a, R.id.tv_logout);
            confirm();
            assertFalse(new PreferenceStore(a, "USER_INFO").getBoolean("isLogin", false));
            // The open activity updates its nickname to the placeholder after logout, without
            // being rebuilt.
            assertEquals(s(R.string.register_or_login), text(a, R.id.tv_nickname));
        }
    }

    @Test
    public void invitePage() throws Exception {
        String token = signIn(register(), "pass123");
        Activity a = open(FG_Extend_Page.class, null);
        // the long invite link is swapped for its short form, which leads back to it
        await(() -> text(a, R.id.tv_link).contains("/s/"));
        java.net.HttpURLConnection shortLink = (java.net.HttpURLConnection) new java.net.URL(text(a, R.id.tv_link)).openConnection();
        // With redirects off, getHeaderField sends the request and returns the short link's own
        // Location header rather than the target page.
        shortLink.setInstanceFollowRedirects(false);
        String link = shortLink.getHeaderField("Location");
        assertTrue(link.startsWith(UrlConstants.EXTEND_LINK_HOST) && link.contains(profile(token).get("EncryptUserID").getAsString()));
        click(a, R.id.tv_copy);
        assertEquals(text(a, R.id.tv_link),
                ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // a second later the page is captured and uploaded once as the poster
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Action 1312 returns an empty string until a poster is stored, so this polls the server
        // until the upload lands.
        await(() -> !call("user", 1312, "{}", token).get("data").getAsString().isEmpty());
        String poster = call("user", 1312, "{}", token).get("data").getAsString();
        click(a, R.id.btn_link_share_2);
        // The share view is a child fragment of the page inside the container, found by the tag
        // "shareView".
        Fragment share = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().findFragmentByTag("shareView");
        assertEquals(poster, share.getArguments().getString("url"));
    }

    @Test
    public void h5UrlTester() throws Exception {
        // The H5 tester entry is on FG_My, not on FG_My_New.
        Activity my = open(FG_My.class, null);
        click(my, R.id.ll_h5_test);
        Activity a = follow(started());
        type(a, R.id.et_url, "http://127.0.0.1:9/h5/page?id=1");
        click(a, R.id.btn_load);
        // Only the URL passed in the started intent is checked; the H5 page it names is never
        // built here.
        assertEquals("http://127.0.0.1:9/h5/page?id=1", h5Url(started()));
        assertEquals("", text(a, R.id.et_url));
    }
}
