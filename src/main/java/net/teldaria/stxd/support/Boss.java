/*
 * Static helpers for input screens: checking fields for blanks, hiding the soft keyboard and
 * showing a picture in a dialog.
 */
package net.teldaria.stxd.support;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Screen helpers shared by the calculation screens.
 */
public class Boss {

    /**
     * True when any of the fields is empty.
     */
    public static boolean isEmptyEditText(Context context, EditText[] editTexts) {
        for (EditText editText : editTexts) {
            // Trimmed first, so a field of spaces counts as empty; an empty array returns false.
            if (editText.getText().toString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the drawable in a dialog titled with the given text.
     */
    public static void openImage(Activity activity, int drawable, String title) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(drawable);
        // Keeps the picture's aspect ratio when the dialog scales it.
        imageView.setAdjustViewBounds(true);
        // A null listener still closes the dialog, since dialog buttons dismiss it by default.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(imageView)
                .setPositiveButton("Đóng", null)
                .show();
    }
}
