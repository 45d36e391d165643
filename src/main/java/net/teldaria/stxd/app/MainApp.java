/*
 * Application subclass that, once per process and before any activity starts, initializes the
 * Facebook SDK and then ActiveAndroid.
 */
package net.teldaria.stxd.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.facebook.FacebookSdk;

public class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        ActiveAndroid.initialize(this);
    }
}
