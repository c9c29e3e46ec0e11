// Stand-in for the Google Mobile Ads service, which is not rebuilt here: it lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized " + appId);
    }
}
