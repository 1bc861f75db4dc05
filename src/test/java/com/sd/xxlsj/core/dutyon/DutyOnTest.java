/*
 * Drives the on-duty screen end to end. Each test logs in, taps the on-duty button and waits for
 * the app's 0B21 frame. It then plays the centre's side by handing frames to the push manager as
 * payloads, and checks the popup window, spoken texts, started intents and the frames the server
 * received. Counts of frames and spoken texts are taken before an action, so later checks see only
 * what that action produced.
 */
package com.sd.xxlsj.core.dutyon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.igexin.sdk.PushManager;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.main.AppHomeActivity;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.core.order.history.OrderHistoryActivity;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.manger.AppManger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.Frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On duty, from the app's start; the passenger side and the back office are played by delivering the centre's frames.
 */
public class DutyOnTest extends JobTest {
    /**
     * Description carried by every delivered order; DT becomes the distance text, FA the start,
     * and DT, FA and TA together make the spoken line.
     */
    private static final String DESC = "{\"DT\":\"乘客距离您3.5km\",\"FA\":\"武林广场\",\"TA\":\"西湖断桥\",\"SF\":\"\",\"Me\":\"\",\"OT\":0}";

    /** login, home, 上班 tapped: the on-duty screen, its 0B21 received. */
    private Activity onDuty() throws Exception {
        // The tap must lead to WorkDutyOnActivity and the 0B21 frame must reach the server before
        // a test goes on.
        Activity home = login();
        click(home, R.id.driver_sb);
        Activity duty = follow(home, 5000);
        assertTrue(duty instanceof WorkDutyOnActivity);
        assertNotNull(frame("0B21"));
        return duty;
    }

    private static void deliver(String frame) {
        // The payload enters the app as if the centre had pushed it; idling the main looper runs
        // what the app posts, so checks right after deliver see the result.
        PushManager.getInstance().sendPayload(frame.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> spokenSince(int from) {
        // The list only grows, so a sublist from an earlier size gives exactly what was spoken
        // since then.
        List<String> all = SpeechSynthesizer.getInstance().getSpokenTexts();
        return all.subList(from, all.size());
    }

    private static Intent started(final Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a later call does not see the
        // same one again.
        return until(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(from).getNextStartedActivity();
            }
        }, 10000);
    }

    /** The first frame with this MsgID the server got after the first {@code from} frames. */
    private Frames.Frame sentAfter(final int from, final String msgId) throws Exception {
        // Unlike frame(), which gives the newest match over all frames, this returns the first
        // match after index from, so the 0B21 sent when going on duty is skipped.
        return until(new Callable<Frames.Frame>() {
            @Override
            public Frames.Frame call() {
                List<Frames.Frame> all = server.frames();
                for (Frames.Frame f : all.subList(from, all.size())) {
                    if (f.msgId.equals(msgId)) return f;
                }
                return null;
            }
        }, 10000);
    }

    private static PopupWindow popup() {
        // The newest popup the app created, which may be hidden; null before any.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays a list out as the window would and gives its row {@code i}. */
    private static View row(RecyclerView list, int i) {
        // Measuring and laying out at 600 by 600 makes the RecyclerView create its visible rows;
        // without it getChildAt returns null.
        int size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 600, 600);
        return list.getChildAt(i);
    }

    private static int otherRows() {
        // Rows in the popup's other-orders list: with two orders delivered, one is shown and this
        // count is 1.
        return ((RecyclerView) popup().getContentView().findViewById(R.id.order_jy_list)).getAdapter().getItemCount();
    }

    @Test
    public void screenFiltersListsReservationsAndGoesOffDuty() throws Exception {
        final Activity duty = onDuty();
        // The reservation count comes from the server's seed data and may arrive after the screen
        // opens, hence the wait.
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(duty, R.id.onduty_yydcount).equals("1");
            }
        }, 10000));
        // Taps step the filter through its three labels in this order, the third returning to 全部.
        click(duty, R.id.onduty_ssoryy);
        assertEquals("实时", text(duty, R.id.onduty_ssoryy));
        click(duty, R.id.onduty_ssoryy);
        assertEquals("预约", text(duty, R.id.onduty_ssoryy));
        click(duty, R.id.onduty_ssoryy);
        assertEquals("全部", text(duty, R.id.onduty_ssoryy));

        click(duty, R.id.onduty_yyd);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return popup() != null && popup().isShowing();
            }
        }, 10000));
        // Row 0 of the reservation list opens details for order 10240.
        row((RecyclerView) popup().getContentView().findViewById(R.id.yyds_list), 0).performClick();
        Intent details = shadowOf(duty).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10240", details.getStringExtra("orderid"));

        click(duty, R.id.onduty_order_countcon);
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(duty).getNextStartedActivity().getComponent().getClassName());

        // Frame count before going off duty, so sentAfter finds the new 0B21 rather than the
        // earlier one.
        int from = server.frames().size();
        click(duty, R.id.onduty_xb);
        Intent home = shadowOf(duty).getNextStartedActivity();
        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(AppHomeActivity.FROM_DUTY, home.getIntExtra(AppHomeActivity.FROM, -1));
        assertTrue(duty.isFinishing());
        // The first body byte of the off-duty 0B21 is 1, and the server then holds WorkState "1"
        // for the driver.
        assertEquals(1, sentAfter(from, "0B21").body[0]);
        assertEquals("1", server.driver(PHONE).get("WorkState").getAsString());
    }

    @Test
    public void unfinishedOrderIsResumed() throws Exception {
        // The server's order table is changed under its lock before login, so going on duty finds
        // order 12345 assigned to driver 1001 with status 9 and opens its details.
        synchronized (server) {
            server.order("12345").addProperty("DriversID", "1001");
            server.order("12345").addProperty("Status", "9");
        }
        Intent details = started(onDuty());
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12345", details.getStringExtra("orderid"));
    }

    @Test
    public void dispatchedOrderIsAckedShownSpokenTimedListedAndFiltered() throws Exception {
        Activity duty = onDuty();
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        deliver(Frames.newOrder(PHONE, 12345, 0, "170315143000", DESC));
        // The app must answer a new order with a 0001 frame; of the first five bytes its reader
        // gives, only the last three are compared.
        assertEquals("8B0000", frame("0001").reader().hex(5).substring(4));
        View win = popup().getContentView();
        assertTrue(popup().isShowing());
        assertEquals("乘客距离您3.5km", ((TextView) win.findViewById(R.id.order_jy_desc)).getText().toString());
        assertEquals("武林广场", ((TextView) win.findViewById(R.id.order_jy_start)).getText().toString());
        assertEquals("[实时订单, 乘客距离您3.5km起点武林广场终点:西湖断桥]", spokenSince(spoken).toString());
        // The countdown may already have ticked once, so 60 or 59 seconds is accepted.
        assertTrue(text(duty, R.id.onduty_qd), text(duty, R.id.onduty_qd).matches("抢单\n(60|59)秒"));
        // Advancing the looper 61 seconds runs past the countdown, which closes the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(popup().isShowing());

        // 另一页在前：新订单把上班页（singleTask，同一实例）带回前台
        click(duty, R.id.title_right);
        Activity more = open(shadowOf(duty).getNextStartedActivity());
        deliver(Frames.newOrder(PHONE, 12346, 1, "170315163000", DESC));
        Intent back = started(more);
        assertEquals(WorkDutyOnActivity.class.getName(), back.getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertTrue(popup().isShowing());
        // 第二单进列表；只接预约时实时单不进
        deliver(Frames.newOrder(PHONE, 12347, 1, "170315183000", DESC));
        // The third order joins the list while the second stays shown, so one other row.
        assertEquals(1, otherRows());
        // From 全部, two taps reach 预约, as the first test's labels show; order 12345 was delivered
        // with type 0 and announced as 实时订单.
        click(duty, R.id.onduty_ssoryy);
        click(duty, R.id.onduty_ssoryy);
        deliver(Frames.newOrder(PHONE, 12345, 0, "170315143000", DESC));
        assertEquals(1, otherRows());
    }

    @Test
    public void grabLostDropsTheOrderGrabWonOpensDetails() throws Exception {
        // Order 12346 is assigned to another driver beforehand, so grabbing it fails.
        synchronized (server) {
            server.order("12346").addProperty("DriversID", "1002");
        }
        final Activity duty = onDuty();
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        deliver(Frames.newOrder(PHONE, 12346, 1, "170315163000", DESC));
        click(duty, R.id.onduty_qd);
        // The grab sends 0B01; its first four body bytes are compared exactly.
        assertEquals("0000303A", frame("0B01").reader().hex(4));
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !popup().isShowing();
            }
        }, 10000));
        assertTrue(spokenSince(spoken).contains("抢单失败"));

        // With both orders in, the next grab tap wins order 12345, and the server assigns it to
        // driver 1001.
        deliver(Frames.newOrder(PHONE, 12347, 1, "170315183000", DESC));
        deliver(Frames.newOrder(PHONE, 12345, 0, "170315143000", DESC));
        click(duty, R.id.onduty_qd);
        Intent details = started(duty);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12345", details.getStringExtra("orderid"));
        assertEquals("1001", server.order("12345").get("DriversID").getAsString());
        assertFalse(popup().isShowing());
        // The grab count reads 1: the failed grab earlier did not raise it.
        assertEquals("1", text(duty, R.id.onduty_qdcount));
        assertTrue(spokenSince(spoken).contains("抢单成功"));
    }

    @Test
    public void passengerCancelDropsTheOrder() throws Exception {
        onDuty();
        deliver(Frames.newOrder(PHONE, 12345, 0, "170315143000", DESC));
        deliver(Frames.newOrder(PHONE, 12346, 1, "170315163000", DESC));
        assertEquals(1, otherRows());
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        // The server's order is marked cancelled as well as the app being sent the cancel frame.
        server.passengerCancelled("12345");
        deliver(Frames.cancelled(PHONE, 12345));
        // Cancelling 12345 empties the other-orders list while the popup stays up for 12346.
        assertEquals(0, otherRows());
        assertTrue(popup().isShowing());
        assertEquals("订单取消", spokenSince(spoken).get(0));
        // 最后一单也取消：窗口收起，列表没有行
        server.passengerCancelled("12346");
        deliver(Frames.cancelled(PHONE, 12346));
        assertFalse(popup().isShowing());
        assertEquals(0, otherRows());
    }

    @Test
    public void otherOrderTappedTwiceQuicklyIsShown() throws Exception {
        onDuty();
        deliver(Frames.newOrder(PHONE, 12345, 0, "170315143000", DESC));
        deliver(Frames.newOrder(PHONE, 12346, 1, "170315163000", DESC));
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        View other = row((RecyclerView) popup().getContentView().findViewById(R.id.order_jy_list), 0);
        other.performClick();
        other.performClick(); // 第二下在列表重排之前
        // The tapped row is the realtime order 12345, so it is announced; the fast second tap
        // still leaves one other row and the popup open.
        assertEquals("实时订单", spokenSince(spoken).get(0));
        assertEquals(1, otherRows());
        assertTrue(popup().isShowing());
    }

    @Test
    public void anotherLoginGoesOffDutyThenLogsOut() throws Exception {
        Activity duty = onDuty();
        int from = server.frames().size();
        // Mode 2 only ends duty: a toast, the home intent and an off-duty 0B21 with first byte 1.
        deliver(Frames.otherLogin(PHONE, 2, "您的账号已在其他设备上班"));
        assertEquals("您的账号已在其他设备上班", toast("其他设备上班"));
        Intent home = started(duty);
        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, sentAfter(from, "0B21").body[0]);

        // Home is opened so that the next frame, mode 1, is handled there and leads to the login
        // screen with the driver cleared.
        Activity homeAgain = open(home);
        deliver(Frames.otherLogin(PHONE, 1, "您的账号已在其他设备登录"));
        assertEquals("您的账号已在其他设备登录", toast("其他设备登录"));
        assertEquals(UserLoginActivity.class.getName(), started(homeAgain).getComponent().getClassName());
        assertNull(AppManger.getInstance().driver);
    }

    @Test
    public void forcedOffDutyGoesHome() throws Exception {
        Activity duty = onDuty();
        int from = server.frames().size();
        // A forced off-duty has the same effect as tapping 下班: home, 0B21 with first byte 1, and
        // WorkState "1".
        deliver(Frames.offDuty(PHONE, "超时未接单"));
        assertEquals(AppHomeActivity.class.getName(), started(duty).getComponent().getClassName());
        assertEquals(1, sentAfter(from, "0B21").body[0]);
        assertEquals("1", server.driver(PHONE).get("WorkState").getAsString());
    }

    @Test
    public void noticesListOverTheScreenCountMessagesAndOpenTheOrder() throws Exception {
        Activity duty = onDuty();
        // A system notice opens a list dialog over the duty screen itself, as its base context
        // shows, and adds one unread message.
        deliver(Frames.notice(PHONE, 0x0C, 1, "系统维护通知", null));
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertSame(duty, ((android.content.ContextWrapper) list.getContext()).getBaseContext());
        assertEquals(1, AppManger.getInstance().getUnreadMsgCount());

        deliver(Frames.notice(PHONE, 0x04, 12, "订单已改派给您", "10240"));
        // A second notice joins the same dialog rather than opening another, giving two rows.
        assertSame(list, ShadowDialog.getLatestDialog());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.dlg_list_rlv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 opens order 10240, so the newer, order notice comes first.
        row(rows, 0).findViewById(R.id.item_tz_text).performClick();
        // The row starts details through the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10240", details.getStringExtra("orderid"));

        // 消息未读数：账户详情页的红点
        click(duty, R.id.title_right);
        Activity more = open(shadowOf(duty).getNextStartedActivity());
        click(more, R.id.more_driverinfo);
        Activity info = open(shadowOf(more).getNextStartedActivity());
        // The dot shows the same count of 1 seen after the first notice.
        assertEquals("1", text(info, R.id.info_msg_dot));
    }
}
