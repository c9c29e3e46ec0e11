/*
 * Checks the screens that only display a layout, the card-recharge screens and the send-money
 * screens. A display screen must have a single TextView as the root of its content. The dialling
 * screens are driven through dial(), which fills the number field and the optional amount field,
 * clicks the screen's dial button and returns the intent the activity started. Whether that intent
 * places a call or asks for a permission depends on CALL_PHONE being granted to the application
 * before the click.
 */
package com.ixbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachStaticScreenShowsItsLayout() {
        Object[][] screens = {
                {com.melvotec.JazzActivity.class, "Jazz"},
                {com.melvotec.TelenorActivity.class, "Telenor"},
                {com.melvotec.ZongActivity.class, "Zong"},
                {com.melvotec.SecondActivity.class, "Ufone"},
                {TestActivity.class, "Test"},
                {TesttwoActivity.class, "Test two"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) screen[0]);
            // The layout's root is child 0 of android.R.id.content. The cast throws
            // ClassCastException when a screen's root is not a TextView, which fails that row.
            TextView content = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen[1], content.getText().toString());
        }
    }

    /** Types the number (and the amount, where given), taps the dial button and returns what was dialled. */
    private static Intent dial(Class<? extends Activity> screen, int dialButton, String number, String amount) {
        Activity activity = Robolectric.setupActivity(screen);
        ((EditText) activity.findViewById(R.id.numberEt)).setText(number);
        // Only the send-money screens have an amount field; passing null skips it, so on the
        // recharge screens only numberEt is filled.
        if (amount != null) {
            ((EditText) activity.findViewById(R.id.numberMt)).setText(amount);
        }
        activity.findViewById(dialButton).performClick();
        // This is null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rechargeDialsTheCardCodeOnceCallPhoneIsGranted() {
        // With the permission granted first, the click places the call straight away instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Each row gives a screen, its own dial button id and the expected tel URI. The typed
        // number sits between the screen's code and a trailing %23, the URI-encoded '#'; for
        // example, "1234" on the first screen gives "tel:*555*1234%23".
        Object[][] cards = {
                {AddTelenorCardActivity.class, R.id.telenordailBtn, "tel:*555*1234%23"},
                {AddUfoneCardActivity.class, R.id.ufonedailBtn, "tel:*123*1234%23"},
                {AddZongCard.class, R.id.dailBtn, "tel:*101*1234%23"},
                {JazzAddCardActivity.class, R.id.jazzdailBtn, "tel:*123*1234%23"}};
        for (Object[] card : cards) {
            @SuppressWarnings("unchecked")
            Intent call = dial((Class<? extends Activity>) card[0], (Integer) card[1], "1234", null);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(card[2], call.getData().toString());
        }
        // An empty number still dials: the code and the '#' stay with nothing between them, giving
        // "tel:*101*%23".
        assertEquals("tel:*101*%23", dial(AddZongCard.class, R.id.dailBtn, "", null).getData().toString());
    }

    @Test
    public void withoutCallPhoneTheDialButtonAsksForIt() {
        Activity activity = Robolectric.setupActivity(AddTelenorCardActivity.class);
        ((EditText) activity.findViewById(R.id.numberEt)).setText("1234");
        activity.findViewById(R.id.telenordailBtn).performClick();
        // Without the grant the click asks for CALL_PHONE. Robolectric records the request and
        // also queues the platform's permission request intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was started after that request, so no call goes out before the permission
        // is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendMoneyDialsNumberAndAmount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The number comes before the amount; for example, 12345 and 500 give "*100*12345*500"
        // plus the encoded '#'. Two of the screens build the same string.
        Object[][] transfers = {
                {SendMoneyJazzToJazz.class, "tel:*100*12345*500%23"},
                {SendMoneyTelenorToTelenor.class, "tel:*1*1*12345*500%23"},
                {SendMoneyUfoneToUfone.class, "tel:*828*12345*500%23"},
                {SendMoneyZongToZong.class, "tel:*828*12345*500%23"}};
        for (Object[] transfer : transfers) {
            @SuppressWarnings("unchecked")
            Intent call = dial((Class<? extends Activity>) transfer[0], R.id.dailBtn, "12345", "500");
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(transfer[1], call.getData().toString());
        }
    }
}
