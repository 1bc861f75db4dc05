package com.sd.xxlsj.core.pinline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.core.place.PlaceChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Carpool lines from the more menu: my lines, adding a line, acting on a line by its status.
 * A tall screen keeps every row of the list laid out.
 */
@Config(qualifiers = "h1000dp")
public class PinLineTest extends JobTest {

    @Test
    public void myLinesShowStatusRefreshAndOpen() throws Exception {
        copyLine("303", -1, 0);
        copyLine("304", 0, 0);
        copyLine("305", 1, 0);
        ActivityController<MyLinesActivity> lines = myLines(pinLine());
        RecyclerView list = (RecyclerView) lines.get().findViewById(R.id.my_lines_rcy);
        // statuses also demands exactly five adapter items, so a list that is still partly loaded
        // does not pass.
        assertTrue(until(statuses(list, "开通", "待提交", "审核拒绝", "待审核", "关闭"), 10000));
        assertEquals("钟楼", rowText(list, 0, R.id.item_my_lines_start));
        assertEquals("西安软件园", rowText(list, 1, R.id.item_my_lines_end));

        synchronized (server) {
            server.line("302").addProperty("AuditStatus", 0);
        }
        SwipeRefreshLayout wrf = (SwipeRefreshLayout) lines.get().findViewById(R.id.my_lines_refresh);
        pullToRefresh(wrf);
        assertTrue(until(statuses(list, "开通", "待审核", "审核拒绝", "待审核", "关闭"), 10000));
        // The refresh spinner must have stopped once the reload is done.
        assertFalse(wrf.isRefreshing());

        Activity line = openRow(lines, 0);
        assertEquals("大唐不夜城", text(line, R.id.add_line_end));
        assertEquals("长安路,南二环", text(line, R.id.add_line_station));
        assertEquals("4", text(line, R.id.add_line_seating));
        assertEquals("2024-01-01", text(line, R.id.add_line_indate_start));
        assertEquals("路线已开通", text(line, R.id.add_line_state));
        assertEquals("申请关闭", text(line, R.id.add_line_next_step));
    }

    @Test
    public void addLineWithPlacesTimeAndDates() throws Exception {
        Activity pin = pinLine();
        // A location near the city centre, so the place suggestions come from this city.
        locate(34.2255, 108.9705);
        click(pin, R.id.pin_line_addline);
        Activity add = follow(pin, 5000);
        assertEquals("发起路线", text(add, R.id.title_title));
        // A new form has no edit button; it appears only once the line has been saved, as checked
        // after the save below.
        assertEquals(View.GONE, add.findViewById(R.id.add_line_edit).getVisibility());
        choosePlace(add, R.id.add_line_start, "钟楼");
        choosePlace(add, R.id.add_line_end, "西安北站");
        type(add, R.id.add_line_station, "北大街,龙首原");
        type(add, R.id.add_line_seating, "3");
        type(add, R.id.add_line_price, "15");
        click(add, R.id.add_line_time);
        // The time picker is found by type in the latest dialog's view tree.
        TimePicker time = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TimePicker.class, null);
        time.setCurrentHour(7);
        time.setCurrentMinute(5);
        ok();
        // Hour 7 and minute 5 are shown zero-padded as 07:05; the server later stores them as
        // 07:05:00.
        assertEquals("07:05", text(add, R.id.add_line_time));
        pickDates(add, "2026-03-01", "2026-09-30");
        click(add, R.id.add_line_next_step);
        assertNotNull(toast("保存成功"));

        // the new line comes back as a draft: its id loads, the screen offers edit and submit
        assertTrue(until(nextStep(add, "提交审核"), 10000));
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_line_edit).getVisibility());
        assertEquals("钟楼", text(add, R.id.add_line_start));
        assertEquals("2026-09-30", text(add, R.id.add_line_indate_end));
        JsonObject saved = server.line("303");
        // -2 is the draft status, the one for which the screen offered 提交审核.
        assertEquals(-2, saved.get("AuditStatus").getAsInt());
        // Driver and car ids were never typed into the form.
        assertEquals("1001", saved.get("DriverID").getAsString());
        assertEquals("501", saved.get("CarID").getAsString());
        // The start latitude is that of the suggestion tapped for 钟楼.
        assertEquals("34.26596", saved.get("StarAdsLat").getAsString());
        assertEquals("西安北站", saved.get("EndAdstxt").getAsString());
        assertEquals("北大街,龙首原", saved.get("LinePoints").getAsString());
        assertEquals(3, saved.get("PeopleNum").getAsInt());
        assertEquals(15.0, saved.get("OnePrice").getAsDouble(), 0);
        assertEquals("07:05:00", saved.get("StarTime").getAsString());
        assertEquals("2026-03-01", saved.get("ValidStartDate").getAsString());
        assertEquals("2026-09-30", saved.get("ValidEndDate").getAsString());
    }

    @Test
    public void actOnLinesByStatus() throws Exception {
        copyLine("303", 1, 0);
        ActivityController<MyLinesActivity> lines = myLines(pinLine());
        RecyclerView list = (RecyclerView) lines.get().findViewById(R.id.my_lines_rcy);
        assertTrue(until(statuses(list, "开通", "待提交", "关闭"), 10000));

        // draft: edit and save, then submit for review
        Activity line = openRow(lines, 1);
        assertEquals("提交审核", text(line, R.id.add_line_next_step));
        click(line, R.id.add_line_edit);
        assertEquals("保存", text(line, R.id.add_line_next_step));
        // The draft's stations are missing, so the save is refused with a prompt; stations and
        // price are typed in before the next try.
        click(line, R.id.add_line_next_step);
        assertNotNull(toast("请输入途经点"));
        type(line, R.id.add_line_station, "机场城市大道");
        type(line, R.id.add_line_price, "40");
        click(line, R.id.add_line_next_step);
        assertNotNull(toast("保存成功"));
        assertTrue(until(nextStep(line, "提交审核"), 10000));
        assertEquals(40.0, server.line("302").get("OnePrice").getAsDouble(), 0);
        assertEquals("机场城市大道", server.line("302").get("LinePoints").getAsString());
        // Fields the edit did not touch, such as the start date, keep their stored values.
        assertEquals("2024-06-01", server.line("302").get("ValidStartDate").getAsString());
        act(lines, line);
        assertTrue(until(statuses(list, "开通", "待审核", "关闭"), 10000));

        // in review: withdraw it back to draft
        line = openRow(lines, 1);
        // While in review, the only action offered is withdrawing the submission.
        assertEquals("取消审核", text(line, R.id.add_line_next_step));
        act(lines, line);
        assertTrue(until(statuses(list, "开通", "待提交", "关闭"), 10000));

        // approved: apply to close the open one, to open the closed one
        String[][] approved = {{"申请关闭", "申请关闭中", "2"}, {"申请开通", "申请开通中", "3"}};
        for (int i = 0; i < approved.length; i++) {
            int row = i * 2;
            line = openRow(lines, row);
            assertEquals(approved[i][0], text(line, R.id.add_line_next_step));
            act(lines, line);
            assertEquals(approved[i][2], server.line(row == 0 ? "301" : "303").get("AuditStatus").getAsString());
            line = openRow(lines, row);
            assertEquals(approved[i][1], text(line, R.id.add_line_state));
            // While a request is pending no further action is offered.
            assertEquals(View.GONE, line.findViewById(R.id.add_line_next_step).getVisibility());
        }
        // the list's own texts: a line waiting to close still runs, one waiting to open is still closed
        assertTrue(until(statuses(list, "开通", "待提交", "关闭"), 10000));
    }

    @Test
    public void validityStartAfterEndIsRefused() throws Exception {
        Activity home = login();
        // Opens the form straight from its intent factory instead of through the menus.
        Activity add = open(AddLineActivity.getDiyIntent(home, true, ""));
        place(add, R.id.add_line_start, "钟楼");
        place(add, R.id.add_line_end, "小寨");
        type(add, R.id.add_line_station, "南门");
        type(add, R.id.add_line_seating, "2");
        type(add, R.id.add_line_price, "8");
        // Earlier toasts are cleared so the rule's message is not confused with older ones.
        ShadowToast.reset();
        pickDates(add, "2027-01-01", "2026-12-31");
        click(add, R.id.add_line_next_step);
        assertNotNull(toast("有效期起始时间不能大于结束时间"));
        // Nothing was stored: id 303 is still free on the server.
        assertNull(server.line("303"));
        // the same day is accepted; a save that fails on the way is not taken for saved
        pickDates(add, "2026-05-05", "2026-05-05");
        // With the server down the save fails; the button must stay on 保存 so that the save can be
        // retried.
        stopServer();
        click(add, R.id.add_line_next_step);
        assertNotNull(toast("保存失败"));
        assertEquals("保存", text(add, R.id.add_line_next_step));
        startServer();
        click(add, R.id.add_line_next_step);
        assertNotNull(toast("保存成功"));
        assertTrue(until(nextStep(add, "提交审核"), 10000));
    }

    /** Logged-in home → more → carpool. */
    private Activity pinLine() throws Exception {
        Activity home = login();
        click(home, R.id.title_right);
        Activity more = follow(home, 5000);
        click(more, R.id.more_pin_line);
        Activity pin = follow(more, 5000);
        assertTrue(pin instanceof PinLineActivity);
        return pin;
    }

    /**
     * Built through a controller instead of followed, so act can pause and resume the list by
     * hand; the started intent is taken off the queue and replayed into the new activity.
     */
    private ActivityController<MyLinesActivity> myLines(Activity pin) {
        click(pin, R.id.pin_line_mylins);
        Intent intent = shadowOf(pin).getNextStartedActivity();
        assertEquals(MyLinesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyLinesActivity.class, intent).setup();
    }

    /** Taps a row; gives the line screen once the line has loaded. */
    private Activity openRow(ActivityController<MyLinesActivity> lines, int position) throws Exception {
        RecyclerView list = (RecyclerView) lines.get().findViewById(R.id.my_lines_rcy);
        // Clicks the row's content view; the holder at that position must already be bound, or
        // this throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_my_lines_con).performClick();
        final Activity line = follow(lines.get(), 5000);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty start field means the line's details have not arrived yet.
                return !text(line, R.id.add_line_start).isEmpty();
            }
        }, 10000));
        return line;
    }

    /** Taps the line's action button; the line screen closes and the list comes back to front. */
    private void act(ActivityController<MyLinesActivity> lines, final Activity line) throws Exception {
        click(line, R.id.add_line_next_step);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishing is the signal that the action completed.
                return line.isFinishing();
            }
        }, 10000));
        // Robolectric controllers move only when told, so the list is paused and resumed by hand
        // for its resume-time behaviour to run.
        lines.pause().resume();
    }

    /** Start or end through the place screen: a keyword typed, the first suggestion tapped. */
    private void choosePlace(Activity add, int id, final String keyword) throws Exception {
        click(add, id);
        // Peeked rather than taken, so the started intent stays queued; the request is kept so the
        // result can be routed back to it.
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        final Activity place = follow(add, 5000);
        assertTrue(place instanceof PlaceChooseActivity);
        type(place, R.id.place_choose_key, keyword);
        final RecyclerView list = (RecyclerView) place.findViewById(R.id.place_choose_list);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the first row exactly matches the keyword, so rows still showing an
                // earlier result are not tapped.
                return list.getChildCount() > 0
                        && keyword.equals(((TextView) list.getChildAt(0).findViewById(R.id.item_place_name)).getText().toString());
            }
        }, 10000));
        list.getChildAt(0).performClick();
        // Tapping a suggestion must set a result and finish the place screen at once.
        assertTrue(place.isFinishing());
        // Robolectric does not pass results between activities, so the place screen's result code
        // and intent are handed to the form by hand.
        shadowOf(add).receiveResult(request, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals(keyword, text(add, id));
    }

    /** Start or end handed back as the place screen would, for the rule test. */
    private void place(Activity add, int id, String name) {
        click(add, id);
        // The request is taken off the queue and answered with a hand-built AddressInfo; the place
        // screen is never created.
        Intent request = shadowOf(add).getNextStartedActivity();
        AddressInfo info = new AddressInfo();
        info.setName(name);
        info.setLati("34.26");
        info.setLongi("108.95");
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PlaceChooseActivity.INTENT_DATA_ADDR, info));
    }

    /** Validity start and end through the date dialogs ("yyyy-MM-dd"). */
    private void pickDates(Activity add, String start, String end) {
        int[] ids = {R.id.add_line_indate_start, R.id.add_line_indate_end};
        String[] dates = {start, end};
        for (int i = 0; i < 2; i++) {
            click(add, ids[i]);
            // Worked example: 2026-03-01 splits into 2026, 3 and 1, and the month goes in as 2
            // because DatePicker months count from 0.
            String[] ymd = dates[i].split("-");
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class, null)
                    .updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            ok();
            // The field must show the date back in the same yyyy-MM-dd form.
            assertEquals(dates[i], text(add, ids[i]));
        }
    }

    /** Taps 确定 in the dialog on top. */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), Button.class, "确定").performClick();
        // The dialog must close on 确定; anything that keeps it open fails here.
        assertFalse(dialog.isShowing());
    }

    /** The first view of this type (with this label, if given) under {@code view}. */
    private static <T extends View> T find(View view, Class<T> type, String label) {
        // Pre-order depth-first search, so the first match in child order wins; the label is
        // compared through a TextView cast, so label must be null unless T is a TextView type.
        if (type.isInstance(view) && (label == null || label.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere in the tree gives null, and callers use the result without a check.
        return null;
    }

    /** A copy of seed line 301 under another id and status. */
    private void copyLine(String id, int auditStatus, int isOpen) {
        synchronized (server) {
            JsonObject line = server.line("301").deepCopy();
            line.addProperty("ID", id);
            line.addProperty("AuditStatus", auditStatus);
            line.addProperty("IsOpen", isOpen);
            // Appended at the end of the server's lines array, after the seed lines and any
            // earlier copies.
            server.state().getAsJsonArray("lines").add(line);
        }
    }

    private static Callable<Boolean> nextStep(final Activity line, final String label) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared exactly, so 保存 and 提交审核 never both match.
                return label.equals(text(line, R.id.add_line_next_step));
            }
        };
    }

    /** The list holds exactly these status texts, in order. */
    private static Callable<Boolean> statuses(final RecyclerView list, final String... expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count mismatch fails at once, so a list still loading or holding an extra row
                // never passes.
                if (list.getAdapter().getItemCount() != expected.length) {
                    return false;
                }
                for (int i = 0; i < expected.length; i++) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    // An unbound row counts as not yet matching instead of throwing, so until
                    // keeps polling.
                    if (holder == null || !expected[i].equals(((TextView) holder.itemView.findViewById(R.id.item_my_lines_status)).getText().toString())) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Unlike statuses, this assumes the row is bound and throws if it is not.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
