/*
 * Plain stand-in for Google Mobile Ads' AdRequest: the ad service needs Google Play services and
 * can't be had here.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
