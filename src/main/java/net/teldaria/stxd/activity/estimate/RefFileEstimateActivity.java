package net.teldaria.stxd.activity.estimate;

import android.support.v7.app.AppCompatActivity;

public class RefFileEstimateActivity extends AppCompatActivity {
}
