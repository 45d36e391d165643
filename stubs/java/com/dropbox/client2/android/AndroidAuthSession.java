/*
 * Plain stand-in for the Dropbox v1 Android SDK's AndroidAuthSession (a sign-in service that can't
 * be had here): starting the sign-in succeeds at once; finishAuthentication() links the session to
 * the starting app, whose files folder then holds the uploads (see DropboxAPI).
 */
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.session.AppKeyPair;

public class AndroidAuthSession {
    private final AppKeyPair appKeyPair;
    private Context signedIn;
    private Context linked;

    public AndroidAuthSession(AppKeyPair appKeyPair) {
        this.appKeyPair = appKeyPair;
    }

    public void startOAuth2Authentication(Context context) {
        if (appKeyPair.key == null || appKeyPair.key.isEmpty()) {
            throw new IllegalArgumentException("no app key");
        }
        signedIn = context.getApplicationContext();
    }

    public boolean authenticationSuccessful() {
        return signedIn != null;
    }

    public void finishAuthentication() {
        if (signedIn == null) {
            throw new IllegalStateException("authentication not completed");
        }
        linked = signedIn;
        signedIn = null;
    }

    public boolean isLinked() {
        return linked != null;
    }

    /** For the stand-in's DropboxAPI: the linked app's context, null before linking. */
    public Context linkedContext() {
        return linked;
    }
}
