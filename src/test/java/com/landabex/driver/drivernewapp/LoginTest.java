/*
 * Drives the login screen against the test server. It covers the form and its forgot-password
 * dialog, a login that fills the session and opens HomePage, the shortcut a logged-in launcher
 * takes, logout back to the form, and two refused logins. The password field carries the DC code,
 * which the server receives in the Login body as DCCode. Server answers reach the app through the
 * main looper, so each network step is followed by await before its results are checked.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.landabex.driver.drivernewapp.Activity.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.ForgetPasswordDialog;
import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh launcher with no session stays open and shows the form in English.
        assertFalse(activity.isFinishing());
        assertEquals("Mobile number", ((EditText) activity.findViewById(R.id.edt_mobile)).getHint().toString());
        assertEquals("Login", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());

        // Forgot password: the dialog asks the server for the DC code; cancel closes it.
        activity.forgotPasswordText.performClick();
        // getLatestDialog returns the last dialog shown, which is the one the click just opened.
        ForgetPasswordDialog dialog = (ForgetPasswordDialog) ShadowDialog.getLatestDialog();
        dialog.mobileEditText.setText("9123456780");
        dialog.applyButton.performClick();
        // The toast appears only after the server's answer is delivered on the main looper, hence
        // await rather than a direct check.
        await(() -> "Your DC code is DC202".equals(ShadowToast.getTextOfLatestToast()));
        // The mobile typed in the dialog is what the GetDCCode request sends as Mobileno.
        assertEquals("9123456780", server.lastBody("GetDCCode").get("Mobileno").getAsString());
        activity.forgotPasswordText.performClick();
        // Each click opens a new dialog, so it is fetched again before cancelling.
        dialog = (ForgetPasswordDialog) ShadowDialog.getLatestDialog();
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginOpensHomePageAndLogoutComesBack() throws Exception {
        // OkHttp's platform logger writes through java.util.logging under the OkHttpClient class
        // name, so this handler collects whatever HTTP logging the app's client prints during the
        // login.
        ByteArrayOutputStream httpLog = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(httpLog, new SimpleFormatter());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileField.setText("9876543210");
        login.passwordField.setText("DC101");
        login.loginButton.performClick();
        // LoginActivity finishes itself once the server accepts, so finishing is the sign that the
        // answer was handled.
        await(login::isFinishing);
        // StreamHandler buffers its output; without flush the byte stream could still be empty
        // when it is read.
        handler.flush();
        // Loggers are shared by the whole JVM, so the handler is removed to keep later tests from
        // writing into this stream.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        // The HTTP log names the call but not the bodies, which carry the DC code
        assertTrue(httpLog.toString().contains("--> POST " + server.baseUrl() + "Login"));
        assertFalse(httpLog.toString().contains("DC101"));
        // The password field's text goes out as DCCode, beside the mobile as Mobileno.
        assertEquals("DC101", server.lastBody("Login").get("DCCode").getAsString());
        assertEquals("9876543210", server.lastBody("Login").get("Mobileno").getAsString());
        // The session now holds the DC code and the details of the server's answer, and is marked
        // logged in.
        assertEquals("DC101", SessionManager.getDcCode());
        assertEquals("Ramesh Patil", SessionManager.getUserName());
        assertEquals("MH12AB1234", SessionManager.getTruckNo());
        assertEquals("VS1001", SessionManager.getVsNo());
        assertEquals("CH5001", SessionManager.getChallanNo());
        assertTrue(SessionManager.isLoggedIn());
        // getNextStartedActivity removes and returns the oldest started intent; this one is kept
        // to build HomePage below.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Logged in: the launcher goes straight on to HomePage.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the session marked logged in, the new launcher finishes during setup and has
        // already started HomePage.
        assertTrue(again.isFinishing());
        assertEquals(HomePage.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // A HomePage with only a DC code and the login flag, as in LanguageTest, starts
        // LanguageSelection. With a language set, the next started activity checked below is the
        // one that logout opens.
        SessionManager.setLanguage(1);
        HomePage page = Robolectric.buildActivity(HomePage.class, home).setup().get();
        ((BottomNavigationView) page.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_logout);
        // setSelectedItemId fires the navigation listener just as a tap on the logout item would;
        // logout clears the login flag and empties the DC code.
        assertFalse(SessionManager.isLoggedIn());
        assertEquals("", SessionManager.getDcCode());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After logout, a new launcher no longer skips the form.
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    @Test
    public void refusalsStayOnTheForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileField.setText("9876543210");
        login.loginButton.performClick();
        // An empty password is refused on the device with a toast, and the null body shows that no
        // Login request reached the server.
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("Login"));

        login.passwordField.setText("DC202");
        // DC202 is the code the server gave another mobile in the first test; paired with this
        // mobile, the login is refused.
        login.loginButton.performClick();
        await(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the session logged out and starts no activity.
        assertFalse(SessionManager.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
