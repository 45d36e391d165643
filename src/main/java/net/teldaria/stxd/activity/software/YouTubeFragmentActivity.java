package net.teldaria.stxd.activity.software;

import android.support.v7.app.AppCompatActivity;

public class YouTubeFragmentActivity extends AppCompatActivity {
}
