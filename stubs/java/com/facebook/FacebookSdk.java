/*
 * Plain stand-in for the Facebook SDK, a sign-in service that can't be had here: initialising it
 * does nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
