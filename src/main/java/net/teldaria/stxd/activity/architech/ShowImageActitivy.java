/*
 * Builds its view in code rather than from a layout: a single ImageView is the whole content, and
 * Picasso loads into it asynchronously. If that load fails, onError posts a notice to the user.
 */
package net.teldaria.stxd.activity.architech;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.teldaria.stxd.support.Announce;

/**
 * Shows the image whose link comes in the extra "urlimage".
 */
public class ShowImageActitivy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.with(this).load(getIntent().getStringExtra("urlimage")).into(imageView, new Callback() {
            // Nothing more to do on success, because Picasso has already put the image into the
            // view.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                Announce.show(ShowImageActitivy.this, "Không tải được hình ảnh");
            }
        });
    }
}
