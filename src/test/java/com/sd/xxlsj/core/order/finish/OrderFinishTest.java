/*
 * Follows an order waiting for payment from going on duty to the finish screen. After going on
 * duty, the app ends up on the payment screen for 10240. The payment is then recorded on the
 * server and also pushed as a payload, which moves the app to the finish screen. The test checks
 * the spoken phrase, the paid amount and start address, and that the duty screen's income rises by
 * 125.
 */
package com.sd.xxlsj.core.order.finish;

import android.app.Activity;

import com.baidu.tts.client.SpeechSynthesizer;
import com.igexin.sdk.PushManager;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.dutyon.WorkDutyOnActivity;
import com.sd.xxlsj.core.order.pay.OrderCommitPayActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.Frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderFinishTest extends JobTest {

    /** On duty the app resumes 10240, which waits for payment (status 3); the passenger pays (8B20). */
    @Test
    public void passengerPaidOpensFinishOverTheDutyScreen() throws Exception {
        synchronized (server) {
            server.order("10240").addProperty("Status", "3");
            server.order("10240").addProperty("Amount", "125.00");
        }
        Activity home = login();
        click(home, R.id.driver_sb);
        final Activity duty = follow(home, 5000);
        assertTrue(duty instanceof WorkDutyOnActivity);
        // The income shown before payment is the base for the later sum; waiting for a non-empty
        // value avoids parsing an empty string.
        final String income = until(new Callable<String>() {
            @Override
            public String call() {
                String shown = text(duty, R.id.ll_income_money);
                return shown.isEmpty() ? null : shown;
            }
        }, 5000);

        // Two hand-overs: the duty screen starts one activity, and that one starts the payment
        // screen.
        Activity pay = follow(follow(duty, 5000), 5000);
        assertTrue(pay instanceof OrderCommitPayActivity);

        // The server is marked paid before the push arrives, so whatever the app fetches on the
        // push already sees a paid order.
        server.passengerPaid("10240");
        PushManager.getInstance().sendPayload(Frames.paid(PHONE, 10240, 1, null).getBytes());
        final Activity finish = follow(pay, 5000);
        assertTrue(finish instanceof OrderFinishActivity);
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals("乘客已支付", spoken.get(spoken.size() - 1));
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(finish, R.id.orderpay_desc).equals("已支付");
            }
        }, 5000));
        assertEquals("125.0", text(finish, R.id.orderpay_total));
        assertEquals("西安交通大学", text(finish, R.id.orderpay_start));
        // 今日收入随之刷新：加上这单的 125
        final String paid = new BigDecimal(income).add(new BigDecimal("125.00")).toPlainString();
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(duty, R.id.ll_income_money).equals(paid);
            }
        }, 5000));
    }
}
