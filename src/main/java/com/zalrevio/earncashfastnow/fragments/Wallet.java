/*
 * Shows the user's payment method, the progress of the converted balance toward the minimum
 * cashout, and the transaction list, and posts cashout requests. The views live in static fields
 * so that the static update method can refresh the balance display; that method therefore needs
 * onCreateView to have run first. Balance and payment data come from the shared User and PayData
 * state. A cashout sends uid, points and the computed dollar amount to Config.REQ_PAY, zeroes the
 * local balance on success and offers a restart through SplashActivity.
 */
package com.zalrevio.earncashfastnow.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.zalrevio.earncashfastnow.Config;
import com.zalrevio.earncashfastnow.HomeActivity;
import com.zalrevio.earncashfastnow.Payment_Method;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.SplashActivity;
import com.zalrevio.earncashfastnow.adapters.TransactionAdapter;
import com.zalrevio.earncashfastnow.dialogs.InnerDialogs;
import com.zalrevio.earncashfastnow.model.PayData;
import com.zalrevio.earncashfastnow.model.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet extends Fragment {

    View view;
    RecyclerView transactions;
    /**
     * These fields are static so update can reach the views without an instance; they point at the
     * most recently created view hierarchy.
     */
    public static ImageView methodicon;
    public static TextView methodname, methodemail;
    public static Button cashout;

    public static RoundCornerProgressBar reachprogress;
    public static TextView points,usd,atleast,reachtext;

    /**
     * Whole dollars from the last update call, sent as the usd parameter of a cashout.
     */
    public static int usdval;
    /**
     * Holds the dialog currently shown, so that the dialog's own click listener can dismiss it.
     */
    InnerDialogs innerDialogs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wallet, container, false);
        transactions = view.findViewById(R.id.transactions);
        methodicon = view.findViewById(R.id.methodicon);
        methodname = view.findViewById(R.id.methodname);
        methodemail = view.findViewById(R.id.methodemail);
        cashout = view.findViewById(R.id.cashout);

        reachtext = view.findViewById(R.id.reachtext);
        reachprogress = view.findViewById(R.id.reachprogress);
        points = view.findViewById(R.id.points);
        usd = view.findViewById(R.id.usd);
        atleast = view.findViewById(R.id.atleast);

        Glide.with(getActivity()).load(PayData.icon).into(methodicon);
        methodemail.setText(User.payment_email);
        methodname.setText(User.payment_method);
        // Tapping the payment method row opens Payment_Method to choose or change the method.
        view.findViewById(R.id.paymentmethod).setOnClickListener(view1 -> startActivity(new Intent(getActivity(), Payment_Method.class)));

        // With no payment method set, the balance, threshold and transactions stay unfilled, and
        // the cashout button keeps its layout visibility.
        if (!User.payment_method.equals(""))
        {
            update();
            setTransactions();
        }

        cashout.setOnClickListener(view1 -> {
            // A non-cancelable progress dialog blocks further taps until the response or error
            // callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Processing....");
            progressDialog.show();
            StringRequest request = new StringRequest(Request.Method.POST, Config.REQ_PAY, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    progressDialog.dismiss();
                    // Every | character is stripped from the raw body before it is parsed as JSON.
                    s = s.replace("|","");
                    try {
                        JSONObject ob = new JSONObject(s);
                        boolean code = ob.getBoolean("error");
                        String message = ob.getString("message");

                        // An error value of false means the cashout succeeded.
                        if (!code)
                        {

                            // The local balance is zeroed rather than reloaded, and then both this
                            // screen and the home screen's coin display are refreshed from it.
                            User.points = 0;
                            update();
                            HomeActivity.updatecoins();

                            innerDialogs = new InnerDialogs(getContext(), R.drawable.processing, "Payments", message+" Please Refresh Your App", "Refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    innerDialogs.dismiss();
                                    // Restarting at SplashActivity with NEW_TASK and CLEAR_TASK
                                    // drops the current activity stack, so the app starts over
                                    // from the splash screen.
                                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    getActivity().startActivity(intent);
                                }
                            });
                            innerDialogs.show();
                        }
                        else  {

                            innerDialogs = new InnerDialogs(getContext(), R.drawable.error, "Opps", message,"Close" , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    innerDialogs.dismiss();
                                }
                            });
                            innerDialogs.show();

                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; the progress dialog has already been
                        // dismissed, so the user sees no message.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    progressDialog.dismiss();
                    innerDialogs = new InnerDialogs(getContext(), R.drawable.error, "Opps", "Something went wrong please try again later or contact with customer support", "Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            innerDialogs.dismiss();
                        }
                    });
                    innerDialogs.show();

                }
            }) {
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // getParams is read when Volley builds the request body, so points and usd
                    // reflect their values at send time; a signed-in Firebase user is required
                    // because getCurrentUser is dereferenced directly.
                    hashMap.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                    hashMap.put("points", String.valueOf(User.points));
                    hashMap.put("usd", String.valueOf(usdval));
                    return hashMap;
                }
            };
            // A new request queue is created on every tap.
            Volley.newRequestQueue(getActivity()).add(request);
        });

        return  view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public static void update()
    {
        if (!User.payment_method.equals(""))
        {


            points.setText(String.valueOf(User.points) +" = ");
            // Integer division drops the remainder: with 2500 points and an exchange rate of 1000,
            // usdval is 2.
            usdval = User.points/User.exchangerate;
            usd.setText("$"+usdval);
            atleast.setText("Paid if the total is at least $"+String.valueOf(PayData.mimum_cashout));

            // Gives the percent of the threshold as a whole number, computed from the truncated
            // dollars: 2 dollars against a minimum of 5 gives 40, and the value can exceed 100
            // once the balance passes the minimum.
            int percentage = usdval * 100 / PayData.mimum_cashout;
            reachprogress.setMax(PayData.mimum_cashout);
            reachprogress.setProgress(usdval);
            reachtext.setText("You've reached "+String.valueOf(percentage)+"% of your payment threshold");


            // The button shows once usdval reaches or passes the minimum, and is hidden otherwise.
            if (usdval == PayData.mimum_cashout)
            {
                cashout.setVisibility(View.VISIBLE);
            }
            else if (usdval > PayData.mimum_cashout)
            {
                cashout.setVisibility(View.VISIBLE);
            }
            else {
                cashout.setVisibility(View.GONE);
            }

        }

    }

    void setTransactions()
    {
        // An empty list shows the trans placeholder and attaches no adapter.
        if (User.transactions.size() == 0)
        {
            view.findViewById(R.id.trans).setVisibility(View.VISIBLE);
        }
        else {
            TransactionAdapter adapter = new TransactionAdapter(getActivity());
            transactions.setAdapter(adapter);
        }

    }

}
