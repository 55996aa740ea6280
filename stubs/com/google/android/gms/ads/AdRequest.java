// Stand-in for Google Mobile Ads (not served by any registry here): an ad service is not rebuilt, and
// this one never fills an ad, so every screen runs as it does when no ad comes.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
