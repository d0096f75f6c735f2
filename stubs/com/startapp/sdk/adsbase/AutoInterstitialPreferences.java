// Stand-in for the StartApp ad SDK's interstitial settings: keeps them and shows no ad.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    public int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activities) {
        activitiesBetweenAds = activities;
        return this;
    }
}
