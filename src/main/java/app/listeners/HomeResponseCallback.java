/*
 * Handles the result of a Retrofit trip-details call for the HomePage: it logs the body, then
 * either passes the response on or shows the server's message.
 */
package app.listeners;

import android.util.Log;

import app.network.model.TripDetailsResponse;

import com.landabex.driver.drivernewapp.Activity.HomePage;

import app.util.SessionManager;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the trip-details request. A response whose success is "1" is handed to the HomePage.
 * Any other value shows the server's message.
 */
public class HomeResponseCallback implements Callback<TripDetailsResponse> {
    public final HomePage homePage;

    public HomeResponseCallback(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onResponse(Call<TripDetailsResponse> call, Response<TripDetailsResponse> response) {
        Log.e("my Response  : ", "Jordan  :  456 " + new Gson().toJson(response.body()));
        try {


            // Any exception here, including a missing body or a missing success value, is only
            // printed, so the page gets neither the data nor a message.
            if (response.body().success.equalsIgnoreCase("1")) {
                HomePage.onTripDetailsResponse(homePage, response);

            } else {
                SessionManager.showMessage(homePage.context, response.body().message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
        // Network and conversion failures are only logged, and nothing is shown to the user.
        Log.e("my Response  : ", t.toString());
    }
}
