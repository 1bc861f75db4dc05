/*
 * Checks the order history list reached from home through the more screen. It covers pages of 20
 * rows, the next page appended at the end, and pull-to-refresh going back to the first page even
 * when a page load is pending. It also checks that the top row opens its order's details. Before
 * login, fifteen copies of a seed order are added under the server lock so the list has 23 rows in
 * all.
 */
package com.sd.xxlsj.core.order.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryTest extends JobTest {

    /** 8 seed orders and 15 older ones: pages of 20. */
    @Test
    public void historyPagesRefreshesAndOpensAnOrder() throws Exception {
        synchronized (server) {
            // Copies 1 to 15 get ids 20001 to 20015. %02d pads the day, so i = 3 gives 2020-01-03
            // 10:00:00.
            JsonArray orders = server.state().getAsJsonArray("orders");
            for (int i = 1; i <= 15; i++) {
                // deepCopy means changing a copy's id and date leaves 10231 itself untouched.
                JsonObject o = server.order("10231").deepCopy();
                o.addProperty("OrderID", String.valueOf(20000 + i));
                o.addProperty("CreateDate", String.format("2020-01-%02d 10:00:00", i));
                orders.add(o);
            }
        }
        Activity home = login();
        click(home, R.id.title_right);
        Activity more = follow(home, 5000);
        click(more, R.id.more_order_history);
        final Activity history = follow(more, 5000);
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.order_history_rcy);
        assertTrue(until(rows(list, 20), 5000));

        // 滑到底加载下一页，新行接在第 20 行之后
        final int[] insertedAt = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt[0] = positionStart;
            }
        });
        // Scrolling far past the end loads the next page. Its 3 rows must be inserted from
        // position 20 rather than replacing the list.
        list.scrollBy(0, 100000);
        assertTrue(until(rows(list, 23), 5000));
        assertEquals(20, insertedAt[0]);

        // 下拉刷新
        final SwipeRefreshLayout wrf = (SwipeRefreshLayout) history.findViewById(R.id.order_history_refresh);
        // A refresh drops the list back to the first 20 rows.
        pullToRefresh(wrf);
        assertTrue(until(rows(list, 20), 5000));

        // 下一页未回来时下拉刷新：刷新照做，列表仍是第一页
        list.scrollToPosition(0);
        // Idling lets the scroll to the top settle before scrolling down again to request the next
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        pullToRefresh(wrf);
        // Once the spinner stops, the late next page must not have been appended.
        assertTrue(until(() -> !wrf.isRefreshing(), 5000));
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back at the top, the first child's click must start the details screen with orderid
        // 10237.
        list.getChildAt(0).findViewById(R.id.item_history_con).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10237", open.getStringExtra("orderid"));
    }

    private static Callable<Boolean> rows(final RecyclerView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact count, so until keeps polling while a page is loading and also fails if
                // extra rows appear.
                return list.getAdapter().getItemCount() == n;
            }
        };
    }
}
