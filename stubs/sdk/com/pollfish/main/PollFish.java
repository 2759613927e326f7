// Stand-in for the Pollfish survey SDK: show() completes one survey at once, worth REWARD points,
// through the listener given to initWith. Not the real SDK.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.classes.SurveyInfo;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;

public class PollFish {
    public static final int REWARD = 20;
    private static ParamsBuilder params;

    public static void initWith(Activity activity, ParamsBuilder paramsBuilder) {
        params = paramsBuilder;
    }

    public static void show() {
        params.listener.onPollfishSurveyCompleted(new SurveyInfo(REWARD));
    }

    public static class ParamsBuilder {
        private PollfishCompletedSurveyListener listener;

        /**
         * Ignores the API key, as requestUUID and rewardMode ignore theirs; the real SDK uses them
         * to fetch and present surveys.
         */
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder requestUUID(String uuid) {
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            return this;
        }

        public ParamsBuilder pollfishCompletedSurveyListener(PollfishCompletedSurveyListener listener) {
            this.listener = listener;
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
