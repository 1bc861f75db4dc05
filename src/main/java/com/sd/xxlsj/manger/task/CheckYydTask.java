/*
 * Scans a list of unfinished orders for the first one whose booking time falls within the next
 * thirty minutes. For that order it posts a CommonEvent carrying the order on the default
 * EventBus. The list is supplied at construction and read once per run. Booking times are parsed
 * with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
 */
package com.sd.xxlsj.manger.task;

import android.content.Context;

import com.library.utils.LogUtil;
import com.sd.xxlsj.bean.api.ApiYYD;
import com.sd.xxlsj.bean.event.CommonEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CheckYydTask implements Runnable {

    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long TIME_YYD_CHECK = 30 * 60 * 1000L;//半小时
    private Context context;
    private List<ApiYYD> orderListNotFinishYYD;

    public CheckYydTask(Context context, List<ApiYYD> orderListNotFinishYYD) {
        this.context = context;
        this.orderListNotFinishYYD = orderListNotFinishYYD;
    }

    /**
     * 检测是否有半小时内即将开始的预约单
     */
    @Override
    public void run() {
        if (null != orderListNotFinishYYD && orderListNotFinishYYD.size() > 0) {
            long current = System.currentTimeMillis();
            // A fresh formatter is built on each run because SimpleDateFormat holds mutable
            // parsing state and must not be shared across threads.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long bookingTime = 0L;
            for (ApiYYD order : orderListNotFinishYYD) {
                try {
                    bookingTime = format.parse(order.getBookingTime()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long sydTime = bookingTime - current;
                // Only future orders less than half an hour away match. With now at 10:00:00, a
                // booking at 10:20:00 gives 1,200,000 ms and matches. A booking at 09:59:00 gives
                // a negative gap and is skipped.
                if (sydTime < TIME_YYD_CHECK && sydTime > 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("order", order);
                    // Event code 1 is posted with the order stored in the params map under the key
                    // "order".
                    EventBus.getDefault().post(new CommonEvent(1, params));
                    LogUtil.log("oyk", "预约单ID：" + order.getID() + "当前时间：" + TIME_YYD_CHECK);
                    // Returning here means a run posts at most one event, for the first match in
                    // list order.
                    return;
                }
            }
        }
    }
}
