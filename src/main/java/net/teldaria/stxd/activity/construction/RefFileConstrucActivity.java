package net.teldaria.stxd.activity.construction;

import android.support.v7.app.AppCompatActivity;

public class RefFileConstrucActivity extends AppCompatActivity {
}
