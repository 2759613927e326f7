// Stand-in for an AdColony interstitial: show() logs the zone and reports the ad as opened.
// Not the real SDK.
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * Always returns true, where the real SDK returns false for an expired or already shown ad.
     */
    public boolean show() {
        Log.i("AdColony", "show interstitial " + zoneId);
        listener.onOpened(this);
        return true;
    }
}
