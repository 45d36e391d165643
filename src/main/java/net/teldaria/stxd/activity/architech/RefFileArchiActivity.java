package net.teldaria.stxd.activity.architech;

import android.support.v7.app.AppCompatActivity;

public class RefFileArchiActivity extends AppCompatActivity {
}
