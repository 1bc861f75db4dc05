/*
 * Runs the app from a logged-in state, feeds one simulated GPS fix to the platform
 * LocationManager, then advances the main looper clock and counts and decodes the frames the test
 * server has received. It expects one 0200 frame for every 15 seconds of clock, the fix encoded in
 * that frame, and no further frames once the main service is destroyed.
 */
package com.sd.xxlsj.manger.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.Frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationUploadTest extends JobTest {

    @Test
    public void mobTerminalSendsItsFixEvery15Seconds() throws Exception {
        login();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.2255);
        fix.setLongitude(108.9705);
        // Location speed is in metres per second, so 12.5 / 3.6 comes back as 12.5 km/h and is
        // then sent as 125.
        fix.setSpeed(12.5f / 3.6f);
        fix.setBearing(90);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // 每 15 秒一次：时钟走 15 秒，多一条 0200
        for (int i = 1; i <= 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            final int sent = i;
            // Waiting for an exact count of i catches a missed upload as well as an extra one in
            // each 15-second step.
            assertTrue(until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return count("0200") == sent;
                }
            }, 10000));
        }
        // 报警、状态、纬度、经度 x600000，速度 12.5 km/h 为 125，方向 90 度记 45
        Frames.Reader r = frame("0200").reader();
        assertEquals("0000000000000000", r.hex(8));
        assertEquals(34.2255, r.coord(), 1e-5);
        assertEquals(108.9705, r.coord(), 1e-5);
        assertEquals(125, r.u16());
        assertEquals(45, r.u8());

        // 服务销毁后不再上传
        BaseApplication.getInstance().mainService.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The result is ignored; the wait only gives any late upload time to arrive before the
        // count is checked.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("0200") > 2;
            }
        }, 3000);
        assertEquals(2, count("0200"));
    }

    private int count(String msgId) {
        int n = 0;
        for (Frames.Frame f : server.frames()) {
            if (f.msgId.equals(msgId)) n++;
        }
        return n;
    }
}
