// Stand-in for AdColony's user metadata. Not the real SDK.
package com.adcolony.sdk;

public class AdColonyUserMetadata {
    /**
     * Ignores the gender, which the real metadata object stores.
     */
    public AdColonyUserMetadata setUserGender(String gender) {
        return this;
    }
}
