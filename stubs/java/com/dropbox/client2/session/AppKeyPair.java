/*
 * Plain stand-in for the Dropbox v1 Android SDK's AppKeyPair (a sign-in and storage service that
 * can't be had here): the app's key and secret.
 */
package com.dropbox.client2.session;

public class AppKeyPair {
    public final String key;
    public final String secret;

    public AppKeyPair(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
}
