package net.teldaria.stxd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import webapi.WebApiStandIn;

/**
 * Starts the app as a launcher would, on Robolectric as the host, with the web API stand-in
 * (stubs/webapi) behind the http proxy setting: the MAIN/LAUNCHER activity named in
 * AndroidManifest.xml, then prints what is on screen and writes target/screenshots/launch.png.
 * Not matched by surefire's default includes; run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        WebApiStandIn webApi = TestSupport.startWebApi();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity is declared with the MAIN action
        // and LAUNCHER category.
        assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", launch);
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and making the window visible, so the views are laid
        // out before the screenshot.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup()) {
            // Runs tasks posted during startup so the screen settles before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            View decor = activity.getWindow().getDecorView();
            File png = Screenshots.write(decor, "launch.png");
            StringBuilder texts = new StringBuilder();
            collectTexts(decor, texts);
            System.out.println("launched " + activityClass.getName() + " (" + activity.getTitle() + ")");
            System.out.println("on screen: " + texts);
            System.out.println("screenshot: " + png);
        } finally {
            webApi.stop();
        }
    }

    /**
     * Depth-first, so texts appear in view-tree order; a view that is not VISIBLE hides its whole
     * subtree. Newlines become spaces to keep the output on one line, joined by " | ".
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
