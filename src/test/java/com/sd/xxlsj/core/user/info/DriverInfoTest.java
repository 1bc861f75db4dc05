/*
 * Tests the driver info page, reached from home through the more screen. It checks the page's
 * fields and the unread-message dot fed by a push payload. It checks a password change against
 * what the server stores. It checks the system message list with refresh, paging and read
 * handling. infoPage() is the shared entry and waits for the driver's name, so each test starts
 * from a filled page.
 */
package com.sd.xxlsj.core.user.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.adapter.SysMsgAdapter;
import com.sd.xxlsj.core.other.SysMsgActivity;
import com.sd.xxlsj.core.user.rsetpwd.UserChangePwdActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.ModuleUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.server.Frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverInfoTest extends JobTest {
    /** Home → more → 账户详情. */
    private Activity infoPage() throws Exception {
        Activity home = login();
        click(home, R.id.title_right);
        Activity more = follow(home, 5000);
        click(more, R.id.more_driverinfo);
        final Activity info = follow(more, 5000);
        // The fields fill in only after a server reply, so the name is waited for before any field
        // is read.
        assertTrue(until(() -> "张师傅".equals(text(info, R.id.info_name)), 10000));
        return info;
    }

    @Test
    public void infoPageShowsDriverAndUnreadDot() throws Exception {
        Activity info = infoPage();
        assertEquals("陕A12345", text(info, R.id.info_carno));
        assertEquals("城东出租汽车公司", text(info, R.id.info_company));
        assertEquals(View.VISIBLE, info.findViewById(R.id.level5).getVisibility());
        assertEquals("326", text(info, R.id.info_sernum));
        assertEquals("12", text(info, R.id.info_sjpm));
        assertEquals(View.GONE, info.findViewById(R.id.info_msg_dot).getVisibility());

        // A notice is fed in through the push SDK's sendPayload, as if it had arrived by push. The
        // page must show the hidden dot with count 1, and the wait covers delivery to the page.
        PushManager.getInstance().sendPayload(Frames.notice(PHONE, 0, 1, "今晚系统维护", null).getBytes());
        assertTrue(until(() -> info.findViewById(R.id.info_msg_dot).getVisibility() == View.VISIBLE, 10000));
        assertEquals("1", text(info, R.id.info_msg_dot));

        click(info, R.id.info_xtxx);
        assertTrue(follow(info, 5000) instanceof SysMsgActivity);
    }

    @Test
    public void changePasswordReplacesTheOldOne() throws Exception {
        Activity info = infoPage();
        click(info, R.id.info_xgmm);
        Activity change = follow(info, 5000);
        assertTrue(change instanceof UserChangePwdActivity);
        type(change, R.id.user_uppwd_opwd, PWD);
        type(change, R.id.user_uppwd_npwd, "654321");
        type(change, R.id.user_uppwd_npwd2, "654321");
        click(change, R.id.user_uppwd_update);
        assertNotNull(toast("修改成功"));
        assertTrue(change.isFinishing());
        // The server keeps passwords in the form ModuleUtils.DesEncry produces, so encrypted
        // strings are compared: the new one matches and the old one no longer does.
        String stored = server.driver(PHONE).get("Pwd").getAsString();
        assertEquals(ModuleUtils.DesEncry("654321"), stored);
        assertTrue(!ModuleUtils.DesEncry(PWD).equals(stored));
    }

    @Test
    public void systemMessagesPageRefreshLoadMoreAndRead() throws Exception {
        Activity info = infoPage();
        // The unread count is set to 2 so that leaving the message page can be seen to reset it to
        // 0.
        AppManger.getInstance().setUnreadMsgCount(2);
        click(info, R.id.info_xtxx);
        final Activity msgs = follow(info, 5000);
        final RecyclerView list = msgs.findViewById(R.id.sys_msg_rcy);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 20, 10000));

        // 下拉刷新：新到的一条排在最前
        synchronized (server) {
            JsonObject m = new JsonObject();
            m.addProperty("SendMessages", "系统通知27：新消息");
            m.addProperty("SendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Server state is changed while holding the server's monitor, as in the other tests
            // that edit it.
            server.state().getAsJsonArray("messages").add(m);
        }
        final SwipeRefreshLayout wrf = msgs.findViewById(R.id.sys_msg_refresh);
        pullToRefresh(wrf);
        // Refresh reloads page one, so the added message 27 comes to the top while the count stays
        // at the page size of 20.
        assertTrue(until(() -> first(list).startsWith("系统通知27"), 10000));
        assertEquals(20, list.getAdapter().getItemCount());

        // 下一页未回来时下拉刷新：刷新照做，列表仍是第一页
        list.scrollBy(0, 100000);
        pullToRefresh(wrf);
        // The refresh must win over the pending next page: afterwards there are still 20 items,
        // with message 27 first.
        assertTrue(until(() -> !wrf.isRefreshing(), 10000));
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(first(list).startsWith("系统通知27"));
        list.scrollToPosition(0);
        // idle() runs the pending scroll so the list is really at the top before the next scroll
        // to the bottom.
        shadowOf(Looper.getMainLooper()).idle();

        // 滑到底加载下一页
        list.scrollBy(0, 100000);
        // 20 + 7 = 27: the second page brings the rest of the 27 messages the server now holds.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 27, 10000));

        list.scrollToPosition(0);
        // Letting the looper run lays out row 0, so findViewHolderForAdapterPosition(0) is not
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tapping a row opens an alert with the message's full text.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_sys_msg_con).performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统通知27：新消息", ((TextView) dlg.findViewById(R.id.dlg_alert_content)).getText().toString());
        dlg.findViewById(R.id.dlg_alert_ok).performClick();

        click(msgs, R.id.title_back);
        // Going back resets AppManger's unread count from 2 to 0 and finishes the page.
        assertEquals(0, AppManger.getInstance().getUnreadMsgCount());
        assertTrue(msgs.isFinishing());
    }

    /**
     * Reads the text from the adapter's data, not the row view, so it works whether or not row 0
     * is laid out.
     */
    private static String first(RecyclerView list) {
        return ((SysMsgAdapter) list.getAdapter()).getList().get(0).getSendMessages();
    }
}
