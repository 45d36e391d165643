/*
 * Shows the given text in a short toast, attached to the given context.
 */
package net.teldaria.stxd.support;

import android.content.Context;
import android.widget.Toast;

public class Announce {
    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
}
