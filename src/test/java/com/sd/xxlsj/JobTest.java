package com.sd.xxlsj;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.library.utils.DatabaseManager;
import com.sd.xxlsj.manger.AppManger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.AppRun;
import standin.server.Frames;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test starts the app from its launcher against a fresh stand-in server.
 * The app's singletons outlive one test in Robolectric's sandbox, so they start afresh here, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest extends AppRun {
    public static final String PHONE = "13812345678";
    public static final String PWD = "123456";

    @Before
    public void freshProcess() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DatabaseManager.class, "instance", null);
        setStatic(AppManger.class, "instance", null);
        AppManger.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** From the start: the login screen, the seed driver's phone and password typed in, login tapped; gives home. */
    public static Activity login() throws Exception {
        Activity login = launch();
        type(login, R.id.login_input_phone, PHONE);
        type(login, R.id.login_input_pwd, PWD);
        login.findViewById(R.id.login_aty_btn_login).performClick();
        Activity home = follow(login, 10000);
        assertNotNull(AppManger.getInstance().driver);
        return home;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A GPS fix at (lat, lng) as the device gives it; waits until the app holds it as currentLocation. */
    public static void locate(final double lat, double lng) throws Exception {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // 定位间隔按这个时刻算：后一个点要等时钟走过 3 秒才送到
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertNotNull(until(new Callable<Object>() {
            @Override
            public Object call() {
                com.baidu.location.BDLocation at = AppManger.getInstance().currentLocation;
                return at != null && at.getLatitude() == lat ? at : null;
            }
        }, 5000));
    }

    /**
     * A pull-to-refresh: the spinner shows and the screen's OnRefreshListener runs, as at the end of the
     * swipe (a dispatched swipe sets the spinner here, but its end animation, which calls the listener, never runs).
     */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout layout) throws Exception {
        Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Taps a view and runs the main looper once. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast's text contains {@code part}. */
    public static String toast(final String part) throws Exception {
        return until(new Callable<String>() {
            @Override
            public String call() {
                String shown = ShadowToast.getTextOfLatestToast();
                return shown != null && shown.contains(part) ? shown : null;
            }
        }, 10000);
    }

    /** Waits until the server has received a frame with this MsgID from the app; gives the newest. */
    public Frames.Frame frame(final String msgId) throws Exception {
        return until(new Callable<Frames.Frame>() {
            @Override
            public Frames.Frame call() {
                Frames.Frame found = null;
                for (Frames.Frame f : server.frames()) {
                    if (f.msgId.equals(msgId)) found = f;
                }
                return found;
            }
        }, 10000);
    }
}
