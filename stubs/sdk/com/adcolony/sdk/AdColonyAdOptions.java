// Stand-in for AdColony's ad options. Not the real SDK.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    /**
     * Ignores the metadata, which the real options attach to the ad request.
     */
    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        return this;
    }
}
