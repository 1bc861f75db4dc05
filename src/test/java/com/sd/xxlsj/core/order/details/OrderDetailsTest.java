/*
 * Exercises the order details screen mostly for seed order 10240. Each test rewrites the order's
 * status, and sometimes its booking or boarding time, on the server, opens the screen and polls
 * until the panel for that status is visible. Clicks are checked through sent frames, toasts, the
 * server's new status, spoken text, started intents and map overlays read by reflection. The main
 * looper is idled to let the screen's timers fire, such as the start button's enable and the 30 s
 * arrival delay. The private helpers at the end build polling conditions and read fee rows, routes
 * and private fields.
 */
package com.sd.xxlsj.core.order.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.adapter.ListItemAdapter;
import com.sd.xxlsj.core.order.finish.OrderFinishActivity;
import com.sd.xxlsj.core.order.pay.OrderCommitPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order details screen of the seed reservation 10240. */
public class OrderDetailsTest extends JobTest {
    /**
     * The order every test opens, except the carpool contact case, which opens 12347.
     */
    private static final String ID = "10240";

    @Test
    public void startReservationIsRefusedWhileBusyThenShowsPickUpAndRoute() throws Exception {
        Activity home = login();
        locate(34.2255, 108.9705);
        // Status 10 with a booking 10 minutes ahead lies inside the half hour before use, so the
        // start button is enabled once the looper idles.
        order("10", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 60000)));
        synchronized (server) {
            // Putting seed order 10231 in status 2 is what makes the first start attempt be
            // refused with the in-progress toast.
            server.order("10231").addProperty("Status", "2");
        }
        final OrderDetailsActivity d = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, ID));
        assertTrue(until(visible(d.ll_ksyyd), 5000));
        assertEquals("西安交通大学", d.tv_start.getText().toString());
        // 用车前半小时内可以开始
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.bt_ksyyd.isEnabled());

        click(d, R.id.orderdetails_ksyyd_btn);
        // The click still sends a 0BA1 frame whose first u32 is 10240. The refusal arrives only as
        // a toast, and the start panel stays.
        assertEquals(10240, frame("0BA1").reader().u32());
        assertNotNull(toast("您有正在进行中的订单"));
        assertEquals(View.VISIBLE, d.ll_ksyyd.getVisibility());

        synchronized (server) {
            // Moving 10231 to status 11 lets the second click succeed: the pick-up panel shows and
            // the server records status 9.
            server.order("10231").addProperty("Status", "11");
        }
        click(d, R.id.orderdetails_ksyyd_btn);
        assertTrue(until(visible(d.ll_cksc), 5000));
        assertEquals("9", status());
        // 去接乘客的路线：从当前位置到乘客
        assertEquals("latitude: 34.2255, longitude: 108.9705 -> latitude: 34.2504, longitude: 108.9903", route(d));
    }

    /** Closing the screen before the start button's time: the map lets go of the location layer and the pending enable is dropped. */
    @Test
    public void closingTheScreenReleasesTheMapAndTheStartTimer() throws Exception {
        Activity home = login();
        // 5 秒后进入用车前半小时
        order("10", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60000 + 5000)));
        // Built through an ActivityController rather than open() so the test can destroy the
        // screen itself.
        ActivityController<OrderDetailsActivity> controller =
                Robolectric.buildActivity(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(home, ID)).setup();
        final OrderDetailsActivity d = controller.get();
        assertTrue(until(visible(d.ll_ksyyd), 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // A booking 30 min 5 s away lies just outside the window, so the button starts disabled.
        assertFalse(d.bt_ksyyd.isEnabled());

        controller.destroy();
        // After destroy, the map's private myLocationEnabled field, read with field(), must be
        // false.
        assertEquals(false, field(d.bdMapView.getMap(), "myLocationEnabled"));
        // The 6 s poll covers the 5 s mark at which the button would have been enabled; until
        // gives false when the check never holds.
        assertFalse(until(() -> d.bt_ksyyd.isEnabled(), 6000));
    }

    @Test
    public void taxiPassengerOnBoardThenArrivalClosesTheOrder() throws Exception {
        Activity home = login();
        // Status 9 opens straight onto the pick-up panel, ll_cksc.
        order("9", null);
        final OrderDetailsActivity d = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, ID));
        assertTrue(until(visible(d.ll_cksc), 5000));

        // Boarding sends 0BA2; the arrival panel then shows and the server moves the order to
        // status 2.
        click(d, R.id.orderdetails_jdck_btn);
        assertNotNull(frame("0BA2"));
        assertTrue(until(visible(d.ll_ddmdd), 5000));
        assertEquals("2", status());
        // 送乘客的路线：从乘客上车点到目的地
        assertEquals("latitude: 34.2504, longitude: 108.9903 -> latitude: 34.3837, longitude: 108.9456", route(d));
        // The arrive button stays disabled until 30 s of looper time have passed.
        assertFalse(d.bt_ddmdd.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(d.bt_ddmdd.isEnabled());
        // Without DriverType "2" the live fare panel stays hidden.
        assertEquals(View.GONE, d.ll_specost.getVisibility());

        click(d, R.id.orderdetails_ddmdd_btn);
        // Arrival sends 0B07, closes the screen and speaks 订单完成 as its last phrase.
        assertNotNull(frame("0B07"));
        assertTrue(until(finishing(d), 5000));
        assertEquals("订单完成", lastSpoken());
    }

    /** The fare follows the trip: the car's positions after boarding, the minutes on board, the seed's tariff. */
    @Test
    public void specialCarFareFollowsTheTripThenFarePushOpensPayment() throws Exception {
        synchronized (server) {
            // DriverType "2" switches the screen to the metered flow. The pick-up button reads
            // 开始计费, and boarding shows the live fare panel.
            server.driver(PHONE).addProperty("DriverType", "2");
        }
        Activity home = login();
        order("9", null);
        final OrderDetailsActivity d = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, ID));
        assertTrue(until(visible(d.ll_cksc), 5000));
        assertEquals("开始计费", d.bt_cksc.getText().toString());

        click(d, R.id.orderdetails_jdck_btn);
        assertTrue(until(visible(d.ll_specost), 8000));
        // Just after boarding, only the base fare 10.0 is shown and the mileage row reads 0.0 km.
        assertEquals("10.0", d.tv_total_cost.getText().toString());
        assertEquals("里程费(0.0公里) 0.00元", row(d, 1));

        // 从上车点沿路开出三段，每个点等 15 秒随位置上传（0200）送到中心
        double[][] road = {{34.2504, 108.9903}, {34.2560, 108.9950}, {34.2650, 108.9960}, {34.2740, 108.9920}};
        // km sums the true leg lengths from Location.distanceBetween. shown holds the last mileage
        // the panel displayed.
        double km = 0;
        double shown = 0;
        for (int i = 0; i < road.length; i++) {
            locate(road[i][0], road[i][1]);
            final String lat = String.valueOf(road[i][0]);
            // The 15 s idle lets the position upload run. The poll then waits until the server
            // stores this point's latitude, so each leg starts from a point the server has.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertTrue(until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    synchronized (server) {
                        return server.driver(PHONE).get("Lat").getAsString().equals(lat);
                    }
                }
            }, 5000));
            // The first point is the boarding point itself, so mileage is checked only from the
            // second point on.
            if (i > 0) {
                float[] leg = new float[1];
                Location.distanceBetween(road[i - 1][0], road[i - 1][1], road[i][0], road[i][1], leg);
                km += leg[0] / 1000;
                final double before = shown;
                // Polls until the panel's km exceeds the previous reading; that reading must then
                // be within 0.1 km of the summed legs.
                shown = refreshed(new Callable<Double>() {
                    @Override
                    public Double call() {
                        double now = distance(d);
                        return now > before ? now : null;
                    }
                });
                assertEquals(km, shown, 0.1);
            }
        }
        // 乘客上车 12 分钟后：起步价 10 + 每公里 2.5 + 每分钟 0.5
        synchronized (server) {
            // Backdating boarding by 12 minutes makes the time fee 12 x 0.5 = 6.00.
            server.order(ID).addProperty("GetOnCarTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 12 * 60000)));
        }
        // Built from the displayed km rather than km so it matches what the screen computed. For
        // example, 2.8 km gives 7.0 + 16 = 23.0, and String.valueOf yields "23.0" in the panel's
        // format.
        final BigDecimal fare = new BigDecimal("2.5").multiply(BigDecimal.valueOf(shown)).add(new BigDecimal(10 + 6));
        final String total = String.valueOf(fare.doubleValue());
        assertTrue(refreshed(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.tv_total_cost.getText().toString().equals(total);
            }
        }));
        // Row 2 is the time fee: 12 minutes, 6.00.
        assertEquals("时长费(12分钟) 6.00元", row(d, 2));

        // Another 30 s idle passes the arrival delay before the end-metering button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("结束计费", d.bt_ddmdd.getText().toString());
        click(d, R.id.orderdetails_ddmdd_btn);
        assertNotNull(frame("0B07"));
        // Ending the trip sends 0B07 and hands the closing details screen over to the payment
        // screen.
        final Activity pay = follow(d, 8000);
        assertTrue(pay instanceof OrderCommitPayActivity);
        assertTrue(d.isFinishing());
        // 付款页是这一趟的费用，加小费 5 元
        final String due = String.valueOf(fare.add(BigDecimal.valueOf(5)).doubleValue());
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTest.text(pay, R.id.order_feespecar_fydetails_total).equals(due);
            }
        }, 5000));
    }

    /** Lets the clock run, and with it the cost refresh every 5 s, until the check holds. */
    private static <T> T refreshed(final Callable<T> check) throws Exception {
        // Each poll advances the looper clock by 500 ms before checking, so the screen's timers
        // fire many times within until's 10 s limit. A null or false result keeps polling.
        return until(new Callable<T>() {
            @Override
            public T call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return check.call();
            }
        }, 10000);
    }

    /** A fee row of the live fare panel as "name amount". */
    private static String row(OrderDetailsActivity d, int index) {
        // Child 0 of a row is the fee name and child 1 the amount. In these tests, index 1 is the
        // mileage row and index 2 the time row.
        LinearLayout row = (LinearLayout) d.ll_costdetails.getChildAt(index);
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    /** The km in the panel's 里程费(x公里) row. */
    private static double distance(OrderDetailsActivity d) {
        String name = row(d, 1);
        // Takes the text between '(' and 公里, so 里程费(2.8公里) 7.00元 gives 2.8.
        return Double.parseDouble(name.substring(name.indexOf('(') + 1, name.indexOf("公里")));
    }

    @Test
    public void driverCancelSendsCancelAndShowsCancelledPanel() throws Exception {
        Activity home = login();
        order("9", null);
        final OrderDetailsActivity d = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, ID));
        assertTrue(until(visible(d.ll_cksc), 5000));
        // The cancel action in the title is visible while waiting to pick up.
        assertEquals(View.VISIBLE, d.tv_qxdd.getVisibility());

        click(d, R.id.title_right);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", text(ask, R.id.dlg_alert_content));
        ask.findViewById(R.id.dlg_alert_ok).performClick();
        // Confirming sends 0B08 carrying the order id; the cancelled panel then shows and the
        // server records status 6.
        assertEquals(10240, frame("0B08").reader().u32());
        assertTrue(until(visible(d.ll_qxdd), 5000));
        assertEquals("6", status());
        // The cancelled panel's back button closes the screen.
        click(d, R.id.orderdetails_qxdd_fh);
        assertTrue(d.isFinishing());
    }

    @Test
    public void callPassengerNavigateAndCarpoolContacts() throws Exception {
        Activity home = login();
        locate(34.2255, 108.9705);
        order("9", null);
        OrderDetailsActivity d = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, ID));
        assertTrue(until(visible(d.ll_cksc), 5000));

        click(d, R.id.orderdetails_hjck);
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog names the seed passenger's number, and confirming starts an intent with its
        // tel: URI.
        assertEquals("呼叫13900001008 ?", text(call, R.id.dlg_alert_content));
        call.findViewById(R.id.dlg_alert_ok).performClick();
        assertEquals("tel:13900001008", shadowOf(d).getNextStartedActivity().getDataString());

        click(d, R.id.orderdetails_nav);
        Intent nav = shadowOf(d).getNextStartedActivity();
        // Clearing the query isolates the baidumap direction path. origin and destination must be
        // the current location and the passenger's pick-up point.
        assertEquals("baidumap://map/direction", nav.getData().buildUpon().clearQuery().toString());
        assertEquals("34.2255,108.9705 -> 34.2504,108.9903",
                nav.getData().getQueryParameter("origin") + " -> " + nav.getData().getQueryParameter("destination"));

        // 拼车单：联系人列表
        synchronized (server) {
            // With DriversID 1001 and status 10, 12347 opens on the start panel as a carpool
            // order. Its call button then lists contacts instead of dialing.
            server.order("12347").addProperty("DriversID", "1001");
            server.order("12347").addProperty("Status", "10");
        }
        final OrderDetailsActivity pin = (OrderDetailsActivity) open(OrderDetailsActivity.getDiyIntent(home, "12347"));
        assertTrue(until(visible(pin.ll_ksyyd), 5000));
        assertEquals("开始拼车订单", pin.bt_ksyyd.getText().toString());
        click(pin, R.id.orderdetails_hjck);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter adapter = list.getListView().getAdapter();
        // Each contact is a ListItemAdapter.DataHolder; the single one holds the name, phone and
        // passenger count.
        ListItemAdapter.DataHolder row = (ListItemAdapter.DataHolder) adapter.getItem(0);
        assertEquals(1, adapter.getCount());
        assertEquals("赵先生 13900003001 2人", row.name + " " + row.phone + " " + row.people);
        // Picking the row dials that contact's number.
        shadowOf(list).clickOnItem(0);
        assertEquals("tel:13900003001", shadowOf(pin).getNextStartedActivity().getDataString());
    }

    /** Rule: the status read from the server decides the panel, or the screen the details page hands over to. */
    @Test
    public void detailsRouteByStatus() throws Exception {
        Activity home = login();
        // Each pair is a status and what must appear: a panel name, "pay" for a hand-over to the
        // commit screen, or the finish screen's text as read by finishScreen.
        String[][] cases = {
                {"10", "ksyyd"}, {"9", "cksc"}, {"2", "ddmdd"}, {"3", "pay"},
                {"11", "已支付 125.0"}, {"4", "乘客取消"}, {"5", "乘客取消"}, {"6", "司机取消"}, {"8", "平台关闭"}, {"12", "平台关闭"}};
        for (String[] c : cases) {
            order(c[0], null);
            synchronized (server) {
                server.order(ID).addProperty("Amount", "125.00");
                // Only status 11 is marked paid, which is why only it expects 已支付 with the amount
                // 125.0.
                server.order(ID).addProperty("PayStatus", c[0].equals("11") ? "1" : "0");
            }
            // A new screen per status, destroyed at the end of the loop, so one case's intents and
            // timers don't carry into the next.
            ActivityController<OrderDetailsActivity> controller =
                    Robolectric.buildActivity(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(home, ID)).setup();
            final OrderDetailsActivity d = controller.get();
            String seen = until(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // A started activity outranks panels. The commit screen reports "pay"; any
                    // other activity must be the finish screen carrying the order id in its
                    // "order" extra.
                    Intent next = shadowOf(d).getNextStartedActivity();
                    if (next != null) {
                        if (next.getComponent().getClassName().equals(OrderCommitPayActivity.class.getName())) return "pay";
                        assertEquals(ID, next.getStringExtra("order"));
                        return finishScreen(next);
                    }
                    // With nothing started, the first shown panel names the case; null keeps until
                    // polling.
                    return d.ll_ksyyd.isShown() ? "ksyyd" : d.ll_cksc.isShown() ? "cksc" : d.ll_ddmdd.isShown() ? "ddmdd" : null;
                }
            }, 5000);
            assertEquals("status " + c[0], c[1], seen);
            controller.destroy();
        }
    }

    /** What the finish screen shows: the cancel reason, or the paid state and amount. */
    private static String finishScreen(Intent intent) throws Exception {
        // Runs the finish intent in its own controller. It returns the cancel text if that view
        // shows, otherwise the pay description and total, and in every case requires the seed's
        // start address.
        ActivityController<OrderFinishActivity> controller = Robolectric.buildActivity(OrderFinishActivity.class, intent).setup();
        final OrderFinishActivity f = controller.get();
        String shown = until(new Callable<String>() {
            @Override
            public String call() {
                if (f.findViewById(R.id.orderfinsih_cancle).isShown()) return text(f, R.id.orderfinsih_cancle);
                if (f.findViewById(R.id.orderfinish_payresult).isShown()) return text(f, R.id.orderpay_desc) + " " + text(f, R.id.orderpay_total);
                return null;
            }
        }, 5000);
        assertEquals("西安交通大学", text(f, R.id.orderpay_start));
        controller.destroy();
        return shown;
    }

    /** Gives 10240 (passenger at 西安交通大学, destination 西安北站) this status, and optionally a booking time. */
    private void order(String status, String bookingTime) {
        synchronized (server) {
            JsonObject o = server.order(ID);
            o.addProperty("Status", status);
            // A null bookingTime leaves the order's existing BookingTime in place.
            if (bookingTime != null) o.addProperty("BookingTime", bookingTime);
        }
    }

    private String status() {
        synchronized (server) {
            return server.order(ID).get("Status").getAsString();
        }
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Tests the view's own visibility flag, not isShown, so a visible panel inside a
                // hidden parent still passes.
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String lastSpoken() {
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // Gives null when nothing has been spoken instead of indexing an empty list.
        return spoken.isEmpty() ? null : spoken.get(spoken.size() - 1);
    }

    /** The route line on the map (the map stand-in keeps its overlays: start marker, end marker, line): "from -> to". */
    private static String route(final OrderDetailsActivity d) throws Exception {
        // Waits for three overlays and takes the third one's private points list. Its first two
        // entries are printed through their toString as "from -> to".
        final List<?> overlays = (List<?>) field(d.bdMapView.getMap(), "overlays");
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return overlays.size() == 3;
            }
        }, 5000));
        List<?> line = (List<?>) field(overlays.get(2), "points");
        return line.get(0) + " -> " + line.get(1);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only finds fields declared on the object's own class; setAccessible is
        // what lets a private one be read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
