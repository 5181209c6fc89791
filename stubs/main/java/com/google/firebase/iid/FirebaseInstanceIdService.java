// A small stand-in for Firebase's token refresh service, written for this project from its callers:
// calls onTokenRefresh() each time it is started.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start, unlike Firebase, which calls it only when a token is issued or
        // refreshed.
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    /** Called when the token may have changed; subclasses send it on. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
