package com.sd.xxlsj.core.splash;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.library.weiget.UpAppDlg;
import com.liulishuo.filedownloader.FileDownloader;
import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.core.user.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends JobTest {
    private Activity splash;

    /** FileDownloader keeps its service connection in static state, which outlives a test: a new process has none. */
    @Before
    public void noDownloaderServiceYet() {
        FileDownloader.getImpl().unBindService();
    }

    /** The server offers 1.1 (forced or not); the device has free storage (Robolectric's StatFs says 0 bytes unless told). */
    private void newVersion(int isUpdate) {
        synchronized (server) {
            JsonObject v = server.state().getAsJsonObject("version");
            v.addProperty("VersionNO", "1.1");
            v.addProperty("IsUpdate", isUpdate);
        }
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
    }

    /** The splash shows UpAppDlg. */
    private Dialog offered(int isUpdate) throws Exception {
        newVersion(isUpdate);
        splash = launcher();
        return until(() -> ShadowDialog.getLatestDialog() instanceof UpAppDlg ? ShadowDialog.getLatestDialog() : null, 10000);
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        Dialog dlg = offered(1);
        click(dlg, R.id.versiondlg_versioncon_cancle);
        assertTrue(dlg.isShowing() && shadowOf(splash).getNextStartedActivity() == null);

        click(dlg, R.id.versiondlg_versioncon_post);
        assertInstalled(splash, dlg);
        assertTrue(splash.isFinishing());
    }

    /** A download that fails (no free storage) is told and the update offered again. */
    @Test
    public void failedDownloadIsToldAndOfferedAgain() throws Exception {
        Dialog dlg = offered(1);
        ShadowStatFs.registerStats("/", 100000, 0, 0);
        click(dlg, R.id.versiondlg_versioncon_post);
        runStartedService();
        Dialog again = until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != dlg && latest instanceof UpAppDlg && latest.isShowing() ? latest : null;
        }, 20000);
        assertFalse(dlg.isShowing());
        assertNotNull(toast("下载失败"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.versiondlg_versioncon).getVisibility());
    }

    @Test
    public void optionalUpdateCanBeSkipped() throws Exception {
        Dialog dlg = offered(0);
        click(dlg, R.id.versiondlg_versioncon_cancle);
        assertTrue(follow(splash, 10000) instanceof UserLoginActivity);
    }

    /** Settings → 检查更新 → 更新: the same download through ModuleUtils.downFile. */
    @Test
    public void settingsCheckUpdateDownloadsAndInstalls() throws Exception {
        Activity settings = settings();
        Dialog offer = settingsOffer(settings, null);
        click(offer, R.id.versiondlg_versioncon_post);
        assertInstalled(settings, offer);
    }

    /** An optional update from Settings: 以后再说 closes the offer; 取消下载 stops the download, so nothing is installed. */
    @Test
    public void settingsOfferCanBeDeclinedOrCancelled() throws Exception {
        Activity settings = settings();
        Dialog offer = settingsOffer(settings, null);
        click(offer, R.id.versiondlg_versioncon_cancle);
        assertFalse(offer.isShowing());

        Dialog again = settingsOffer(settings, offer);
        click(again, R.id.versiondlg_versioncon_post);
        synchronized (server) {
            // the server holds the package back until 取消下载 is tapped mid-download
            runStartedService();
            assertTrue(until(() -> Thread.getAllStackTraces().keySet().stream().anyMatch(
                    t -> t.getName().equals("HTTP-Dispatcher") && t.getState() == Thread.State.BLOCKED), 10000));
            click(again, R.id.versiondlg_versiondown_cancle);
        }
        assertFalse(again.isShowing());
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }

    /** From Settings the failed download is told too and its progress closed. */
    @Test
    public void settingsFailedDownloadIsTold() throws Exception {
        Dialog offer = settingsOffer(settings(), null);
        ShadowStatFs.registerStats("/", 100000, 0, 0);
        click(offer, R.id.versiondlg_versioncon_post);
        runStartedService();
        assertNotNull(until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return offer.isShowing() ? null : offer;
        }, 20000));
        assertNotNull(toast("下载失败"));
    }

    private Activity settings() throws Exception {
        Activity home = login();
        newVersion(0);
        click(home, R.id.title_right);
        Activity more = follow(home, 3000);
        click(more, R.id.more_setting);
        return follow(more, 3000);
    }

    /** 检查更新 shows a new offer (not the one given). */
    private Dialog settingsOffer(Activity settings, Dialog before) throws Exception {
        click(settings, R.id.setting_upapk);
        return until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof UpAppDlg && latest != before && latest.isShowing() ? latest : null;
        }, 10000);
    }

    /** The apk comes down with progress shown, then the install intent for the downloaded file is started. */
    private static void assertInstalled(Activity from, Dialog dlg) throws Exception {
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.versiondlg_version_down).getVisibility());
        runStartedService();
        // FileDownloader hands its callbacks to the main thread in 10 ms batches: let the clock run
        Intent install = until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(from).getNextStartedActivity();
        }, 20000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getName().equals("temp.apk") && apk.length() > 0);
        int shown = ((ProgressBar) dlg.findViewById(R.id.versiondlg_versionprecss)).getProgress();
        assertTrue(shown > 0 && shown <= 100);
    }

    /**
     * FileDownloader (same process) reaches its service by startService only, which Robolectric records without
     * running: this starts the service the app asked for, as the system would.
     */
    private static void runStartedService() throws Exception {
        Intent started = until(() -> {
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return asked != null && asked.getComponent().getClassName().startsWith("com.liulishuo.filedownloader") ? asked : null;
        }, 10000);
        Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    private static void click(Dialog dlg, int id) {
        dlg.findViewById(id).performClick();
    }
}
