// Stand-in for the OfferToro SDK: it logs that its offer wall was asked for. Not the real SDK.
package com.offertoro.sdk.sdk;

import android.app.Activity;
import android.util.Log;

public class OffersInit {
    private static final OffersInit INSTANCE = new OffersInit();

    public static OffersInit getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the activity and opens nothing; the real SDK opens its offer wall.
     */
    public void showOfferWall(Activity activity) {
        Log.i("OfferToro", "showOfferWall");
    }
}
