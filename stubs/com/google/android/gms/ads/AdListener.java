// Stand-in for the Google Mobile Ads service, which is not rebuilt here: it lets the app's code run.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
