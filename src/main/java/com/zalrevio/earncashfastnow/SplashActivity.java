/*
 * Fetches the signed-in user's record and turns it into the app's static state before the main
 * screen opens. load posts the Firebase uid to the backend's user endpoint. On a good answer, fill
 * copies the JSON into User's fields and lists and sets PayData; then HomeActivity starts and this
 * screen finishes. A network error or a malformed reply shows a dialog whose Retry button runs
 * load again, so the user goes on only after one full load succeeds.
 */
package com.zalrevio.earncashfastnow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.zalrevio.earncashfastnow.dialogs.InnerDialogs;
import com.zalrevio.earncashfastnow.model.History;
import com.zalrevio.earncashfastnow.model.PayData;
import com.zalrevio.earncashfastnow.model.PaymentMethods;
import com.zalrevio.earncashfastnow.model.ReferList;
import com.zalrevio.earncashfastnow.model.TopModel;
import com.zalrevio.earncashfastnow.model.Transactions;
import com.zalrevio.earncashfastnow.model.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the signed-in user from the backend into User and PayData, then opens HomeActivity.
 */
public class SplashActivity extends AppCompatActivity {
    InnerDialogs innerDialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare progress bar is the whole layout while the request runs.
        setContentView(new ProgressBar(this));
        load();
    }

    void load() {
        // Requires a signed-in Firebase user; otherwise getCurrentUser() returns null and this
        // line throws.
        User.uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        StringRequest request = new StringRequest(Request.Method.POST, Config.SERVER + "user", response -> {
            try {
                fill(new JSONObject(response));
                // fill runs first so that HomeActivity reads the loaded points when it builds its
                // views. finish removes this screen from the back stack.
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } catch (JSONException e) {
                // A missing key or a wrong type anywhere in the reply ends up here. Fields set
                // before the bad key keep their new values.
                showError();
            }
        }, error -> showError()) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", User.uid);
                return hashMap;
            }
        };
        // Each call, retries included, creates a new request queue.
        Volley.newRequestQueue(this).add(request);
    }

    void showError() {
        // The click handler reads the innerDialogs field at click time, so it dismisses the dialog
        // created here before starting another load.
        innerDialogs = new InnerDialogs(this, R.drawable.error, "Opps", "Could not reach the server. Please check your connection.", "Retry", view -> {
            innerDialogs.dismiss();
            load();
        });
        innerDialogs.show();
    }

    /**
     * Static, and it throws on the first bad key, so on failure User is only partly filled.
     * Scalars are set first; then each list is cleared and refilled from its array in the reply.
     */
    static void fill(JSONObject user) throws JSONException {
        User.points = user.getInt("points");
        User.exchangerate = user.getInt("exchangerate");
        User.refer_code = user.getString("refer_code");
        User.daily_checkin = user.getString("daily_checkin");
        User.payment_method = user.getString("payment_method");
        User.payment_email = user.getString("payment_email");
        // Clearing happens after the scalar reads, so a reply missing a scalar key throws before
        // any list is touched.
        User.history.clear();
        User.paymentmethods.clear();
        User.referlist.clear();
        User.leadboard.clear();
        User.transactions.clear();
        // getJSONArray throws if the key is missing or not an array, and each element must carry
        // every key read below.
        JSONArray list = user.getJSONArray("history");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User.history.add(new History(o.getString("id"), o.getString("name"), o.getString("date"), o.getInt("points"), o.getInt("status")));
        }
        list = user.getJSONArray("paymentmethods");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User.paymentmethods.add(new PaymentMethods(o.getString("name"), o.getString("icon"), o.getInt("minimum")));
        }
        list = user.getJSONArray("referlist");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User.referlist.add(new ReferList(o.getString("name"), o.getString("profile")));
        }
        list = user.getJSONArray("leadboard");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User.leadboard.add(new TopModel(o.getString("name"), o.getString("profile"), o.getInt("points")));
        }
        list = user.getJSONArray("transactions");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User.transactions.add(new Transactions(o.getString("id"), o.getString("payout_method"), o.getString("date"), o.getInt("usd"), o.getInt("status"), o.getString("rejected")));
        }
        // Runs last because it searches the payment methods just filled. If no name matches,
        // PayData keeps what it held before.
        PayData.select(User.payment_method);
    }
}
