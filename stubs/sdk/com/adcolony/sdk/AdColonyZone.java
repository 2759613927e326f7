// Stand-in for an AdColony zone. Not the real SDK.
package com.adcolony.sdk;

/**
 * Has no members, unlike the real zone, which reports its id.
 */
public class AdColonyZone {
}
