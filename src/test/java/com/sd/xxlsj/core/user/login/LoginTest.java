/*
 * Covers login. A successful login lands at home and stores the last phone, the remembered work
 * number 1001 and a cache entry keyed by it. The refusals cover an empty phone, an empty password,
 * a wrong password, and an account under review, which leaves AppManger with no driver.
 */
package com.sd.xxlsj.core.user.login;

import android.app.Activity;

import com.library.utils.SpUtils;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.main.AppHomeActivity;
import com.sd.xxlsj.manger.AppManger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends JobTest {
    @Test
    public void loginGoesHomeAndRemembersDriver() throws Exception {
        Activity home = login();
        assertTrue(home instanceof AppHomeActivity);
        assertEquals(PHONE, SpUtils.getParam(home, "last_login_phone", ""));
        assertEquals("1001", SpUtils.getParam(home, "rember_driver", ""));
        // The cache entry for 1001 is polled for up to 10000 ms rather than read once like the
        // preferences.
        assertNotNull(until(() -> AppManger.getInstance().getAcacheByKey("1001"), 10000));
    }

    @Test
    public void refusals() throws Exception {
        Activity login = launch();
        type(login, R.id.login_input_phone, "");
        click(login, R.id.login_aty_btn_login);
        assertNotNull(toast("手机号不能为空"));

        type(login, R.id.login_input_phone, PHONE);
        type(login, R.id.login_input_pwd, "");
        click(login, R.id.login_aty_btn_login);
        assertNotNull(toast("密码不能为空"));

        type(login, R.id.login_input_pwd, "654321");
        click(login, R.id.login_aty_btn_login);
        assertNotNull(toast("登录失败，请检查账号或者密码是否正确"));

        // 13900000002 is an account still under review: the correct PWD gets a review toast and no
        // driver object.
        type(login, R.id.login_input_phone, "13900000002");
        type(login, R.id.login_input_pwd, PWD);
        click(login, R.id.login_aty_btn_login);
        assertNotNull(toast("账户信息审核中..."));
        assertEquals(null, AppManger.getInstance().driver);
    }
}
