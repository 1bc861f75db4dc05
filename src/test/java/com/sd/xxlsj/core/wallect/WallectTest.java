/*
 * Tests the wallet, starting from a logged-in home. It checks balances loaded from the server and
 * the income and withdrawal history lists with refresh. It checks that a withdrawal to Alipay
 * requires binding an account first and that amounts are validated. It also binds and then edits a
 * bank card with province and city. Screens that return a result (bind, city select) are finished
 * by the test, and their result code and intent are handed back to the caller by hand with
 * receiveResult. textIs and itemCount build conditions for until(), and row, rowText and icon read
 * rows that are laid out.
 */
package com.sd.xxlsj.core.wallect;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet jobs from the logged-in home: the wallet's entries are hidden by the app itself, so its
 * navigation method is run from home (and the info page's hidden bind entry is tapped) as the brief asks.
 */
public class WallectTest extends JobTest {

    @Test
    public void balanceFromPocketCall() throws Exception {
        // wallet() builds the wallet activity from the intent that home started, so get() is the
        // live screen.
        Activity wallet = wallet().get();
        // Balances arrive from the server, so the first one is waited for; the rest are read once
        // it shows.
        assertTrue(until(textIs(wallet, R.id.wallect_ye, "356.50"), 10000));
        assertEquals("252.00", text(wallet, R.id.wallect_zsr));
        assertEquals("250.00", text(wallet, R.id.wallect_ztq));
        assertEquals("50.00", text(wallet, R.id.wallect_wdz));
        // wdz already holds 50.00, but its container stays hidden until the withdraw button is
        // tapped, which also shows the Alipay option.
        assertEquals(View.GONE, wallet.findViewById(R.id.wallect_wdz_con).getVisibility());
        click(wallet, R.id.wallect_qtx);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallect_wdz_con).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallect_txdzfb).getVisibility());
    }

    @Test
    public void incomeAndWithdrawalHistories() throws Exception {
        Activity wallet = wallet().get();
        click(wallet, R.id.wallect_srmx);
        Activity income = follow(wallet, 5000);
        final RecyclerView incomeList = (RecyclerView) income.findViewById(R.id.listview_rcy);
        assertTrue(until(itemCount(incomeList, 5), 10000));
        // 70 records on the server: a refresh shows the newest 60 (one page of 60)
        synchronized (server) {
            JsonArray records = server.driver(PHONE).getAsJsonArray("income");
            for (int i = 0; i < 65; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("PayFair", "1.00");
                // Times run from 08:10:00 to 08:11:04: minutes are 10 + i / 60 and seconds are i %
                // 60, padded. For example, i = 64 gives 08:11:04, the newest, which row 0 must
                // show after refresh.
                r.addProperty("PayTime", "2030-01-01 08:" + (10 + i / 60) + ":" + String.format("%02d", i % 60));
                records.add(r);
            }
        }
        pullToRefresh((SwipeRefreshLayout) income.findViewById(R.id.listview_wrf));
        // itemCount also waits for row 0 to be laid out, so rowText can read it right after.
        assertTrue(until(itemCount(incomeList, 60), 10000));
        assertEquals("1.00", rowText(incomeList, 0, R.id.item_income_count));
        assertEquals("2030-01-01 08:11:04", rowText(incomeList, 0, R.id.item_income_date));

        click(wallet, R.id.wallect_txmx);
        Activity tx = follow(wallet, 5000);
        RecyclerView txList = (RecyclerView) tx.findViewById(R.id.listview_rcy);
        // The withdrawal history starts with 2 entries, the newest a bank withdrawal.
        assertTrue(until(itemCount(txList, 2), 10000));
        assertEquals("提现到银行卡", rowText(txList, 0, R.id.item_tx_history_txdesc));
        assertEquals("6222021202001234567", rowText(txList, 0, R.id.item_tx_history_account));
        assertEquals("50.00", rowText(txList, 0, R.id.item_tx_history_count));
        assertFalse(rowText(txList, 0, R.id.item_tx_history_date).isEmpty());
        // icon() compares the drawable's source resource id, so the specific bank icon is checked,
        // not just that an image is present.
        assertEquals(R.mipmap.ic_bank_icbc, icon(txList, 0));
    }

    @Test
    public void withdrawToAlipayBindsFirstThenChecksAmounts() throws Exception {
        // The controller is kept so the wallet can be paused and resumed later, which makes it
        // load again.
        ActivityController<? extends Activity> walletRun = wallet();
        Activity wallet = walletRun.get();
        assertTrue(until(textIs(wallet, R.id.wallect_ye, "356.50"), 10000));
        click(wallet, R.id.wallect_qtx);
        click(wallet, R.id.wallect_txdzfb);
        Activity tx = follow(wallet, 5000);
        assertEquals("支付宝账号", text(tx, R.id.wallect_tx_account_desc));
        // no Alipay account: the bind screen opens first
        assertNotNull(toast("请先绑定"));
        // The request is peeked, not consumed, so follow() can still open the bind screen and the
        // result can later be returned against this intent.
        Intent bindIntent = shadowOf(tx).peekNextStartedActivityForResult().intent;
        Activity bind = follow(tx, 5000);
        assertTrue(bind instanceof WallectBindPayActivity);
        // For Alipay the bank selector row is hidden on the bind screen.
        assertEquals(View.GONE, bind.findViewById(R.id.user_bindpay_xzyhcon).getVisibility());
        type(bind, R.id.user_bindpay_account, "zhang@example.com");
        click(bind, R.id.user_bindpay_bind);
        assertNotNull(toast("绑定成功"));
        assertTrue(bind.isFinishing());
        // The bind screen's result code and intent are delivered back to the withdraw screen,
        // which then shows the new account.
        shadowOf(tx).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(until(textIs(tx, R.id.wallect_tx_account, "zhang@example.com"), 10000));
        assertEquals("356.50", text(tx, R.id.wallect_tx_qbye));

        // Each pair is an amount and the toast it must bring: empty input, 356.51 (one cent over
        // the 356.50 balance), and 0.05 (below the 0.1 minimum).
        String[][] refused = {{"", "提现金额为空"}, {"356.51", "输入金额不正确"}, {"0.05", "至少为0.1"}};
        for (String[] amount : refused) {
            // Earlier toasts are cleared so each check looks only at this attempt.
            ShadowToast.reset();
            type(tx, R.id.wallect_tx_txje, amount[0]);
            click(tx, R.id.wallect_tx_qrtx);
            assertNotNull(toast(amount[1]));
        }
        ShadowToast.reset();
        type(tx, R.id.wallect_tx_txje, "100.5");
        click(tx, R.id.wallect_tx_qrtx);
        assertNotNull(toast("提现成功"));
        assertTrue(tx.isFinishing());
        // 356.50 - 100.5 = 256.00 is what the server must now hold.
        assertEquals("256.00", server.driver(PHONE).get("RMBMoney").getAsString());

        // Pausing and resuming makes the wallet load again: balance 256.00, and wdz goes from
        // 50.00 to 50.00 + 100.50 = 150.50.
        walletRun.pause().resume();
        assertTrue(until(textIs(wallet, R.id.wallect_ye, "256.00"), 10000));
        assertEquals("150.50", text(wallet, R.id.wallect_wdz));
        click(wallet, R.id.wallect_txmx);
        RecyclerView txList = (RecyclerView) follow(wallet, 5000).findViewById(R.id.listview_rcy);
        assertTrue(until(itemCount(txList, 3), 10000));
        // The new withdrawal comes first with the alipay icon, and the list grows from 2 to 3.
        assertEquals("提现到支付宝", rowText(txList, 0, R.id.item_tx_history_txdesc));
        assertEquals("100.50", rowText(txList, 0, R.id.item_tx_history_count));
        assertEquals(R.mipmap.ic_bank_alipay, icon(txList, 0));
    }

    @Test
    public void bindBankCardWithCityThenEdit() throws Exception {
        synchronized (server) {
            // Dropping binding "4" on the server makes the first visit a new bind, so the button
            // reads 绑定.
            server.driver(PHONE).getAsJsonObject("bindings").remove("4");
        }
        Activity home = login();
        click(home, R.id.title_right);
        Activity more = follow(home, 5000);
        click(more, R.id.more_driverinfo);
        Activity info = follow(more, 5000);

        // first bind: bank from the list, province and city from the city screen
        Activity bind = bankScreen(info, "绑定");
        type(bind, R.id.user_bindpay_account, "6225880100001111");
        ((Spinner) bind.findViewById(R.id.user_bindpay_yhlist)).setSelection(5);
        // Province index 6 and city index 0 give 陕西省西安市 on screen, stored split into Province and
        // City.
        chooseCity(bind, 6, 0);
        assertEquals("陕西省西安市", text(bind, R.id.user_bindpay_ss));
        click(bind, R.id.user_bindpay_bind);
        assertNotNull(toast("绑定成功"));
        JsonObject bound = server.driver(PHONE).getAsJsonObject("bindings").getAsJsonObject("4");
        assertEquals("6225880100001111", bound.get("Account").getAsString());
        assertEquals("招商银行", bound.get("BankCode").getAsString());
        assertEquals("陕西省", bound.get("Province").getAsString());
        assertEquals("西安市", bound.get("City").getAsString());

        // next time the bound data shows, locked; 修改 unlocks, 保存 sends
        bind = bankScreen(info, "修改");
        assertEquals("6225880100001111", text(bind, R.id.user_bindpay_account));
        assertEquals("招商银行", ((Spinner) bind.findViewById(R.id.user_bindpay_yhlist)).getSelectedItem());
        assertEquals("陕西省西安市", text(bind, R.id.user_bindpay_ss));
        assertFalse(bind.findViewById(R.id.user_bindpay_account).isEnabled());
        // This tap sends nothing. It unlocks the fields and relabels the button 保存, and the tap
        // below sends.
        click(bind, R.id.user_bindpay_bind);
        assertEquals("保存", text(bind, R.id.user_bindpay_bind));
        type(bind, R.id.user_bindpay_account, "6225880100002222");
        // Province 4 and city 0 give 浙江省杭州市, checked on the next visit.
        chooseCity(bind, 4, 0);
        ShadowToast.reset();
        click(bind, R.id.user_bindpay_bind);
        assertNotNull(toast("绑定成功"));

        // Reopening loads the binding from the server again, which proves the edit was stored.
        bind = bankScreen(info, "修改");
        assertEquals("6225880100002222", text(bind, R.id.user_bindpay_account));
        assertEquals("浙江省杭州市", text(bind, R.id.user_bindpay_ss));
    }

    /** Logged-in home runs the wallet's navigation method; gives the wallet screen's controller. */
    private ActivityController<? extends Activity> wallet() throws Exception {
        Activity home = login();
        // goWallectPage only records a started activity. The test checks its target and builds
        // WallectActivity from that intent with setup(), which takes it to resumed.
        IntentUtils.goWallectPage(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WallectActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallectActivity.class, intent).setup();
    }

    /** The info page's (hidden) bank card entry; gives the bind screen once its button reads {@code button}. */
    private Activity bankScreen(Activity info, String button) throws Exception {
        // performClick runs the click listener even though the entry is hidden.
        info.findViewById(R.id.info_yhk).performClick();
        Activity bind = follow(info, 5000);
        assertTrue(bind instanceof WallectBindPayActivity);
        // The button label depends on whether the server has a binding, so it is waited for before
        // the screen is used.
        assertTrue(until(textIs(bind, R.id.user_bindpay_bind, button), 10000));
        return bind;
    }

    /** Taps the region field, picks province and city in selectCityDActivity and hands its result back. */
    private void chooseCity(Activity bind, int province, int city) throws Exception {
        click(bind, R.id.user_bindpay_ss);
        // The request is peeked before follow() opens the city screen, so the result can be
        // returned against it.
        Intent request = shadowOf(bind).peekNextStartedActivityForResult().intent;
        Activity select = follow(bind, 5000);
        ListView provinces = (ListView) select.findViewById(R.id.select_city_province);
        // Rows are picked by position, with a null view and the position also passed as the row
        // id.
        provinces.performItemClick(null, province, province);
        ListView cities = (ListView) select.findViewById(R.id.select_city_city);
        cities.performItemClick(null, city, city);
        // Picking a city must finish the select screen with its result set.
        assertTrue(select.isFinishing());
        shadowOf(bind).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * A condition for until() that holds once the view's text equals value.
     */
    private static Callable<Boolean> textIs(final Activity activity, final int id, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(activity, id));
            }
        };
    }

    private static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 0 must also be laid out, so rowText and icon can read it right after the
                // wait.
                return list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null;
            }
        };
    }

    /**
     * Fails the test with an assertion, not a NullPointerException, when the row has no view
     * holder.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int icon(RecyclerView list, int position) {
        ImageView view = (ImageView) row(list, position).findViewById(R.id.item_tx_history_icon);
        // getCreatedFromResId gives the resource id the drawable was loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
