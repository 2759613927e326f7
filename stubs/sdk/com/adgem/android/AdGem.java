// Stand-in for the AdGem SDK: it logs that its offer wall was asked for. Not the real SDK.
package com.adgem.android;

import android.app.Activity;
import android.util.Log;

public class AdGem {
    private static final AdGem INSTANCE = new AdGem();

    public static AdGem get() {
        return INSTANCE;
    }

    /**
     * Opens nothing and ignores the activity; the real SDK shows its offer wall.
     */
    public void showOfferWall(Activity activity) {
        Log.i("AdGem", "showOfferWall");
    }
}
