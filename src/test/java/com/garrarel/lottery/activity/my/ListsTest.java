/*
 * Covers three lists of the My area against the test server: messages whose read state survives
 * reopening, saved news, and the user's own comments with delete. Data is prepared through direct
 * server calls and app preferences. Pages are opened by clicking entries and following the started
 * activity. The list helpers wait for rows and lay the ListView out so row views can be inspected.
 * Preferences live in the "garraRel" store.
 */
package com.garrarel.lottery.activity.my;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.activity.tab.FG_My_New;
import com.garrarel.lottery.activity.tab.FG_My_Verify_New;
import com.garrarel.lottery.utils.UrlConstants;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M13 messages (read state kept), M14 saved news, M15 my comments (delete). */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static PreferenceStore app() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel");
    }

    @Before
    public void setUp() throws Exception {
        connect();
    }

    /**
     * Waits until at least the given number of data rows is present, so callers can index into
     * them.
     */
    private static ListView list(Activity a, int id, int rows) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        await(() -> rows(list) >= rows);
        return list;
    }

    /**
     * Counts data rows only, leaving out header and footer views.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Measures and lays out the list at 1000 × 4000 so its row views exist, then shifts the
     * position past the headers. Only rows that fit in that height get a child view.
     */
    private static View row(ListView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position + list.getHeaderViewsCount()).findViewById(id);
    }

    @Test
    public void messagesKeepWhatWasRead() throws Exception {
        String phone = register();
        String token = signIn(phone, "pass123");
        // the home stores the ids of the messages it has seen (FG_Home_Data.saveMessageIds)
        String known = "";
        for (JsonElement m : call("user", 814, "{\"TypeID\":1}", token).getAsJsonObject("data").getAsJsonArray("item")) {
            // Ids are joined with "_#QZSP#_", the separator the stored id list uses.
            known += (known.isEmpty() ? "" : "_#QZSP#_") + m.getAsJsonObject().get("ID").getAsLong();
        }
        // Storing every current id marks all existing messages as already seen.
        app().put("MESSAGE_LIST_IDS", known);
        // the improve-info gift and a bound card bring two new messages (the register gift came with the welcome)
        call("hd", 1117, "{\"GroupNo\":1}", token);
        call("user", 802, "{\"TypeID\":5,\"UserIDGuid\":\"" + token + "\",\"RealityName\":\"赵六\",\"IDCardNumber\":\"110101199001011234\"}", token);
        String guid = call("user", 704, "{\"Mobile\":\"" + phone + "\",\"TypeID\":5,\"UserIDGuid\":\"" + token + "\"}", token).get("data").getAsString();
        call("user", 902, "{\"BankID\":\"2\",\"CardNumber\":\"6222020200112233445\",\"CityID\":\"1101\",\"RealityName\":\"赵六\",\"Mobile\":\""
                + phone + "\",\"ValidCode\":\"" + server.lastSmsCode(phone) + "\",\"RandomGuid\":\"" + guid + "\"}", token);
        // At least three messages: the earlier ones plus the two new ones.
        int count = call("user", 814, "{\"TypeID\":1}", token).getAsJsonObject("data").getAsJsonArray("item").size();
        assertTrue(count >= 3);
        // The badge flag is set so the test can check that it survives a partial read.
        app().put("NEW_MSG", true);
        Activity my = open(FG_My_New.class, null);
        click(my, R.id.fl_messagebox_total);
        Activity a = follow(started());
        ListView list = list(a, R.id.lv_refresh, count);
        // Clicking row 0 marks it read.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(View.GONE, row(list, 0, R.id.iv_read).getVisibility());
        assertTrue(app().getString("MESSAGE_LIST_IDS", "").length() > 0);
        // others are still unread: the badge stays
        assertTrue(app().getBoolean("NEW_MSG", false));
        a.finish();
        click(my, R.id.fl_messagebox_total);
        Activity again = follow(started());
        ListView list2 = list(again, R.id.lv_refresh, count);
        assertEquals(View.GONE, row(list2, 0, R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, row(list2, 1, R.id.iv_read).getVisibility());
        // The last row is one of the ids stored before, so it shows as read.
        assertEquals(View.GONE, row(list2, count - 1, R.id.iv_read).getVisibility());
    }

    @Test
    public void savedNewsAndCommentsFromTheAuditTab() throws Exception {
        // logged out: the entries ask for login first
        Activity my = open(FG_My_Verify_New.class, null);
        click(my, R.id.rl_collection);
        assertEquals(FG_Login_New.class.getName(), fragmentOf(started()));

        signIn("13800138000", "abc123");
        my = open(FG_My_Verify_New.class, null);
        click(my, R.id.rl_collection);
        Activity saved = follow(started());
        ListView news = list(saved, R.id.lv_refresh, 2);
        news.performItemClick(null, 0, 0);
        assertTrue(h5Url(started()).startsWith(UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH + "700"));

        click(my, R.id.rl_comment);
        Activity mine = follow(started());
        ListView comments = list(mine, R.id.lv_refresh, 1);
        // The row count before deleting, used for the one-row drop below.
        int before = rows(comments);
        row(comments, 0, R.id.tv_new_title).performClick();
        assertTrue(h5Url(started()).contains(UrlConstants.NEWS_DETAIL_PATH + "700"));
        row(comments, 0, R.id.iv_delete).performClick();
        confirm();
        await(() -> rows(comments) == before - 1);
        click(my, R.id.rl_comment);
        Activity again = follow(started());
        Thread.sleep(300);
        await(() -> rows((ListView) again.findViewById(R.id.lv_refresh)) == before - 1);
    }
}
