// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it keeps what it is
// given and talks to no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static Context context;
    static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.context = context;
        MobileAds.appId = appId;
    }
}
