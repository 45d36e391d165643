package net.teldaria.stxd.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial of a screen: asked for when the screen is made, shown on request once loaded.
 */
public class AdsManager {
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final InterstitialAd interstitialAd;

    public AdsManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean adsIsLoaded() {
        return interstitialAd.isLoaded();
    }

    public void showAds() {
        interstitialAd.show();
    }
}
