/*
 * Opens each of the two MainActivity classes under Robolectric and checks the views they inflate,
 * the interstitial they show, the support mail chooser and the network buttons. Each test runs a
 * full activity lifecycle with setupActivity, clicks views directly, and reads back what was
 * started or logged through Robolectric shadows.
 */
package com.ixbeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both packages' MainActivity classes must behave alike, so the tests loop over this list
     * instead of repeating each check per package.
     */
    private static final List<Class<? extends Activity>> MAIN_SCREENS =
            Arrays.asList(MainActivity.class, com.melvotec.MainActivity.class);

    @Test
    public void eachMainScreenOpensWithItsBannerAndShowsTheLoadedInterstitial() {
        for (Class<? extends Activity> screen : MAIN_SCREENS) {
            // The log is cleared for each screen so that the count below covers only this screen's
            // interstitial, not the previous one's.
            ShadowLog.clear();
            Activity activity = Robolectric.setupActivity(screen);
            assertTrue(activity.findViewById(R.id.button1) instanceof RelativeLayout);
            assertTrue(activity.findViewById(R.id.adViewas) instanceof AdView);
            // InterstitialAd.loadAd only posts the load to the main looper, so nothing is loaded
            // until the looper is idled; this runs it, marks the ad loaded and fires the screen's
            // AdListener.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
            // The class name in the message tells which screen failed; exactly one entry is
            // required, so showing the ad twice also fails.
            assertEquals(screen.getName(), 1, shown.size());
            // show() logs "shown " plus the ad unit id it was given, which ties the shown ad to
            // the interstitial_ad_id string resource.
            assertEquals("shown " + activity.getString(R.string.interstitial_ad_id), shown.get(0).msg);
        }
    }

    @Test
    public void emailSupportOpensAMailChooser() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button1).performClick();
        // The click must start a chooser, with the real mail intent wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Sim Info Application", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void eachNetworkButtonOpensItsScreen() {
        String[][] buttons = {
                {"Ufone", "com.melvotec.SecondActivity"},
                {"Zong", "com.melvotec.ZongActivity"},
                {"Telenor", "com.melvotec.TelenorActivity"},
                {"Jazz", "com.melvotec.JazzActivity"}};
        for (Class<? extends Activity> screen : MAIN_SCREENS) {
            Activity activity = Robolectric.setupActivity(screen);
            for (String[] button : buttons) {
                ArrayList<View> found = new ArrayList<>();
                // get(0) throws if no view in the window carries this label, so a renamed button
                // fails here rather than at the assert.
                activity.getWindow().getDecorView().findViewsWithText(found, button[0], View.FIND_VIEWS_WITH_TEXT);
                found.get(0).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against the screen that click started.
                assertEquals(button[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
