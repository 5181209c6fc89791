package app.listeners;

import android.util.Log;

import app.network.model.StatusResponse;

import com.landabex.driver.drivernewapp.Activity.HomePage;

import app.util.SessionManager;

/**
 * Callback for the status request. A response whose success is "1" takes the throw path. Any other
 * value shows the server's message.
 */
public class HomeResponseCallback implements g.d_2<StatusResponse> {
    public final HomePage homePage;

    public HomeResponseCallback(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void a(g.b_2<StatusResponse> call, g.n<StatusResponse> response) {
        // The body is serialized once for the log. It is read before the try, so nothing thrown
        // here is caught below.
        Log.e("my Response  : ", "" + "Jordan  :  456 " + new c.e.c.f_2().a(response.b));
        try {


            if (response.b.success.equalsIgnoreCase("1")) {
                response.b.getCodeDesc();
                // this path always ends in the catch below
                throw null;

            } else {
                // Shows the server's own message text to the user for every success value other
                // than "1".
                SessionManager.showMessage(homePage.context, response.b.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(g.b_2<StatusResponse> call, Throwable t) {
        // A network failure is only logged. Nothing is shown to the user.
        Log.e("my Response  : ", t.toString());
    }
}
