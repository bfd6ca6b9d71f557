/*
 * Covers what the expert screens do for a logged-out user and how an expert edits their own intro.
 * Setup data is made by REST calls sent straight to the server under a token that is never stored,
 * and then the app's screens are driven as a user would drive them. The logged-out test expects
 * three protected actions to start AC_Login: opening a red packet, following an expert, and
 * quick-following a plan. The intro tests check the empty-input toast, the 20-character cap, the
 * profile reload after saving, and that a longer intro reaches the editor cut to 20.
 */
package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.detail.FG_EditMasterDesc;
import com.garrarel.lottery.activity.god.redpacket.FG_MasterHB_Dialog;
import com.garrarel.lottery.activity.god.redpacket.FG_SendRedPacket;
import com.garrarel.lottery.server.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J40 editing one's own intro (FG_EditMasterDesc extends the My area's FG_Feedback) and the login the expert
 * screens ask for (FG_Login_New).
 */
@RunWith(RobolectricTestRunner.class)
public class MasterIntroAndLoginTest {

    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        stopServer(server);
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() throws Exception {
        // Creating a fans packet under this number's token makes the packet dialog appear on
        // expert 9008's profile. token only returns the session without storing it, so the app
        // stays logged out.
        post(server, "di/act/red/create", "{\"type\":\"fans\",\"fans\":2,\"money\":1,\"remark\":\"\"}",
                token(server, "13800138000"));
        final AC_ContainFGBase detail = open(FG_MasterDetail.class, FG_MasterDetail.createArguments(9008));
        // The packet dialog is a fragment added after the profile's reply, so the test waits for
        // it before reading its Dialog.
        waitFor(() -> child(detail, FG_MasterHB_Dialog.class) != null);
        Dialog hb = child(detail, FG_MasterHB_Dialog.class).getDialog();
        click(hb.findViewById(R.id.iv_open));
        // next removes the intent it returns, so the following check sees only the intent started
        // by the follow tap.
        assertEquals(AC_Login.class.getName(), next(detail).getComponent().getClassName());
        click(detail.findViewById(R.id.tv_follow));
        assertEquals(AC_Login.class.getName(), next(detail).getComponent().getClassName());

        // This opens plan 5007 the way a type 4 push does, as in PlanDetailTest, so quick follow
        // can be checked too.
        AC_ContainFGBase plan = PlanDetailTest.openPlan(9007, 5007);
        click(plan.findViewById(R.id.tv_quick_follow));
        assertEquals(AC_Login.class.getName(), next(plan).getComponent().getClassName());
    }

    @Test
    public void ownProfileEditsIntroWithinTwentyCharacters() throws Exception {
        // With this number logged in, expert 9008's profile counts as one's own, which hides the
        // follow button and leaves the edit pencil to tap.
        login(server, "13800138000");
        AC_ContainFGBase detail = MasterDetailTest.openDetail(9008);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_follow).getVisibility());
        click(detail.findViewById(R.id.iv_edit_desc));
        Intent edit = next(detail);
        assertEquals(FG_EditMasterDesc.class.getName(), screen(edit));

        // Building the editor from the exact intent the profile started gives it the same screen
        // name and arguments that carry the current intro.
        AC_ContainFGBase editor = open(edit);
        EditText input = (EditText) editor.findViewById(R.id.inputTextEt);
        assertEquals("专注NBA分析12年", input.getText().toString());
        // An empty intro is refused with a toast.
        input.setText("");
        click(editor.findViewById(R.id.btn_submit_feedback));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Appending 25 characters one at a time leaves 20, so the field caps input at 20. The same
        // length is later expected on the profile.
        for (int i = 0; i < 25; i++) {
            input.append("篮");
        }
        assertEquals(20, input.getText().length());
        click(editor.findViewById(R.id.btn_submit_feedback));
        // The editor finishes only after the save is accepted, so isFinishing marks the end of the
        // request.
        waitFor(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the profile reloads on the edit event
        waitFor(() -> MasterDetailTest.text(detail, R.id.tv_master_desc).length() == 20);

        // the head text of one's own profile sends a red packet
        child(detail, FG_MasterDetail.class).onCustomTextEvent();
        // The handler is called directly on the profile fragment instead of through a tap, and
        // next returns the intent it started.
        assertEquals(FG_SendRedPacket.class.getName(), screen(next(detail)));
    }

    @Test
    public void introLongerThanTwentyCharactersOpensCut() throws Exception {
        // This sets a 22-character intro on the server before login. The editor is expected to
        // show its first 20 characters, dropping the trailing 小分.
        post(server, "di/updateIntro", "{\"intro\":\"专注NBA与CBA赛事分析十二年，擅长大小分\"}", token(server, "13800138000"));
        login(server, "13800138000");
        AC_ContainFGBase detail = MasterDetailTest.openDetail(9008);
        click(detail.findViewById(R.id.iv_edit_desc));
        AC_ContainFGBase editor = open(next(detail));
        EditText input = (EditText) editor.findViewById(R.id.inputTextEt);
        assertEquals("专注NBA与CBA赛事分析十二年，擅长大", input.getText().toString());
    }
}
