package net.teldaria.stxd.googleapi;

/**
 * Static holder only. Java inlines static final String constants, so callers must be rebuilt when
 * this value changes.
 */
public class DeveloperKey {

    /** Client id of the app registered in the Google Developers Console. */
    public static final String DEVELOPER_KEY = "YOUR_CLIENT_ID.apps.googleusercontent.com";

}
