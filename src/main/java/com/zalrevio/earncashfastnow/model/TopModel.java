/*
 * Read-only leaderboard entry with a name, a profile and a point total, from the leadboard array.
 */
package com.zalrevio.earncashfastnow.model;

public class TopModel {
    String name, profile;
    int points;

    public TopModel(String name, String profile, int points) {
        this.name = name;
        this.profile = profile;
        this.points = points;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public int getPoints() {
        return points;
    }
}
