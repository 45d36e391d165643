/*
 * Stand-in for MaterialDesignLibrary's ButtonRectangle (com.gc.materialdesign), which no registry
 * serves: a plain filled button with its text.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {
    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1E88E5);
        setTextColor(0xFFFFFFFF);
    }
}
