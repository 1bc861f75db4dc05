/*
 * Covers the fare commit screen and the fare helpers behind it. The first test gives 10240 a
 * finished trip on the server and lets its details screen hand over to the commit screen. It then
 * works the tip buttons and the amount input through validation to a commit, checking the 0BB3
 * frame and the server's stored amount and distance. The second test calls ModuleUtils, ControlCmd
 * and ReceiveControlCmd directly. It checks fee-row parsing, the use-time format, and how the fare
 * fields are written into and read from frames.
 */
package com.sd.xxlsj.core.order.pay;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.control.CmdCostResponse;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;
import com.sd.xxlsj.manger.push.cmd.ReceiveControlCmd;
import com.sd.xxlsj.utils.ModuleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.Frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCommitPayTest extends JobTest {

    /** 10240 waits for its fare (status 3) after 55 minutes and 10.0 km: its details hand over to the commit screen. */
    @Test
    public void commitPaymentSendsTheFareAndCloses() throws Exception {
        Activity home = login();
        synchronized (server) {
            JsonObject o = server.order("10240");
            o.addProperty("Status", "3");
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Boarding 60 minutes ago and ending 5 minutes ago give the 55-minute trip.
            o.addProperty("GetOnCarTime", time.format(new Date(System.currentTimeMillis() - 60 * 60000)));
            o.addProperty("EndDate", time.format(new Date(System.currentTimeMillis() - 5 * 60000)));
            // 沿经线北上 0.09 度
            o.add("Track", JsonParser.parseString("[[34.2504, 108.9903], [34.3404, 108.9903]]"));
        }
        // The track climbs 0.09 degrees of latitude, about 10.0 km. Status 3 makes the details
        // screen hand over at once, and follow returns the commit screen.
        final Activity pay = follow(open(OrderDetailsActivity.getDiyIntent(home, "10240")), 5000);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three fee rows mean the fare has loaded.
                return ((LinearLayout) pay.findViewById(R.id.cost_desc)).getChildCount() == 3;
            }
        }, 5000));
        // 费用 10 + 10.0 公里 x 2.5 + 55 分钟 x 0.5 = 62.5，加小费 5
        assertEquals("67.5", text(pay, R.id.order_feespecar_fydetails_total));
        // 10.0 km at 2.5 per km makes the 25.00 mileage fee.
        assertEquals("里程费(10.0公里) 25.00元", row(pay, 1));
        click(pay, R.id.specost_add);
        // specost_add adds 1 to the input, 67.5 to 68.5; specost_jian takes 1 off, so two presses
        // give 66.5.
        assertEquals("68.5", text(pay, R.id.order_feespecar_fydetails_total_input));
        click(pay, R.id.specost_jian);
        click(pay, R.id.specost_jian);
        assertEquals("66.5", text(pay, R.id.order_feespecar_fydetails_total_input));
        click(pay, R.id.order_feespecar_fydetails_commit);
        // An amount below the computed 67.5 is refused with a toast, and the input is reset to
        // 67.5.
        assertNotNull(toast("金额不能小于原始金额"));
        assertEquals("67.5", text(pay, R.id.order_feespecar_fydetails_total_input));
        // 只输入一个小数点：当 0 元
        type(pay, R.id.order_feespecar_fydetails_total_input, ".");
        click(pay, R.id.order_feespecar_fydetails_commit);
        assertNotNull(toast("输入金额不能为0"));
        click(pay, R.id.specost_add);
        // With the input at "." counted as 0, the add button gives 1.0.
        assertEquals("1.0", text(pay, R.id.order_feespecar_fydetails_total_input));

        type(pay, R.id.order_feespecar_fydetails_total_input, "70");
        click(pay, R.id.order_feespecar_fydetails_commit);
        // The frame holds the order id as a u32 and a byte 1. Then come the use time 0055 in 2 BCD
        // bytes and the distance 000100 in 3 BCD bytes, which is 10.0 km counted in tenths.
        Frames.Reader r = frame("0BB3").reader();
        assertEquals(10240, r.u32());
        assertEquals(1, r.u8());
        assertEquals("0055 000100", r.bcd(2) + " " + r.bcd(3));
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        }, 5000));
        // The commit screen closes with RESULT_OK and the last spoken phrase 费用提交成功. The server
        // stores the typed 70 as 70.00 and the distance as 10.0.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals("费用提交成功", spoken.get(spoken.size() - 1));
        synchronized (server) {
            assertEquals("70.00", server.order("10240").get("Amount").getAsString());
            assertEquals(10.0, server.order("10240").get("Distance").getAsDouble(), 0);
        }
    }

    /** Rules: fee text rows, the use time, the distance in 1/10 km both ways. */
    @Test
    public void feeTextAndFareFields() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        // Entries are split at '&', and each is split into name and amount at '|'. A trailing '&'
        // adds no row, so three entries give three rows.
        List<LinearLayout> rows = ModuleUtils.showEstimatedCost(a, "起步价|10.00元&里程费(3.7公里)|2.00元&时长费(12分钟)|6.00元&");
        assertEquals(3, rows.size());
        assertEquals("里程费(3.7公里) 2.00元", row(rows.get(1)));
        // 没有 | 的项不成行
        assertEquals(2, ModuleUtils.showEstimatedCost(a, "起步价|10.00元&优惠&夜间费|3.00元").size());
        // An empty string gives null rather than an empty list.
        assertNull(ModuleUtils.showEstimatedCost(a, ""));

        // Minutes are written as hhmm: 12 becomes 0012, and 125 is 2 h 5 min, so 0205.
        assertEquals("0012", ModuleUtils.getTjFyTime(12));
        assertEquals("0205", ModuleUtils.getTjFyTime(125));

        // The last flag selects the message id: true gives 0BB3, false gives 0BA3.
        Frames.Frame special = Frames.decode(ControlCmd.getCommitCost("10240", 1, "0012", 3.7f, "18.0", "0.0", "起步价|10.00元&", true));
        Frames.Frame taxi = Frames.decode(ControlCmd.getCommitCost("10240", 1, "0012", 3.7f, "18.0", "0.0", "起步价|10.00元&", false));
        assertEquals("0BB3 0BA3", special.msgId + " " + taxi.msgId);
        Frames.Reader r = special.reader();
        r.u32();
        r.u8();
        // 3.7f km is written as 37 tenths in 3 BCD bytes, 000037, after the 4-byte id and the
        // 1-byte field.
        assertEquals("0012 000037", r.bcd(2) + " " + r.bcd(3));
        // Two GBK strings are skipped before the fee text.
        r.gbk();
        r.gbk();
        assertEquals("起步价|10.00元&", r.gbk());
        Frames.Reader t = taxi.reader();
        // 4 + 1 + 2 + 3 = 10 bytes cover the id, byte, time and distance. The taxi frame carries
        // no fee text after its two GBK strings, so the reader returns null there.
        t.hex(10);
        t.gbk();
        t.gbk();
        assertNull(t.gbk());

        // Frames.fare builds a center reply carrying the phone, order, use time, tenths of km,
        // cost and tip. Parsing it through both ReceiveControlCmd steps must give each field back
        // as text.
        String fare = Frames.fare("13812345678", 10240, "0012", 37, "18.00", "2.00");
        CmdCostResponse cost = ReceiveControlCmd.parseCostResponse(ReceiveControlCmd.parseCenterResponse(fare).getContent());
        assertEquals("10240 0012 000037 18.00 2.00",
                cost.getOrderID() + " " + cost.getUseTime() + " " + cost.getTotalDistance() + " " + cost.getCost() + " " + cost.getTip());
    }

    /**
     * Reads a row of the commit screen's cost_desc list as "name amount".
     */
    private static String row(Activity pay, int index) {
        return row((LinearLayout) ((LinearLayout) pay.findViewById(R.id.cost_desc)).getChildAt(index));
    }

    private static String row(LinearLayout row) {
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }
}
