// Stand-in for Pollfish's survey info. Not the real SDK.
package com.pollfish.classes;

public class SurveyInfo {
    private final int rewardValue;

    public SurveyInfo(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    public int getRewardValue() {
        return rewardValue;
    }
}
