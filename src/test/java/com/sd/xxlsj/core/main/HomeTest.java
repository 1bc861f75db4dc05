/*
 * Drives the home screen through the JobTest helpers. Each test first seeds the driver's state on
 * `server` while holding its lock, then calls login(). It then checks views, started activities,
 * spoken texts, sent frames and the state the server recorded. The first test follows income
 * display, the more screen and going on duty. The other two cover automatic duty and a failed
 * work-state request.
 */
package com.sd.xxlsj.core.main;

import android.app.Activity;
import android.content.Intent;

import com.baidu.tts.client.SpeechSynthesizer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.dutyon.WorkDutyOnActivity;
import com.sd.xxlsj.core.other.AppMoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends JobTest {

    @Test
    public void homeShowsTodaysIncomeOpensMoreAndGoesOnDuty() throws Exception {
        // Every edit and read of the server's state in these tests is made while holding the
        // server's monitor.
        synchronized (server) {
            JsonObject today = new JsonObject();
            today.addProperty("PayFair", "18.80");
            // With that timestamp the single income row falls on today, so its 18.80 is exactly
            // what the home screen must show.
            today.add("PayTime", server.order("12345").get("BookingTime")); // 种子里的“现在”
            JsonArray income = new JsonArray();
            income.add(today);
            server.driver(PHONE).add("income", income);
        }
        final Activity home = login();
        assertTrue(home instanceof AppHomeActivity);
        // until polls for up to 10000 ms. Returning null while the view is still empty keeps it
        // polling instead of comparing against an empty string.
        assertEquals("18.80", until(new Callable<String>() {
            @Override
            public String call() {
                String shown = text(home, R.id.ll_income_money);
                return shown.isEmpty() ? null : shown;
            }
        }, 10000));

        click(home, R.id.title_right);
        assertTrue(open(shadowOf(home).getNextStartedActivity()) instanceof AppMoreActivity);

        // The count taken before the click lets said.get(spoken) pick the first phrase spoken
        // after going on duty, whatever login spoke earlier.
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        click(home, R.id.driver_sb);
        assertTrue(follow(home, 5000) instanceof WorkDutyOnActivity);
        assertTrue(home.isFinishing());
        List<String> said = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals("开始接单", said.get(spoken));
        // The 0B21 frame sent on going on duty must carry 0 as its first body byte, and the server
        // must afterwards hold WorkState "0".
        assertEquals(0, frame("0B21").body[0]);
        assertEquals("0", server.driver(PHONE).get("WorkState").getAsString());
    }

    @Test
    public void workStateZeroGoesOnDutyByItself() throws Exception {
        synchronized (server) {
            // A driver already stored with WorkState "0" is sent to the duty screen after login
            // with no click; follow allows it 10 s.
            server.driver(PHONE).addProperty("WorkState", "0");
        }
        Activity home = login();
        assertTrue(follow(home, 10000) instanceof WorkDutyOnActivity);
        assertEquals(0, frame("0B21").body[0]);
    }

    @Test
    public void failedWorkStateRequestLeavesHomeAsItIs() throws Exception {
        Activity home = login();
        // With the server stopped, the home screen opened next gets a failed work-state request.
        // follow returning the same activity means nothing else was started, and the empty
        // AppException log means the failure was absorbed.
        stopServer();
        Activity again = open(new Intent(home, AppHomeActivity.class));
        assertSame(again, follow(again, 3000));
        assertFalse(again.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("AppException").isEmpty()); // 没有崩
        startServer();
    }
}
