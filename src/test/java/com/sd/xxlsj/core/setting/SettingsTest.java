/*
 * Exercises the settings screen and its sub-screens against the test server's driver record. Each
 * test logs in, reaches settings through the more menu and waits until the duty records have
 * loaded. Changes made on a screen are checked by polling the seed driver's duty array on the
 * server, where the types used are 0 for 离车接单, 1 for 返程, 2 for 换班 and 3 for 接单范围. The last test
 * covers the remaining rows: version text, about and web pages, the hotline dialog, terms pages
 * and logout.
 */
package com.sd.xxlsj.core.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.other.AppHtmlShowActivity;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends JobTest {

    /** Seed records: 离车接单 on, 换班 and 接单范围 off, no 返程 record. */
    @Test
    public void dutySwitchesShowRecordsSendStateOrOpenTheirScreen() throws Exception {
        Activity home = login();
        locate(34.2255, 108.9705);
        final Activity settings = settings(home);
        assertFalse(checked(settings, R.id.setting_hb_switch) || checked(settings, R.id.setting_rs_switch)
                || checked(settings, R.id.setting_fc_switch));
        // Rows hidden from the user can still be clicked in code, which later steps rely on.
        for (int row : new int[]{R.id.setting_fc, R.id.setting_hb, R.id.setting_receive_scope, R.id.setting_mzsm}) {
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }

        click(settings, R.id.setting_lcjd_switch);
        // Turning 离车接单 off is sent to the server as IsOn 0 on its type-0 record.
        assertTrue(until(() -> duty(0).get("IsOn").getAsInt() == 0, 10000));

        // 返程 has no record: its switch (in a hidden row) opens its screen, which saves the geocoded place
        settings.findViewById(R.id.setting_fc_switch).performClick();
        Activity fc = follow(settings, 3000);
        assertTrue(fc instanceof SettingFcActivity);
        type(fc, R.id.fc_ddmc, "大雁塔");
        ((SeekBar) fc.findViewById(R.id.fc_fw)).setProgress(5);
        click(fc, R.id.fc_save);
        // The save creates the 返程 record; the place name is stored with coordinates 34.22551 and
        // 108.97057 after ^, and the bar's 5 is stored as SearchRadius.
        assertTrue(until(() -> duty(1) != null, 10000));
        assertEquals("大雁塔^34.22551^108.97057", duty(1).get("DestinationAddr").getAsString());
        assertEquals(5, duty(1).get("SearchRadius").getAsInt());
        assertTrue(until(fc::isFinishing, 3000));
    }

    @Test
    public void subSettingsSaveThroughSetDriverRarelyDuty() throws Exception {
        Activity home = login();
        locate(34.2255, 108.9705);
        Activity settings = settings(home);

        click(settings, R.id.setting_lcjd);
        Activity lcjd = follow(settings, 3000);
        // The phone field starts out with the logged-in driver's phone number.
        assertEquals(PHONE, text(lcjd, R.id.lcjd_phone));
        type(lcjd, R.id.lcjd_phone, "13900009999");
        click(lcjd, R.id.lcjd_save);
        assertTrue(until(() -> "13900009999".equals(duty(0).get("MobilePhone").getAsString()), 10000));
        assertTrue(until(lcjd::isFinishing, 3000));

        // the rows of 接单范围 and 换班 are hidden; their handlers open the screens with the records
        settings.findViewById(R.id.setting_receive_scope).performClick();
        Activity rs = follow(settings, 3000);
        SeekBar radius = (SeekBar) rs.findViewById(R.id.rs_fw);
        // The bar starts at 3, the radius stored in the type-3 record.
        assertEquals(3, radius.getProgress());
        radius.setProgress(8);
        click(rs, R.id.rs_save);
        assertTrue(until(() -> duty(3).get("SearchRadius").getAsInt() == 8, 10000));

        settings.findViewById(R.id.setting_hb).performClick();
        Activity hb = follow(settings, 3000);
        // The three fields are joined with | so one assertion covers the place, ChangeWorkTime and
        // ForwardTime of the record.
        assertEquals("小寨|17:00:00|30", text(hb, R.id.hb_hbdd) + "|" + text(hb, R.id.hb_hbsj) + "|" + text(hb, R.id.hb_tqsj));
        type(hb, R.id.hb_hbdd, "西安北站");
        type(hb, R.id.hb_tqsj, "15");
        click(hb, R.id.hb_hbsj);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 9:05 on the dialog shows as 9:05:00, with no zero padding on the hour.
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("9:05:00", text(hb, R.id.hb_hbsj));
        click(hb, R.id.hb_save);
        // Polls until the new place name reaches the type-2 record; the stored address carries its
        // coordinates after ^.
        assertTrue(until(() -> duty(2).get("DestinationAddr").getAsString().startsWith("西安北站"), 10000));
        JsonObject saved = duty(2);
        assertEquals("西安北站^34.38372^108.94562|9:05:00|15", saved.get("DestinationAddr").getAsString() + "|"
                + saved.get("ChangeWorkTime").getAsString() + "|" + saved.get("ForwardTime").getAsString());
    }

    @Test
    public void versionAboutPagesHotlineTermsAndLogout() throws Exception {
        Activity settings = settings(login());
        // The settings row shows the version with a leading V; the about screens show it without.
        assertEquals("V1.0", text(settings, R.id.setting_upapk_version));

        click(settings, R.id.setting_about);
        assertEquals("1.0", text(follow(settings, 3000), R.id.version));
        IntentUtils.goAboutPage(settings); // the other about screen, which no row opens
        assertEquals("1.0", text(follow(settings, 3000), R.id.app_about_version));

        // Every web page shares this base; the page name, plus an adviceid for 建议, is appended to
        // it.
        String html = "http://localhost:18090/html/?__ct=xxlsj_driver&fn=";
        click(settings, R.id.setting_help);
        assertPage(follow(settings, 3000), "帮助", html + "guide.html");
        click(settings, R.id.setting_advice);
        assertPage(follow(settings, 3000), "建议", html + "advice.html&adviceid=1001");

        click(settings, R.id.setting_hjkf);
        Dialog call = ShadowDialog.getLatestDialog();
        // The hotline dialog asks before dialling; confirming starts an ACTION_DIAL intent for the
        // same number.
        assertEquals("呼叫4000000000 ?", ((TextView) call.findViewById(R.id.dlg_alert_content)).getText().toString());
        call.findViewById(R.id.dlg_alert_ok).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());

        settings.findViewById(R.id.setting_mzsm).performClick(); // hidden row: 免责声明
        Activity terms = follow(settings, 3000);
        assertEquals("用户条例", text(terms, R.id.title_title));
        String[][] pages = {{"用户条例", "terms.html"}, {"附件一", "attach_one.html"}, {"附件二", "attach_two.html"}};
        int[] rows = {R.id.terms_yhtl, R.id.terms_fj1, R.id.terms_fj2};
        for (int i = 0; i < rows.length; i++) {
            click(terms, rows[i]);
            assertPage(follow(terms, 3000), pages[i][0], html + pages[i][1]);
        }

        click(settings, R.id.setting_exit);
        assertTrue(follow(settings, 3000) instanceof UserLoginActivity);
        // Logout finishes settings, opens the login screen and clears the driver held by
        // AppManger.
        assertTrue(settings.isFinishing());
        assertNull(AppManger.getInstance().driver);
    }

    /** More menu → settings, once the duty records have come (离车接单's switch on). */
    private static Activity settings(Activity home) throws Exception {
        click(home, R.id.title_right);
        Activity more = follow(home, 3000);
        click(more, R.id.more_setting);
        Activity settings = follow(more, 3000);
        assertTrue(settings instanceof SettingActivity);
        // The 离车接单 switch turning on is taken as the sign that the duty records have loaded, since
        // its seed record is on.
        assertTrue(until(() -> checked(settings, R.id.setting_lcjd_switch), 10000));
        return settings;
    }

    private static boolean checked(Activity activity, int id) {
        return ((ToggleButton) activity.findViewById(id)).isChecked();
    }

    private static void assertPage(Activity page, String title, String url) {
        assertTrue(page instanceof AppHtmlShowActivity);
        assertEquals(title, text(page, R.id.title_title));
        // The URL is read from Robolectric's WebView shadow as the last one loaded.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.html_webview)).getLastLoadedUrl());
    }

    /** The seed driver's part-time duty record of this type, or null. */
    private JsonObject duty(int type) {
        // Reads under the server's lock and returns a deep copy, so later server updates cannot
        // change the object a test is asserting on.
        synchronized (server) {
            for (JsonElement e : server.driver(PHONE).getAsJsonArray("duty")) {
                if (e.getAsJsonObject().get("DutyType").getAsInt() == type) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        // Null when the driver has no record of this type, as for 返程 before its first save.
        return null;
    }
}
