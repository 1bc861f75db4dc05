package com.sd.xxlsj.core.splash;

import android.app.Activity;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.core.user.login.UserLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {
    @Test
    public void launcherReachesLoginWithoutRememberedDriver() throws Exception {
        Activity reached = launch();
        assertTrue(reached instanceof UserLoginActivity);
    }
}
