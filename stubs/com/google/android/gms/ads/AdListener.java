// Stand-in for Google Mobile Ads (not served by any registry here): an ad service is not rebuilt, and
// this one never fills an ad, so every screen runs as it does when no ad comes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
