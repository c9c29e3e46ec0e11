/*
 * Logs the messaging registration token to the debug log each time Firebase reports that the token
 * has been refreshed.
 */
package com.ixbeza;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class GettingDeviceTokenService  extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String token= FirebaseInstanceId.getInstance().getToken();
        Log.d("Device Token:",token);

    }
}
