/*
 * Builds the "top picks" offers tab, which lets the user earn points from a daily check-in, rating
 * the app, a rewarded video, surveys and several offerwalls, and lists download offers fetched
 * from a JSON feed. Every reward follows one pattern: add to the in-memory User.points, push the
 * new total through ApiController.updatetasks, refresh HomeActivity and Wallet, then call init()
 * to recompute which daily rewards are still open. init() compares stored day strings from
 * getDateTime() with today's, so each daily reward unlocks once per calendar day. The single
 * innerDialogs field holds whichever dialog is showing, and the click listeners dismiss whatever
 * it currently holds.
 */
package com.zalrevio.earncashfastnow.fragments.offerstab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.adgem.android.AdGem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ayetstudios.publishersdk.AyetSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.main.PollFish;
import com.zalrevio.earncashfastnow.Config;
import com.zalrevio.earncashfastnow.GamesActivity;
import com.zalrevio.earncashfastnow.HomeActivity;
import com.zalrevio.earncashfastnow.PrefRegister;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.OfferWallAdapter;
import com.zalrevio.earncashfastnow.apirequests.ApiController;
import com.zalrevio.earncashfastnow.dialogs.InnerDialogs;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.model.OfferwallModel;
import com.zalrevio.earncashfastnow.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopPick extends Fragment {
    View view;
    /**
     * Read when the fragment object is constructed, so a Firebase user must already be signed in
     * before newInstance() runs.
     */
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    PrefRegister prefRegister;
    String publisherId = "YOUR_PUBLISHER_ID";
    String adwallId = "YOUR_ADWALL_ID";
    String subId1 = "demo_subid1";
    RecyclerView surverylist,downloadgameslist;
    InnerDialogs innerDialogs;
    /**
     * Set by init() and by getreward. It decides whether tapping the check-in row offers the claim
     * dialog or the already-collected dialog.
     */
    boolean isdailycheckinavailable;
    LinearLayout dailycheckin;
    TextView dailycoins;
    ImageView dailyicon;
    ApiController apiController;
    AdColonyInterstitialListener listener;
    AdColonyAdOptions adOptions;
    private final String APP_ID= "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID= "YOUR_ADCOLONY_ZONE_ID";
    private final String TAG= "AdColonyDemo";
    /**
     * Filled only by the AdColony listener in initreward(). It stays null until a request fills.
     */
    AdColonyInterstitial ad;
    TextView videocoinscount;
    ArrayList<OfferwallModel> list=new ArrayList<>();
    ArrayList<OfferwallModel> list2=new ArrayList<>();
    OfferWallAdapter adapter;
    ScrollView sv;
    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static TopPick newInstance() {
        Bundle args = new Bundle();
        TopPick fragment = new TopPick();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.toppicks, container, false);
        prefRegister=new PrefRegister(getActivity());
        // The "rate" flag is written by the rate-us click, so after one rating the button stays
        // hidden on every later inflation.
        if (prefRegister.boolvaluereturn("rate")){
            view.findViewById(R.id.rateus).setVisibility(View.GONE);
        }
        apiController = new ApiController(view.getContext());
        dailycheckin = view.findViewById(R.id.dailycheckin);
        dailycoins = view.findViewById(R.id.dailycoins);
        dailyicon = view.findViewById(R.id.coinicon);
        // Must run after dailycoins, dailyicon and prefRegister are assigned above, because init()
        // writes to all of them.
        init();
        downloadgameslist=view.findViewById(R.id.downloadgameslist);
        downloadgameslist.setLayoutManager(new LinearLayoutManager(view.getContext()));
        sv = view.findViewById(R.id.sv);
        // Starts an asynchronous fetch. The list view is only populated later, when the response
        // arrives.
        getofferwalls("app");
        AdGem.get();
        videocoinscount=view.findViewById(R.id.videocoinscount);

        // Shares the user's referral code as plain text through the system chooser for
        // ACTION_SEND.
        view.findViewById(R.id.refer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share=new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, User.refer_code+" Use this refer code and earn 50 points");
                share.setType("text/plain");
                startActivity(share);
            }
        });
        // Opens the store page and then credits 5 points at once. For example, 200 points become
        // 205, and the "rate" flag keeps the button from coming back.
        view.findViewById(R.id.rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                prefRegister.boolvalue("rate",true);
                view.findViewById(R.id.rateus).setVisibility(View.GONE);
                int coins = User.points + 5;
                apiController.updatetasks(uid, "points", String.valueOf(coins));
                User.points = coins;
                HomeActivity.updatecoins();
                Wallet.update();
                init();
                coinearneddialog("Rate Us",5);
            }
        });
        // Registers the survey-completion callback before the surveys button below can call
        // PollFish.show().
        initialize_polfish("YOUR_POLLFISH_API_KEY");
        view.findViewById(R.id.surveyswall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "Please wait...", Toast.LENGTH_SHORT).show();
                PollFish.show();
            }
        });
        // The claim dialog gets getreward as its button action. The other branch shows a dialog
        // whose button only dismisses.
        this.dailycheckin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TopPick.this.isdailycheckinavailable) {
                    TopPick.this.innerDialogs = new InnerDialogs(TopPick.this.getActivity(), R.drawable.gift, "Daily Check-In", "Claim 10 coins as a bonus for logging in today.", "Claim",TopPick.this.getreward);
                    TopPick.this.innerDialogs.show();
                    return;
                }
                TopPick.this.notavailabledialog();
            }
        });
        view.findViewById(R.id.ayetstudiosofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the shared interstitial is loaded, the offerwall opens only after the user
                // closes the ad. Otherwise it opens straight away.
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
            public void onClick(View v) {
                HomeActivity.offersInit.getInstance().showOfferWall(TopPick.this.getActivity());
            }
        });
        view.findViewById(R.id.watchvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ad is null until AdColony fills a request, so a tap before that throws, and
                    // the exception is only printed.
                    ad.show();
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.playgames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), GamesActivity.class);
                startActivity(intent);
            }
        });
        initreward();

        RewardedAd rewardedAd;

        // Local to onCreateView. The click listener below captures it, so it is loaded once per
        // view creation.
        rewardedAd = new RewardedAd(getActivity(),"YOUR_ADMOB_REWARDED_AD_UNIT_ID");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // The "+5" label appears only after a successful load. A failed load leaves the
                // label as the layout set it.
                videocoinscount.setText("+5");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        view.findViewById(R.id.videoreward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before loading finishes only logs a message and shows nothing.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            videocoinscount.setText("not available");
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Storing today's string under "reward" makes init() hide the video
                            // button until the day changes. The coins themselves are granted only
                            // when the user presses Claim in getvideoreward.
                            prefRegister.stringreg("reward",getDateTime());
                            view.findViewById(R.id.videoreward).setVisibility(View.GONE);
                            videocoinscount.setText("not available");
                            innerDialogs=new InnerDialogs(getActivity(), R.drawable.gift, "Video Reward", "Claim 5 coins for watching video", "Claim",getvideoreward);
                            innerDialogs.show();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                        }
                    };
                    rewardedAd.show(getActivity(), adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });
        return view;
    }
    /**
     * Formats the current date with the pattern day-abbreviated month-four-digit year, in the
     * default locale and time zone. Callers compare these strings for equality, so two timestamps
     * match only on the same calendar day.
     */
    public static String getDateTime() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
    }

    void init() {
        // User.daily_checkin must be non-null here. It holds the day string of the last claim, set
        // by getreward or loaded elsewhere.
        if (User.daily_checkin.equals(getDateTime())) {
            this.isdailycheckinavailable = false;
            this.dailycoins.setText("not available");
            this.dailyicon.setVisibility(View.GONE);
            this.dailycoins.setSelected(true);
        } else {
            this.isdailycheckinavailable = true;
            this.dailycoins.setText("+ 10");
            this.dailyicon.setVisibility(View.VISIBLE);
        }
        // Same per-day test for the video reward, using the preference that onUserEarnedReward
        // writes.
        if(prefRegister.getstringval("reward").equals(getDateTime())){
            view.findViewById(R.id.videoreward).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.videoreward).setVisibility(View.VISIBLE);
        }
    }

    void notavailabledialog() {
        this.innerDialogs = new InnerDialogs(getActivity(), R.drawable.calendar, "Daily Check-In", "You have already collected your daily bonus for today.", "Close",this.dailychecknowavail);
        this.innerDialogs.show();
    }

    void coinearneddialog(String txt,int coins) {
        this.innerDialogs = new InnerDialogs(getActivity(), R.drawable.coins, txt, "Congratulation : You Earned "+String.valueOf(coins)+" Points", "Close",this.dailychecknowavail);
        this.innerDialogs.show();
    }

    /**
     * Shared close action for the not-available and coins-earned dialogs. It dismisses whatever
     * dialog innerDialogs points to at that moment.
     */
    View.OnClickListener dailychecknowavail = new View.OnClickListener() {
        public void onClick(View v) {
            TopPick.this.innerDialogs.dismiss();
        }
    };

    /**
     * Order matters here. The claim dialog is dismissed while innerDialogs still refers to it, and
     * coinearneddialog then replaces the field with the new dialog.
     */
    View.OnClickListener getreward = new View.OnClickListener() {
        public void onClick(View v) {
            TopPick.this.innerDialogs.dismiss();
            TopPick.this.isdailycheckinavailable = false;
            // Adds 10 to the cached total, for example 40 becomes 50. The new total, not the
            // increment, is sent to the server.
            int coins = User.points + 10;
            TopPick.this.apiController.updatetasks(TopPick.this.uid, "points", String.valueOf(coins));
            TopPick.this.apiController.updatetasks(TopPick.this.uid, "daily_checkin", getDateTime());
            // Updating the cached date before init() makes it report the check-in as not available
            // and switch the row to its claimed state.
            User.daily_checkin = getDateTime();
            User.points = coins;
            HomeActivity.updatecoins();
            Wallet.update();
            TopPick.this.init();
            TopPick.this.coinearneddialog("Daily Check-In",10);
        }
    };

    /**
     * Requests the offer feed keyed by the user id and the app id. The Volley callbacks run on the
     * main thread, so they can touch the RecyclerView directly.
     */
    public void getofferwalls(final String category){
        // Cleared before the request is sent, so the old items stay in the adapter until a
        // response replaces the adapter.
        list.clear();
        StringRequest stringRequest=new StringRequest(Config.ADGEM_WALL + "?playerid="+User.uid+"&appid="+getString(R.string.adgemofferwallappid), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // Expects the shape {"data":[{"data":[offer, ...]}, ...]}. Only the first
                    // outer element is read, and a missing key throws JSONException.
                    JSONArray jsonArray2=jsonArray.getJSONObject(0).getJSONArray("data");
                    for (int i=0;i<jsonArray2.length();i++){
                        JSONObject object=jsonArray2.getJSONObject(i);
                        // Offers with exactly this name are left out of the list. Every other
                        // offer must have all seven fields, or the whole parse stops at the catch.
                        if (!object.getString("name").equals("POP! Slots")){
                            OfferwallModel model=new OfferwallModel();
                            model.setAmount(object.getInt("amount"));
                            model.setIcon(object.getString("icon"));
                            model.setUrl(object.getString("url"));
                            model.setName(object.getString("name"));
                            model.setDisclaimer(object.getString("disclaimer"));
                            model.setInstructions(object.getString("instructions"));
                            model.setDescription(object.getString("description"));
                            list.add(model);
                        }
                    }
                    Log.e("data",String.valueOf(list.size()));
                    adapter=new OfferWallAdapter(getActivity(),list);
                    downloadgameslist.setAdapter(adapter);
                    // The list is hidden and shown again 500 ms later through a main-thread
                    // Handler, so the new adapter's content appears after that delay.
                    downloadgameslist.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadgameslist.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Each call builds a new request queue. A network error reaches the empty error listener
        // and leaves the list empty.
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }
    /**
     * Sets up the AdColony options and listener, then issues the first interstitial request for
     * ZONE_ID.
     */
    void initreward(){
        AdColonyUserMetadata metadata = ( new AdColonyUserMetadata( ) )
                .setUserGender("male" );
        adOptions =
                new AdColonyAdOptions( )
                        .setUserMetadata(metadata);
        listener = new AdColonyInterstitialListener( ) {
            @Override
            public void onRequestFilled( AdColonyInterstitial adColonyInterstitial ) {
                Log.d(TAG, "onRequestFilled" );
                // The filled interstitial is kept in ad for the watch-video button and is also
                // shown right away.
                ad = adColonyInterstitial;
                adColonyInterstitial.show();
            }
            @Override
            public void onRequestNotFilled( AdColonyZone zone ) {
                Log.d(TAG, "onRequestNotFilled" );
                // Keep requesting until the zone fills
                AdColony.requestInterstitial(ZONE_ID, listener);
            }
            @Override
            public void onOpened( AdColonyInterstitial ad ) {
                Log.d(TAG, "onOpened" );
            }
            @Override
            public void onExpiring( AdColonyInterstitial ad ) {
                Log.d(TAG, "onExpiring" );
            }
        };
        AdColony.requestInterstitial(ZONE_ID, listener);
    }
    /**
     * Runs when the user presses Claim after a rewarded video. It credits 5 points with the same
     * update-and-refresh steps as the daily check-in, for example 120 becomes 125.
     */
    View.OnClickListener getvideoreward = new View.OnClickListener() {
        public void onClick(View v) {
            TopPick.this.innerDialogs.dismiss();
            int coins = User.points + 5;
            TopPick.this.apiController.updatetasks(TopPick.this.uid, "points", String.valueOf(coins));
            User.points = coins;
            HomeActivity.updatecoins();
            Wallet.update();
            // init() runs before the earned-coins dialog replaces innerDialogs, so the close
            // listener later dismisses the new dialog.
            TopPick.this.init();
            coinearneddialog("Watch Video",5);
        }
    };
    @Override
    public void onResume() {
        super.onResume();
    }
    PollFish.ParamsBuilder paramsBuilder;
    /**
     * Initializes Pollfish in reward mode with the Firebase uid as the request id. Only completed
     * surveys trigger the callback that adds points.
     */
    public void initialize_polfish(String APIKEY){
        paramsBuilder = new PollFish.ParamsBuilder(APIKEY)
                .requestUUID(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .rewardMode(true).pollfishCompletedSurveyListener(new PollfishCompletedSurveyListener() {
                    @Override
                    public void onPollfishSurveyCompleted(@NonNull final SurveyInfo surveyInfo) {
                        // Moves to the UI thread before changing User.points and refreshing views.
                        // getActivity() must still be attached when the survey completes.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The survey's reward value is added to the cached total, for
                                // example a reward of 30 on 100 points gives 130, which is then
                                // sent under "points" and "pollfish".
                                int coins= surveyInfo.getRewardValue();
                                coins = User.points + coins;
                                apiController.updatetasks(uid, "points", String.valueOf(coins));
                                apiController.updatetasks(uid, "pollfish", String.valueOf(coins));
                                User.points = coins;
                                HomeActivity.updatecoins();
                                Wallet.update();
                                init();
                            }
                        });
                    }
                }).build();
        PollFish.initWith(getActivity(), paramsBuilder);
    }
}
