/*
 * Plain stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served; the
 * real player needs the YouTube app on a device): initialising always succeeds, and the fragment
 * shows which video is cued as the text "Video: <id>" instead of playing it.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;
    private String cuedVideo;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void cueVideo(String videoId) {
            cuedVideo = videoId;
            showCuedVideo();
        }
    };

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // No playback state is kept, so a player is never restored.
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(getContext());
        screen.setGravity(Gravity.CENTER);
        showCuedVideo();
        return screen;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        screen = null;
    }

    private void showCuedVideo() {
        if (screen != null && cuedVideo != null) {
            screen.setText("Video: " + cuedVideo);
        }
    }
}
