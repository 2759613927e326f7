/*
 * Shows a surveys tab where two buttons open external survey walls and a list is filled from one
 * request to Config.ADGEM_WALL, using the survey app id from string resources. onCreateView wires
 * the buttons and calls getsurveys. The response callback of getsurveys parses the JSON, fills the
 * list field and installs a new OfferWallAdapter. Unlike getofferwalls, it keeps every returned
 * entry.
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

import com.adgem.android.AdGem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ayetstudios.publishersdk.AyetSdk;
import com.zalrevio.earncashfastnow.Config;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.OfferWallAdapter;
import com.zalrevio.earncashfastnow.model.OfferwallModel;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Surveys extends Fragment {
    View view;
    RecyclerView downloadgameslist;
    OfferWallAdapter adapter;
    ArrayList<OfferwallModel> list = new ArrayList<>();
    public static Surveys newInstance(){

        Bundle args = new Bundle();

        Surveys fragment = new Surveys();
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
        view = inflater.inflate(R.layout.surveys,container,false);
        downloadgameslist = view.findViewById(R.id.downloadgameslist);
        downloadgameslist.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.findViewById(R.id.ayetstudiossurvey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The wall opens directly, with no interstitial step before it.
                AyetSdk.showOfferwall(getActivity().getApplication(), (getString(R.string.ayetsurveys)));
            }
        });

       // The AdGem instance is fetched once, when the view is built, and is captured by the click
       // listener.
       final AdGem adgem = AdGem.get();
        view.findViewById(R.id.adgemsurverys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adgem.showOfferWall(getActivity());
            }
        });
        // The type argument is never read.
        getsurveys("");

        return view;
    }

    public void getsurveys(final String type){
        // Clearing first means a repeated call starts from an empty list.
        list.clear();
        StringRequest stringRequest = new StringRequest(Config.ADGEM_WALL + "?playerid=" + User.uid + "&appid=" + (getString(R.string.adgemsurveyappid)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing key or an empty outer "data" array throws JSONException, so no
                    // adapter is set and the list stays empty.
                    JSONArray array = jsonObject.getJSONArray("data")
                            .getJSONObject(0)
                            .getJSONArray("data");
                    Log.e("data",array.toString());
                    // No entry is filtered out: each one becomes a model. A missing field or a
                    // non-numeric amount throws and stops the loop before any adapter is
                    // installed.
                    for(int i = 0 ; i < array.length();i++){
                        JSONObject job = array.getJSONObject(i);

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

                    // The adapter is rebuilt on each response around the same list instance.
                    adapter = new OfferWallAdapter(getActivity(), list);
                    downloadgameslist.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Request failures are dropped and the user gets no feedback.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Each call creates its own request queue.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(stringRequest);
    }

}
