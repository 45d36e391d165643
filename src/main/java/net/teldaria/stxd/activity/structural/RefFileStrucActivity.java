package net.teldaria.stxd.activity.structural;

import android.support.v7.app.AppCompatActivity;

public class RefFileStrucActivity extends AppCompatActivity {
}
