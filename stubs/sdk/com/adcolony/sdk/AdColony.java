// Stand-in for the AdColony SDK: every interstitial request fills at once, on the main looper.
// Not the real SDK.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColony {
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Never calls onRequestNotFilled, which the real SDK calls when no ad is available.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener)));
        return true;
    }
}
