package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.detail.FG_MasterDetailRecord;
import com.garrarel.lottery.server.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J37 an expert's profile with follow / unfollow, J38 the expert's open and past plans, J39 the record (J40 waits, see GodWaitingTest). */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailTest {

    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        stopServer(server);
    }

    static String text(AC_ContainFGBase a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AC_ContainFGBase openDetail(int masterId) throws Exception {
        final AC_ContainFGBase detail = open(FG_MasterDetail.class, FG_MasterDetail.createArguments(masterId));
        waitFor(() -> !text(detail, R.id.tv_god_name).isEmpty());
        return detail;
    }

    @Test
    public void followAndUnfollowAfterConfirm() throws Exception {
        login(server, "13900000002");
        final AC_ContainFGBase detail = openDetail(9008);
        assertEquals("竞彩小白", text(detail, R.id.tv_god_name));
        assertEquals("专注NBA分析12年", text(detail, R.id.tv_master_desc));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_edit_desc).getVisibility());
        assertEquals("关注", text(detail, R.id.tv_follow));
        final FG_MasterRecommendContent_New plans = child(detail, FG_MasterRecommendContent_New.class);
        waitFor(() -> plans.isPlansLoaded);
        assertEquals(5008, plans.adapterBetting.getData().get(0).getPlanId());

        click(detail.findViewById(R.id.tv_follow));
        waitFor(() -> text(detail, R.id.tv_follow).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.tv_follow));
        tapDialog("确定");
        waitFor(() -> text(detail, R.id.tv_follow).equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyFilterAndRecord() throws Exception {
        AC_ContainFGBase detail = openDetail(9001);
        final FG_MasterRecommendContent_New plans = child(detail, FG_MasterRecommendContent_New.class);
        waitFor(() -> plans.isPlansLoaded && plans.isHistoryLoaded);
        assertEquals(5001, plans.adapterHistory.getData().get(0).getPlanId());

        click(plans.llFilterHeader);
        ViewGroup menu = (ViewGroup) plans.filterPopup.getContentView().findViewById(R.id.layout_viewflowlist);
        click(menu.getChildAt(1));
        waitFor(() -> plans.pageIndex == 2 && "hit".equals(plans.filterType));
        assertTrue(plans.adapterHistory.getCount() > 0);
        for (int i = 0; i < plans.adapterHistory.getCount(); i++) {
            assertEquals("won", plans.adapterHistory.getData().get(i).getState());
        }

        final FG_MasterDetailRecord record = child(detail, FG_MasterDetailRecord.class);
        waitFor(() -> ((TextView) record.getView().findViewById(R.id.tv_hint_rate)).getText().length() > 0);
        TextView first = (TextView) record.getView().findViewById(R.id.tv_lastest_status_4_1);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("红", first.getText().toString());
    }
}
