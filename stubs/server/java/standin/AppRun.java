// Plays the host's part (Android host, user granting permissions) for the start and the tests; see the class comment.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sd.xxlsj.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start and the tests: the stand-in server at the port of the app's url_base
 * (seed from -Dstandin.seed, else the shipped one), the permissions granted as a user tapping Allow, the
 * manifest's launcher activity started with the real BaseApplication, the main looper run, screenshots.
 */
public abstract class AppRun {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(URI.create(app.getString(R.string.url_base)).getPort(), System.getProperty("standin.seed"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Grants what the manifest asks for and starts the launcher activity; returns the screen the splash moves on to. */
    public static Activity launch() throws Exception {
        return follow(launcher(), 20000);
    }

    /** Grants what the manifest asks for and starts the launcher activity; gives the launcher activity itself. */
    public static Activity launcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(start);
    }

    /** Builds and shows the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until {@code from} starts another screen, then opens that one; else gives {@code from}. */
    public static Activity follow(final Activity from, long capMillis) throws Exception {
        Intent next = until(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(from).getNextStartedActivity();
            }
        }, capMillis);
        return next == null ? from : open(next);
    }

    /** Runs the main looper until {@code check} gives a value other than null or false, at most capMillis. */
    public static <T> T until(Callable<T> check, long capMillis) throws Exception {
        long end = System.currentTimeMillis() + capMillis;
        T value;
        while (((value = check.call()) == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
