/*
 * Read-only name and profile pair for one referred user, from the referlist array.
 */
package com.zalrevio.earncashfastnow.model;

public class ReferList {
    String name, profile;

    public ReferList(String name, String profile) {
        this.name = name;
        this.profile = profile;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }
}
