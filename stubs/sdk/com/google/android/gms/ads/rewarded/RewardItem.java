// Stand-in for AdMob's reward item. Not the real SDK.
package com.google.android.gms.ads.rewarded;

/**
 * Has no getAmount or getType, unlike AdMob's reward item.
 */
public interface RewardItem {
}
