/*
 * Receives the reply to the token update and only writes it to the log. The page is held but never
 * used, so nothing on screen changes.
 */
package app.listeners;

import android.util.Log;

import com.landabex.driver.drivernewapp.Activity.HomePage;

import app.network.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the FCM token update: only logged, nothing is shown.
 */
public class HomePageStatusCallback implements Callback<StatusResponse> {

    public final HomePage page;

    public HomePageStatusCallback(HomePage page) {
        this.page = page;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        try {
            // A null body throws when read here and is caught, so a reply without a body only
            // prints a stack trace.
            Log.e("my Response  : ", "Token  :  " + response.body().success + " " + response.body().message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
    }
}
