/*
 * Tests red packets between an expert and fans. The send test checks the form's checks in order
 * (amount missing, count missing, each share below 0.01) and how the count field treats input. It
 * then sends 6 in 3 packets and follows the app into the sent list and the packet's detail. The
 * fans test has the expert create a fans packet on the server; another user then sees the grab
 * refused until following, gets a share in the reward dialog after following, reopens the packet
 * to find that same share already taken, and checks the detail's counts, remark and grabber row.
 */
package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.redpacket.FG_MasterHB_Dialog;
import com.garrarel.lottery.activity.god.redpacket.FG_My_Send_Packet;
import com.garrarel.lottery.activity.god.redpacket.FG_Red_Packet_Detail;
import com.garrarel.lottery.activity.god.redpacket.FG_SendRedPacket;
import com.garrarel.lottery.activity.god.redpacket.FG_SendRedpacket_Content;
import com.garrarel.lottery.server.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J44 grabbing an expert's red packet, J45 the follow reward, J46 sending a packet, J47 the sent list, J48 a packet's detail. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        stopServer(server);
    }

    /**
     * This takes a root view, so the same helper reads activity windows, dialogs and list rows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sendChecksAmountAndCountThenListsAndOpensThePacket() throws Exception {
        login(server, "13800138000");
        // With this number logged in, the form sends for its own expert id 9008.
        AC_ContainFGBase send = open(FG_SendRedPacket.class, FG_SendRedPacket.newArguments(9008));
        View form = child(send, FG_SendRedpacket_Content.class).getView();
        EditText amount = (EditText) form.findViewById(R.id.et_input_value);
        EditText count = (EditText) form.findViewById(R.id.et_packet_count);
        View sendButton = form.findViewById(R.id.btn_send_packet);

        // Each tap stops at the first failing check, so the toasts come in this order.
        click(sendButton);
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0.05");
        click(sendButton);
        assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());
        // 0.05 over 10 packets is 0.005 each, below the 0.01 minimum.
        count.setText("10");
        click(sendButton);
        assertEquals("单个红包金额不能少于0.01元", ShadowToast.getTextOfLatestToast());
        // The count field does not keep "03"; it is expected to read "1" afterwards.
        count.setText("03");
        assertEquals("1", count.getText().toString());

        // 6 in 3 is 2 each, which passes. After the confirm dialog, the form screen finishes and
        // starts the sent list.
        amount.setText("6");
        count.setText("3");
        click(sendButton);
        tapDialog("确定");
        waitFor(send::isFinishing);
        Intent sent = next(send);
        assertEquals(FG_My_Send_Packet.class.getName(), screen(sent));

        final AC_ContainFGBase mine = open(sent);
        final ListView list = (ListView) mine.findViewById(R.id.lv_refresh);
        // The header name and the single row arrive separately, so both are waited for; the total
        // shows with two decimals as 6.00.
        waitFor(() -> text(mine.getWindow().getDecorView(), R.id.tv_name).equals("竞彩小白") && rows(list) == 1);
        assertEquals("6.00", text(mine.getWindow().getDecorView(), R.id.tv_money));
        View row = row(list, 0);
        assertEquals("粉丝红包", text(row, R.id.tv_packet_name));
        // None of the 3 packets has been taken yet.
        assertEquals("已领0/3个", text(row, R.id.tv_packet_count));
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent detail = next(mine);
        assertEquals(FG_Red_Packet_Detail.class.getName(), screen(detail));
        assertEquals("粉丝红包", args(detail).getString("title"));
    }

    @Test
    public void fansPacketAfterFollowAndItsDetail() throws Exception {
        // The expert's account creates a fans packet for 2 fans totalling 1, with a remark that
        // the detail screen must show later.
        post(server, "di/act/red/create", "{\"type\":\"fans\",\"fans\":2,\"money\":1,\"remark\":\"关注有礼\"}",
                token(server, "13800138000"));
        login(server, "13900000003");
        final AC_ContainFGBase detail = open(FG_MasterDetail.class, FG_MasterDetail.createArguments(9008));
        waitFor(() -> child(detail, FG_MasterHB_Dialog.class) != null);
        Dialog hb = child(detail, FG_MasterHB_Dialog.class).getDialog();
        assertEquals("竞彩小白发了一个粉丝红包", text(hb.getWindow().getDecorView(), R.id.tv_master_remark));
        // a fans packet is for followers only
        click(hb.findViewById(R.id.iv_open));
        // A refused grab switches the dialog to its lose panel.
        waitFor(() -> hb.findViewById(R.id.ll_open_lose).getVisibility() == View.VISIBLE);
        assertEquals("关注大神后才能领取粉丝红包", text(hb.getWindow().getDecorView(), R.id.tv_master_remark_3));
        // Dismissing it means that later lookups of FG_MasterHB_Dialog find only the reopened
        // dialog.
        child(detail, FG_MasterHB_Dialog.class).dismiss();

        // following draws a share, shown in the reward dialog
        click(detail.findViewById(R.id.tv_follow));
        waitFor(() -> child(detail, FG_Master_Hit_Dialog.class) != null);
        Dialog hit = child(detail, FG_Master_Hit_Dialog.class).getDialog();
        String share = text(hit.getWindow().getDecorView(), R.id.tv_redpacket_value);
        // Only a positive share is checked; its text is kept to compare with the reopened packet.
        assertTrue(Double.parseDouble(share) > 0);
        click(hit.findViewById(R.id.iv_redpacket));
        // Tapping the packet image closes the reward dialog, so child no longer finds it.
        assertNull(child(detail, FG_Master_Hit_Dialog.class));

        // The profile's packet icon reopens the dialog. Its win panel must show the earlier share,
        // compared within 0.001, and the already-taken remark.
        click(detail.findViewById(R.id.iv_hb));
        final Dialog again = child(detail, FG_MasterHB_Dialog.class).getDialog();
        click(again.findViewById(R.id.iv_open));
        waitFor(() -> again.findViewById(R.id.ll_open_win).getVisibility() == View.VISIBLE);
        assertEquals(Double.parseDouble(share), Double.parseDouble(text(again.getWindow().getDecorView(), R.id.tv_hb_value)), 0.001);
        assertEquals("您已领取过该红包", text(again.getWindow().getDecorView(), R.id.tv_master_remark_2));
        click(again.findViewById(R.id.tv_query_detail));

        // The detail link's intent is taken from the profile and opened as its own screen.
        final AC_ContainFGBase packet = open(next(detail));
        final ListView grabbers = (ListView) packet.findViewById(R.id.lv_refresh);
        // With 1 of 2 taken, the hint begins 已领取1/2个，共, followed by the total.
        waitFor(() -> rows(grabbers) == 1 && text(packet.getWindow().getDecorView(), R.id.tv_packet_value_hint).length() > 0);
        assertTrue(text(packet.getWindow().getDecorView(), R.id.tv_packet_value_hint).startsWith("已领取1/2个，共"));
        assertEquals("关注有礼", text(packet.getWindow().getDecorView(), R.id.tv_remark));
        View row = row(grabbers, 0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_max_packet).getVisibility());
    }
}
