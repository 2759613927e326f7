// Stand-in for AdMob's ad error. Not the real SDK.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike AdMob's AdError.
 */
public class AdError {
}
