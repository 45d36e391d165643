package net.teldaria.stxd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import webapi.WebApiStandIn;

/**
 * What the screen tests share: the web API stand-in on the proxy port that pom.xml gives the app,
 * and waiting for answers that arrive from other threads.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static WebApiStandIn startWebApi() throws IOException {
        return WebApiStandIn.start(Integer.getInteger("http.proxyPort"), Paths.get("stubs/webapi"));
    }

    /**
     * True when every "Đang tải..." dialog has closed, so each request has had its answer and none
     * reaches a screen after it is closed.
     */
    public static boolean noDialogShowing() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
