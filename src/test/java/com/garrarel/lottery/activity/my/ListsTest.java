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
import com.google.gson.JsonArray;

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

    private static ListView list(Activity a, int id, int rows) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        await(() -> rows(list) >= rows);
        return list;
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position + list.getHeaderViewsCount()).findViewById(id);
    }

    @Test
    public void messagesKeepWhatWasRead() throws Exception {
        String token = signIn(register(), "pass123");
        // the home stores the ids of the messages it has seen (FG_Home_Data.saveMessageIds): here the
        // welcome message, the oldest; the register gift's and the improve-info gift's are new
        JsonArray seen = call("user", 814, "{\"TypeID\":1}", token).getAsJsonObject("data").getAsJsonArray("item");
        app().put("MESSAGE_LIST_IDS", String.valueOf(seen.get(seen.size() - 1).getAsJsonObject().get("ID").getAsLong()));
        call("hd", 1117, "{\"GroupNo\":1}", token);
        int count = call("user", 814, "{\"TypeID\":1}", token).getAsJsonObject("data").getAsJsonArray("item").size();
        assertTrue(count >= 3);
        app().put("NEW_MSG", true);
        Activity my = open(FG_My_New.class, null);
        click(my, R.id.fl_messagebox_total);
        Activity a = follow(started());
        ListView list = list(a, R.id.lv_refresh, count);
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
