/*
 * Firebase instance-ID service that, on token refresh, reads the current token and only writes it
 * to the log at debug and error levels.
 */
package app.push;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class TokenRefreshService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String t = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + t);
        Log.e("MyFirebaseIIDService", "Refreshed token: eroorr    ...   " + t);
    }
}
