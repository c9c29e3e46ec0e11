/*
 * Home screen that loads a banner ad and an interstitial ad, and offers four public handlers that
 * each open one other screen with an explicit intent. The interstitial is shown from its loaded
 * callback, so it appears soon after this screen opens. The onClick override required by the
 * listener interface does nothing.
 */
package com.melvotec;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    InterstitialAd mInterstitialAd;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
  // setup admob

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView=(AdView) findViewById(R.id.adViewas);

        // A plain default request for the banner; the interstitial gets its own separate request
        // below.
        final AdRequest request=new AdRequest.Builder().build();
        mAdView.loadAd(request);

// setup interstitial ad start

        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        final AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Showing from onAdLoaded ties the interstitial's appearance to when loading finishes, not
        // to any user action.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }
        });
    }
    public void displayInterstitial(){

        // Guards show against an ad that has not finished loading, since this public method may
        // run outside the listener.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }


    /**
     * Takes a View so a layout click attribute can bind it; like the handlers below, it only
     * starts its target screen.
     */
    public void  onclick1(View view){


        Intent intent1=new Intent(this,SecondActivity.class);
        startActivity(intent1);

    }
    public void onClickzonzg(View view){


        Intent intent2=new Intent(this,ZongActivity.class);
        startActivity(intent2);

    }
    public void onclickTelenor(View view){


        Intent intent3=new Intent(this,TelenorActivity.class);
        startActivity(intent3);

    }

    public void onClickjazz(View view){


        Intent intent4=new Intent(this,JazzActivity.class);
        startActivity(intent4);

    }

    @Override
    public void onClick(View view) {

    }
}
