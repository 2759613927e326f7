/*
 * Sends fire-and-forget updates of single fields of the user's record to the backend's update
 * endpoint, with one Volley queue per controller.
 */
package com.zalrevio.earncashfastnow.apirequests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalrevio.earncashfastnow.Config;

import java.util.HashMap;
import java.util.Map;

public class ApiController {
    RequestQueue queue;

    public ApiController(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    /** Sets one field (type) of the user's record on the backend. */
    public void updatetasks(String uid, String type, String value) {
        // Both callbacks are empty, so a failed update is silent and callers cannot tell it
        // failed.
        queue.add(new StringRequest(Request.Method.POST, Config.SERVER + "update", response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as the form fields uid, type and value, for example type payment_email with
                // the address the user entered.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", uid);
                hashMap.put("type", type);
                hashMap.put("value", value);
                return hashMap;
            }
        });
    }
}
