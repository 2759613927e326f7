/*
 * Shows an offers tab where two buttons open third-party offer walls and a list is filled from one
 * HTTP request to Config.ADGEM_WALL. onCreateView inflates the layout, gives the list a linear
 * layout manager, wires the buttons and then calls getofferwalls. The request is keyed by User.uid
 * and an app id from string resources. Its response callback parses the JSON, fills the list field
 * and installs a new OfferWallAdapter.
 */
package com.zalrevio.earncashfastnow.fragments.offerstab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ayetstudios.publishersdk.AyetSdk;
import com.google.android.gms.ads.AdListener;
import com.offertoro.sdk.sdk.OffersInit;
import com.zalrevio.earncashfastnow.Config;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.OfferWallAdapter;
import com.zalrevio.earncashfastnow.model.OfferwallModel;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadGames extends Fragment {
    View view;
    RecyclerView downloadgameslist;
    OfferWallAdapter adapter;
    ArrayList<OfferwallModel> list = new ArrayList<>();
    RecyclerView surverylist;
    public static DownloadGames newInstance(){

        Bundle args = new Bundle();

        DownloadGames fragment = new DownloadGames();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.downloadgames,container,false);
        downloadgameslist = view.findViewById(R.id.downloadgameslist);
        downloadgameslist.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.findViewById(R.id.ayetstudiosofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the shared interstitial in Config is ready, it is shown first and the offer
                // wall opens only from onAdClosed. Otherwise the wall opens at once. The listener
                // is set after show() and replaces any listener the shared ad already had.
                if (Config.interstitailAd.isLoaded()) {


                    Config.interstitailAd.show();

                    Config.interstitailAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AyetSdk.showOfferwall(getActivity().getApplication(), getString(R.string.ayetofferwall));
                        }
                    });
                } else {
                    AyetSdk.showOfferwall(getActivity().getApplication(), getString(R.string.ayetofferwall));
                }

            }
        });

        view.findViewById(R.id.adscendmediaofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OffersInit.getInstance().showOfferWall(getActivity());
            }
        });
        // getofferwalls never reads its type argument, so the empty string changes nothing.
        getofferwalls("");

        return view;
    }

    public void getofferwalls(final String type){
        // Clearing first empties the list even if this request later fails.
        list.clear();
        // Query values are appended as they are: for example uid 42 gives "?playerid=42&appid="
        // followed by the resource string.
        StringRequest stringRequest = new StringRequest(Config.ADGEM_WALL + "?playerid=" + User.uid + "&appid=" + (getString(R.string.adgemofferwallappid)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The expected shape is a top-level "data" array whose first object holds a
                    // nested "data" array of offers. A missing key or an empty outer array throws
                    // JSONException, which is caught below, so no adapter is set.
                    JSONArray array = jsonObject.getJSONArray("data")
                            .getJSONObject(0)
                            .getJSONArray("data");
                    for(int i = 0 ; i < array.length();i++){
                        JSONObject job = array.getJSONObject(i);
                        // An offer is kept only if its name is not "POP! Slots" and its amount is
                        // below 1000, so 999 is kept and 1000 is dropped. A missing field throws
                        // and stops the loop, leaving earlier offers in the list with no adapter
                        // set.
                        if(!job.getString("name").equals("POP! Slots")) {
                            if (job.getInt("amount") < 1000) {
                                OfferwallModel model = new OfferwallModel();
                                model.setAmount(job.getInt("amount"));

                                model.setIcon(job.getString("icon"));
                                model.setUrl(job.getString("url"));
                                model.setName(job.getString("name"));
                                model.setDisclaimer(job.getString("disclaimer"));
                                model.setInstructions(job.getString("instructions"));
                                model.setDescription(job.getString("description"));
                                list.add(model);
                            }
                        }
                    }
                    Log.e("data", String.valueOf(list.size()));
                    // A fresh adapter is built on each response around the same list instance.
                    adapter = new OfferWallAdapter(getActivity(), list);
                    downloadgameslist.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network errors are dropped, so the list stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Each call creates its own request queue.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(stringRequest);
    }
}
