/*
 * Holds app-wide endpoints as static fields, plus the one interstitial ad that HomeActivity
 * creates and starts loading.
 */
package com.zalrevio.earncashfastnow;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings: the app's backend and the AdGem wall API. A run that uses other servers sets these
 * fields before SplashActivity starts.
 */
public class Config {
    public static String SERVER = "https://YOUR_SERVER_ADDRESS/api/";
    /**
     * Built once when Config is initialized, so reassigning SERVER later leaves REQ_PAY on the old
     * value; it has to be set as well.
     */
    public static String REQ_PAY = SERVER + "pay";
    public static String ADGEM_WALL = "https://api.adgem.com/v1/wall/json";

    public static InterstitialAd interstitailAd;
}
