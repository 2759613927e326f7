/*
 * Wraps one private preferences file, earncash, with get and put pairs for booleans and strings.
 * Writes use apply, so they are saved in the background while reads right after see the new value.
 */
package com.zalrevio.earncashfastnow;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefRegister {
    SharedPreferences preferences;

    public PrefRegister(Context context) {
        preferences = context.getSharedPreferences("earncash", Context.MODE_PRIVATE);
    }

    public void boolvalue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean boolvaluereturn(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void stringreg(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getstringval(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }
}
