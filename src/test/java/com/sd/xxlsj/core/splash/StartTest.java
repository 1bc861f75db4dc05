/*
 * Checks where app start lands. With no remembered driver the launcher ends at the login screen.
 * After a login, MainService runs with foreground notification 110 and the push client id reaches
 * the server. A fresh start then skips login and restores driver 1001.
 */
package com.sd.xxlsj.core.splash;

import android.app.Activity;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.core.main.AppHomeActivity;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.service.MainService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends JobTest {
    @Test
    public void launcherReachesLoginWithoutRememberedDriver() throws Exception {
        Activity reached = launch();
        assertTrue(reached instanceof UserLoginActivity);
    }

    /** The service runs in the foreground, the client id is bound once a token exists, and the next start skips login. */
    @Test
    public void rememberedDriverStartsAtHome() throws Exception {
        login();
        MainService service = BaseApplication.getInstance().mainService;
        assertNotNull(service);
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        final String cid = AppManger.getInstance().gtCID;
        assertNotNull(cid);
        // The client id AppManger holds must equal the one the server records for PHONE. until()
        // is given 10000 ms for that record to appear, so it is waited for rather than read at
        // once.
        assertEquals(cid, until(() -> server.clientId(PHONE), 10000));

        // After freshProcess(), the launch must go straight to AppHomeActivity, and AppManger must
        // again hold work number 1001, the one the earlier login remembered.
        freshProcess();
        assertTrue(launch() instanceof AppHomeActivity);
        assertEquals("1001", AppManger.getInstance().driver.getWorkNo());
    }
}
