/*
 * Drives driver registration through its three steps against the test server, then checks the
 * stored record and that login is refused while the account is under review. A second test stops
 * the server and checks that both requests end in a failure toast. photo() answers the camera or
 * gallery request the screen starts, passing a 64x48 blue bitmap either as a "data" extra or as a
 * file URI.
 */
package com.sd.xxlsj.core.user.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends JobTest {
    private static final String NEW_PHONE = "13700000003";

    @Test
    public void threeStepsRegisterADriverUnderReview() throws Exception {
        Activity login = launch();
        click(login, R.id.login_aty_tv_register);
        Activity reg = follow(login, 5000);

        // 第一步：手机号唯一、验证码与倒计时、校验
        type(reg, R.id.register_step1_phone, PHONE);
        click(reg, R.id.register_step1_getyzm);
        // PHONE is already registered, so the code request stops with a toast.
        assertNotNull(toast("手机号已注册"));
        type(reg, R.id.register_step1_phone, NEW_PHONE);
        click(reg, R.id.register_step1_getyzm);
        String code = until(() -> server.smsCode(NEW_PHONE), 10000);
        assertNotNull(code);
        Button getYzm = reg.findViewById(R.id.register_step1_getyzm);
        assertFalse(getYzm.isEnabled());
        assertTrue(getYzm.getText().toString().matches("\\d+秒"));
        // Running the main looper 60 s ahead ends the countdown, after which the button is enabled
        // again with its default label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getYzm.isEnabled() && "获取验证码".equals(getYzm.getText().toString()));
        // The typed code is sure to differ from the real one: if the server sent 000000, 111111 is
        // typed, otherwise 000000, so the check must fail.
        type(reg, R.id.register_step1_yzm, "000000".equals(code) ? "111111" : "000000");
        type(reg, R.id.register_step1_pwd, "abc123");
        ((CheckBox) reg.findViewById(R.id.register_step1_tyxy)).setChecked(true);
        click(reg, R.id.register_step1_next);
        assertNotNull(toast("验证码验证失败"));
        type(reg, R.id.register_step1_yzm, code);
        click(reg, R.id.register_step1_next);

        // 第二步：公司列表、头像与资料
        final Spinner companies = reg.findViewById(R.id.register_step2_companys);
        // The company spinner fills from the server with 3 entries. Index 2 is picked below, and
        // the server later records it as CompanyId 2.
        assertTrue(until(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 3, 10000));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.register_setp2).getVisibility());
        type(reg, R.id.register_step2_name, "王师傅");
        type(reg, R.id.register_step2_yybh, "YY2018001");
        type(reg, R.id.register_step2_carcode, "浙A54321");
        type(reg, R.id.register_step2_sfz, "330102199001011234");
        companies.setSelection(2);
        photo(reg, R.id.register_step2_icon_setting, 0);
        click(reg, R.id.register_step2_next);
        assertTrue(until(() -> reg.findViewById(R.id.register_setp3).getVisibility() == View.VISIBLE, 10000));

        // 第三步：身份证、驾驶证、从业资格证、上岗证，相机与相册各用两次
        String[] next = {"请上传本人驾驶证", "请上传本人从业资格证", "请上传本人运营上岗证"};
        // i % 2 alternates camera (0) and gallery (1) over the four photos. After each of the
        // first three commits, the description names the next document. The fourth commit ends the
        // registration.
        for (int i = 0; i < 4; i++) {
            photo(reg, R.id.register_step3_pz, i % 2);
            click(reg, R.id.register_step3_commit);
            if (i < 3) {
                final String desc = next[i];
                assertTrue(until(() -> desc.equals(text(reg, R.id.register_step3_pz_desc)), 10000));
            }
        }
        assertNotNull(toast("注册成功"));
        assertTrue(reg.isFinishing());

        JsonObject driver = server.driver(NEW_PHONE);
        assertEquals("0", driver.get("VerifyStatus").getAsString());
        assertEquals("2", driver.get("CompanyId").getAsString());
        // Five images: the avatar from step two and the four from step three.
        assertEquals(5, driver.getAsJsonObject("images").size());
        type(login, R.id.login_input_phone, NEW_PHONE);
        type(login, R.id.login_input_pwd, "abc123");
        click(login, R.id.login_aty_btn_login);
        // The new account has VerifyStatus 0, so its first login is refused as under review.
        assertNotNull(toast("账户信息审核中..."));
    }

    /** With the server unreachable, the phone check and the registration end in a message, not in a loading dialog that stays. */
    @Test
    public void failedRequestsEndTheLoading() throws Exception {
        Activity login = launch();
        click(login, R.id.login_aty_tv_register);
        Activity reg = follow(login, 5000);
        // With the server stopped, the phone check and the register call below both get failed
        // requests.
        server.stop();
        type(reg, R.id.register_step1_phone, NEW_PHONE);
        click(reg, R.id.register_step1_getyzm);
        assertNotNull(toast("验证手机号失败"));
        // The loading dialog shown for the phone check must be closed once the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The interactor is called directly with the same details and five file names. With the
        // server stopped, it must report failure by toast.
        new RegisterInterctorImpl().register(NEW_PHONE, "abc123", "2", "王师傅", "YY2018001", "浙A54321", "330102199001011234",
                "icon.png", "cyzgz.png", "sfz.png", "jsz.png", "yyz.png");
        assertNotNull(toast("注册失败"));
    }

    /** Picks 相机 (0) or 相册 (1) in the screen's chooser and answers the started activity with a picture. */
    private void photo(Activity reg, int button, int item) throws Exception {
        click(reg, button);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem picks the chooser entry by index, which decides the action checked below.
        shadowOf(chooser).clickOnItem(item);
        // The started for-result request is taken so its own intent can be answered through
        // receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(reg).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Intent data = new Intent();
        if (item == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // A camera answer carries the bitmap in the "data" extra.
            data.putExtra("data", picture);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            // 相册列的是用户自己的图片
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.intent.getData());
            // A gallery answer carries a URI instead. The bitmap is written as PNG to a temp file,
            // and that file's URI is returned.
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            data.setData(Uri.fromFile(file));
        }
        // receiveResult delivers RESULT_OK with the built data for the original request intent.
        shadowOf(reg).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }
}
