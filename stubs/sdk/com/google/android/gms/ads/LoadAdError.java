// Stand-in for AdMob's load error. Not the real SDK.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
