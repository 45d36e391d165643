/*
 * Plays one tutorial video from the intent's id, with its description and clickable url in a
 * sliding panel. onCreate reads the three extras, fills the panel, then starts the player fragment
 * declared in the layout. The player reports back through onInitializationSuccess, which cues the
 * stored id, or through onInitializationFailure, which tells the user. openUrl hands the url to
 * whichever app views it.
 */
package net.teldaria.stxd.activity.software;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import net.teldaria.stxd.R;
import net.teldaria.stxd.googleapi.DeveloperKey;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.NestedScrollableViewHelper;

/**
 * One tutorial video: the player cues the video of the extras SoftFragment puts; its description
 * and link sit in a sliding-up panel.
 */
public class YouTubeFragmentActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @Bind(R.id.video_description)
    TextView tvDescription;
    @Bind(R.id.video_url)
    TextView tvUrl;

    private String videoId;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_fragment);
        ButterKnife.bind(this);
        // Set before the player is initialized, because onInitializationSuccess cues this id.
        videoId = getIntent().getStringExtra("key video id");
        url = getIntent().getStringExtra("key video url");
        tvDescription.setText(getIntent().getStringExtra("key video description"));
        tvUrl.setText(url);
        slidingLayout.setScrollableViewHelper(new NestedScrollableViewHelper());
        // The fragment comes from the layout, so it exists once setContentView has run.
        YouTubePlayerSupportFragment playerFragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        playerFragment.initialize(DeveloperKey.DEVELOPER_KEY, this);
    }

    @OnClick(R.id.video_url)
    void openUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player has restored its own state, cueing again would reset it; cueVideo loads
        // the video without playing it.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The video stays unloaded; only a message is shown.
        Announce.show(this, "Không mở được video");
    }
}
