package net.teldaria.stxd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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

    /** The stand-in on a new root whose named lists all hold this JSON array. */
    public static WebApiStandIn startWebApi(String json, String... lists) throws IOException {
        Path root = Files.createTempDirectory("webapi");
        Files.createDirectories(root.resolve("data"));
        for (String list : lists) {
            Files.write(root.resolve("data/" + list + ".json"), json.getBytes(StandardCharsets.UTF_8));
        }
        return WebApiStandIn.start(Integer.getInteger("http.proxyPort"), root);
    }

    /**
     * True when every "Đang tải..." dialog has closed, so each request has had its answer and none
     * reaches a screen after it is closed.
     */
    public static boolean noDialogShowing() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** The row at this position, scrolled into view and laid out. */
    public static View rowInView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every row's title, top to bottom, each row scrolled into view to read it. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) rowInView(list, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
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
