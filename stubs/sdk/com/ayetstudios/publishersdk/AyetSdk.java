// Stand-in for the ayeT-Studios publisher SDK: it logs which wall was asked for. Not the real SDK.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.util.Log;

public class AyetSdk {
    /**
     * Opens nothing; the real SDK opens the offer wall for the slot.
     */
    public static void showOfferwall(Application application, String adSlot) {
        Log.i("AyetSdk", "showOfferwall " + adSlot);
    }
}
