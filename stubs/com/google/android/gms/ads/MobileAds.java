// Stand-in for Google Mobile Ads (not served by any registry here): an ad service is not rebuilt, and
// this one never fills an ad, so every screen runs as it does when no ad comes.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
