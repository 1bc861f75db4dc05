/*
 * Runs the forgotten-password flow from the login screen. An unregistered number is refused. A
 * registered one gets an SMS code from the test server, which moves the screen from step one to
 * step two. The new password is saved, and the same login activity then accepts it.
 */
package com.sd.xxlsj.core.user.forgetpwd;

import android.app.Activity;
import android.view.View;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.main.AppHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ForgetPwdTest extends JobTest {
    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        Activity login = launch();
        click(login, R.id.login_aty_tv_forgetpwd);
        Activity forget = follow(login, 5000);

        type(forget, R.id.forgetpwd_phone, "13700000009");
        click(forget, R.id.forgetpwd_getyzm);
        // 13700000009 is no driver on the server, so the code request ends in a "not registered"
        // toast instead of an SMS.
        assertNotNull(toast("手机号还未注册"));
        type(forget, R.id.forgetpwd_phone, PHONE);
        click(forget, R.id.forgetpwd_getyzm);
        String code = until(() -> server.smsCode(PHONE), 10000);
        assertNotNull(code);
        // Once a code is sent the button is disabled, so a second tap cannot request another.
        assertTrue(!forget.findViewById(R.id.forgetpwd_getyzm).isEnabled());
        type(forget, R.id.forgetpwd_yzm, code);
        click(forget, R.id.forgetpwd_next);
        assertTrue(until(() -> forget.findViewById(R.id.forgetpwd_step2).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, forget.findViewById(R.id.forgetpwd_step1).getVisibility());

        type(forget, R.id.forgetpwd_newpwd, "888888");
        type(forget, R.id.forgetpwd_newpwd2, "888888");
        click(forget, R.id.forgetpwd_qrxg);
        assertNotNull(toast("密码重置成功"));
        assertTrue(forget.isFinishing());

        // The forget screen finishes back onto the login activity it came from, which is reused
        // here with the new password.
        type(login, R.id.login_input_phone, PHONE);
        type(login, R.id.login_input_pwd, "888888");
        click(login, R.id.login_aty_btn_login);
        assertTrue(follow(login, 10000) instanceof AppHomeActivity);
    }
}
