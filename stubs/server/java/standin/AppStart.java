// The start of the app under Robolectric, its host here (README); see the class comment.
package standin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stand-in server, the permissions, the launcher activity with the real
 * BaseApplication, the main looper until the splash has moved on; prints the screen reached and writes
 * target/start.png. Its name keeps surefire's default run off it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppRun {
    @Test
    public void start() throws Exception {
        Activity reached = launch();
        System.out.println("Screen reached: " + reached.getClass().getName() + ", screenshot: " + screenshot(reached, "start.png"));
    }
}
