/*
 * Drives the demo screen's button twice: first it checks the view intent built for the map app's
 * route scheme, then, with activity resolution turned on so that intent has nowhere to go, it
 * checks for the toast instead.
 */
package com.sd.xxlsj.core.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class DemoTest extends JobTest {

    /** The button hands a driving route to the Baidu Maps app; without that app it says so. */
    @Test
    public void routePlanButtonOpensMapAppOrToastsWithoutIt() throws Exception {
        Activity demo = open(new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class));
        click(demo, R.id.demo_click);
        Intent route = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        Uri uri = route.getData();
        // The URI is rebuilt from scheme, host, path and four named query values, so the order of
        // parameters in the real string does not matter.
        assertEquals("baidumap://map/direction 34.264642646862,108.95108518068 name:大雁塔 driving 西安",
                uri.getScheme() + "://" + uri.getHost() + uri.getPath() + " " + uri.getQueryParameter("origin") + " "
                        + uri.getQueryParameter("destination") + " " + uri.getQueryParameter("mode") + " " + uri.getQueryParameter("region"));

        // From here starting an intent that no declared activity resolves makes startActivity
        // throw, which is the case the screen reports.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(demo, R.id.demo_click);
        assertNotNull(toast("您尚未安装百度地图app或app版本过低"));
    }
}
