package net.teldaria.stxd.activity.software;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.teldaria.stxd.R;
import net.teldaria.stxd.TestSupport;

import webapi.WebApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class YouTubeFragmentActivityTest {
    private WebApiStandIn webApi;

    @Before
    public void setUp() throws Exception {
        webApi = TestSupport.startWebApi();
    }

    @After
    public void tearDown() {
        webApi.stop();
    }

    /**
     * Clicks the row at position, also passing it as the id, with a row view built fresh from the
     * adapter. It then pops the intent that click started from the shadow's queue, so each call
     * returns only its own intent.
     */
    private static Intent click(AsdActivity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoClickOpensThePlayerWithItsDescriptionAndLink() {
        // Declared outside the first block so that the player screen can be started with it after
        // the list screen has closed.
        Intent video;
        try (ActivityController<AsdActivity> controller = Robolectric.buildActivity(AsdActivity.class).setup()) {
            AsdActivity activity = controller.get();
            // The same readiness rule as the software screens: the adapter must be set and the
            // loading dialog gone.
            TestSupport.idleUntil(() -> SoftwareActivityTest.firstTab(activity).getListAdapter() != null
                    && TestSupport.noDialogShowing());
            ListView list = SoftwareActivityTest.firstTab(activity).getListView();
            video = click(activity, list, 0);
            assertEquals(YouTubeFragmentActivity.class.getName(), video.getComponent().getClassName());
            // The extra keys are plain strings containing spaces, and the list and player screens
            // must use the same ones.
            assertEquals("sKL8-HMXDyU", video.getStringExtra("key video id"));
            assertEquals("Làm quen giao diện và đơn vị bản vẽ.", video.getStringExtra("key video description"));
            assertEquals("http://forum.example/huong-dan-asd-bai-1-giao-dien-va-thiet-lap-ban-dau",
                    video.getStringExtra("key video url"));
            // The third video has an empty url: the fallback link goes instead.
            assertEquals("http://forum.sample.example", click(activity, list, 2).getStringExtra("key video url"));
        }
        // Started from the first row's intent, so it receives that row's id, description and link.
        try (ActivityController<YouTubeFragmentActivity> controller =
                     Robolectric.buildActivity(YouTubeFragmentActivity.class, video).setup()) {
            YouTubeFragmentActivity activity = controller.get();
            // Under this runner the fragment at youtube_fragment has a TextView as its view, and
            // it names the video id.
            TextView player = (TextView) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.youtube_fragment).getView();
            assertEquals("Video: sKL8-HMXDyU", player.getText().toString());
            assertEquals("Làm quen giao diện và đơn vị bản vẽ.", activity.tvDescription.getText().toString());
            activity.tvUrl.performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The browser intent must carry exactly the link from the extra, parsed as a Uri.
            assertEquals(Uri.parse(video.getStringExtra("key video url")), browser.getData());
        }
    }
}
