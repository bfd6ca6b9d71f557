/*
 * Robolectric tests cover the profile screens reached from the My tab: avatar upload, nickname,
 * real name with ID card, mobile binding, and the password change under settings. Each test signs
 * in, by password or through a third party, then opens the profile page or the settings page. It
 * follows the Intent each click starts into the next activity. Results are checked both against
 * the server profile fetched with the token and against the text on the profile activity, which
 * stays open. Server writes are asynchronous, so their results are read through await polling.
 */
package com.garrarel.lottery.activity.my.personinfo;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.setting.FG_Setting;
import com.garrarel.lottery.activity.tab.FG_My_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** M5 personal info and avatar, M6 nickname, M7 bind mobile, M8 real name + ID card, M9 passwords. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A new store over USER_INFO is built on each call; it is used to compare the stored avatar
     * URL with the server's FaceUrl.
     */
    private static PreferenceStore user() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO");
    }

    @Before
    public void setUp() throws Exception {
        connect();
    }

    /** The "My" tab's profile entry. */
    private Activity personInfo() throws Exception {
        // Opens the My tab host, taps its person row and follows the started Intent, so the
        // returned activity is the profile page with the My tab behind it.
        Activity my = open(FG_My_New.class, null);
        click(my, R.id.ll_person);
        return follow(started());
    }

    /**
     * Reads a TextView's current text by id; any other view type makes the cast throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarNicknameAndIdCard() throws Exception {
        // signIn returns the token that every later profile(token) check uses.
        String token = signIn(register(), "pass123");
        Activity a = personInfo();
        // avatar: picked from the gallery, cropped, uploaded, then set
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.ll_change_icon);
        // The latest dialog is the picker opened by the avatar row; its photos entry starts an
        // activity for a result, which is captured on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.photosLl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File head = new File(a.getCacheDir(), "head.png");
        // A short file that starts with the PNG signature is written to the cache to serve as the
        // cropped image; only its path is passed back.
        try (FileOutputStream out = new FileOutputStream(head)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Delivers RESULT_OK with a cropperPath extra to the captured pick request, as if cropping
        // had finished.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("cropperPath", head.getPath()));
        // There are two polls. The server's FaceUrl must end with head.png, and then the local
        // headImageUrl must equal that URL, which shows the local value is stored after the upload
        // result.
        await(() -> profile(token).get("FaceUrl").getAsString().endsWith("head.png"));
        await(() -> user().getString("headImageUrl", "").equals(profile(token).get("FaceUrl").getAsString()));

        // nickname, once
        click(a, R.id.ll_nickname);
        Activity n = follow(started());
        assertToast(s(R.string.nickname_hint), () -> click(n, R.id.btn_submit_feedback));
        // The nickname is 彩友 followed by the token's first four characters, so it depends on the
        // token; a token shorter than four characters would throw.
        String nick = "彩友" + token.substring(0, 4);
        type(n, R.id.inputTextEt, nick);
        click(n, R.id.btn_submit_feedback);
        await(n::isFinishing);
        assertEquals(nick, profile(token).get("NickName").getAsString());
        assertEquals(nick, text(a, R.id.tv_user_nickname));
        // After one nickname is set the row is disabled, so the nickname can be set only once.
        assertFalse(a.findViewById(R.id.ll_nickname).isEnabled());

        // real name and ID card through the keypad, confirmed in a dialog
        click(a, R.id.ll_id_cert);
        Activity c = follow(started());
        assertToast(s(R.string.hint_account_name), () -> click(c, R.id.btn_cert));
        type(c, R.id.et_real_name, "王五");
        assertToast(s(R.string.hint_identify), () -> click(c, R.id.btn_cert));
        click(c, R.id.tv_id_card);
        // keys() types on the page's keypad after tv_id_card is tapped; these 16 digits must be
        // rejected with a format toast once the dialog is confirmed.
        keys("1101011980051212");
        click(c, R.id.btn_cert);
        confirm();
        assertToast("身份证号格式不正确", () -> { });
        click(c, R.id.tv_id_card);
        // Typing 34 adds to the 16 digits already entered, which gives 110101198005121234, the
        // 18-digit number the profile row shows afterwards.
        keys("34");
        click(c, R.id.btn_cert);
        confirm();
        await(c::isFinishing);
        assertEquals("王五", profile(token).get("RealityName").getAsString());
        // The profile row shows the real name followed by the full ID number in parentheses.
        assertEquals("王五(110101198005121234)", text(a, R.id.tv_user_idcard));
        assertFalse(a.findViewById(R.id.ll_id_cert).isEnabled());
    }

    @Test
    public void bindMobile() throws Exception {
        // signInThirdParty gives the token for an account that the test then binds a mobile to.
        String token = signInThirdParty();
        Activity a = personInfo();
        click(a, R.id.ll_phone_cert);
        Activity b = follow(started());
        type(b, R.id.et_phone_num, "139");
        // A three-digit number is refused with a toast before any code is requested.
        assertToast(s(R.string.user_phone_not_true), () -> click(b, R.id.tv_fetch_code));
        String phone = newPhone();
        type(b, R.id.et_phone_num, phone);
        click(b, R.id.tv_fetch_code);
        // Waits until the fetch button is disabled; after that point there is a code to read for
        // this phone.
        await(() -> !b.findViewById(R.id.tv_fetch_code).isEnabled());
        type(b, R.id.et_phone_code, "12");
        assertToast(s(R.string.user_bindphone_not_true), () -> click(b, R.id.btn_cert));
        // The code actually sent for this phone completes the binding, and both the server profile
        // and the open profile page must then show the number.
        type(b, R.id.et_phone_code, server.lastSmsCode(phone));
        click(b, R.id.btn_cert);
        await(b::isFinishing);
        assertEquals(phone, profile(token).get("Mobile").getAsString());
        assertEquals(phone, text(a, R.id.tv_user_phone));

    }

    @Test
    public void changePassword() throws Exception {
        String phone = register();
        signIn(phone, "pass123");
        // The password page is reached from FG_Setting, not from the profile.
        Activity set = open(FG_Setting.class, null);
        click(set, R.id.ll_change_pwd);
        Activity p = follow(started());
        type(p, R.id.et_old_pwd, "wrong1");
        type(p, R.id.et_new_pwd, "12345");
        type(p, R.id.et_sure_new_pwd, "12345");
        // With new password 12345 the local check toasts first, so the wrong old password is only
        // reported once the new password is pass456.
        assertToast(s(R.string.activity_login_password), () -> click(p, R.id.btn_modify));
        type(p, R.id.et_new_pwd, "pass456");
        type(p, R.id.et_sure_new_pwd, "pass456");
        assertToast("原密码错误", () -> click(p, R.id.btn_modify));
        type(p, R.id.et_old_pwd, "pass123");
        click(p, R.id.btn_modify);
        await(p::isFinishing);
        // A direct server call with the phone and pass456 must return code 0, which shows the new
        // password is the one now accepted.
        assertEquals(0, call("user", 701, "{\"UserName\":\"" + phone + "\",\"Password\":\"pass456\"}", null).get("code").getAsInt());
    }
}
