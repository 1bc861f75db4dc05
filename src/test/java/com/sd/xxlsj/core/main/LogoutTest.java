/*
 * Logs out from the home screen through its confirm dialog while a token request is still pending.
 * It checks that the login screen opens with the driver and token cleared and the phone prefilled,
 * and that a fresh process starts at login again.
 */
package com.sd.xxlsj.core.main;

import android.app.Activity;
import android.app.Dialog;

import com.library.utils.SpUtils;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.manger.AppManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends JobTest {
    @Test
    public void homeLogoutBackToLoginAndNextStartAsksAgain() throws Exception {
        Activity home = login();
        click(home, R.id.driver_exit);
        Dialog ask = ShadowDialog.getLatestDialog();
        // 取 token 的请求未返回时退出：其应答不再设回 token
        AppManger.getInstance().getToken(true);
        ask.findViewById(R.id.dlg_alert_ok).performClick();
        Activity login = follow(home, 3000);
        // Gives the pending token reply up to 3 s to set the token. The following assertNull
        // requires that the reply arriving after logout leaves token null.
        until(() -> AppManger.getInstance().token != null, 3000);
        assertNull(AppManger.getInstance().token);
        assertTrue(login instanceof UserLoginActivity);
        assertTrue(home.isFinishing());
        assertNull(AppManger.getInstance().driver);
        // The preference must be stored as an empty string; if it were missing, the default "x"
        // would come back.
        assertEquals("", SpUtils.getParam(login, "rember_driver", "x"));
        assertEquals(PHONE, text(login, R.id.login_input_phone));

        // After freshProcess(), launch() must open the login screen, so nothing left on disk lets
        // the app skip login.
        freshProcess();
        assertTrue(launch() instanceof UserLoginActivity);
    }
}
