// Stand-in for AdMob's ad listener. Not the real SDK.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
