/*
 * Decides at start whether a session exists; if not, it shows the login form and wires its button
 * and forgot-password text to listeners that call back into login and requestDcCode. Both methods
 * show the shared loading dialog, post a JSON text body through ApiClient, and handle the reply in
 * a Retrofit callback that dismisses the dialog on every path. A successful login writes the
 * driver's fields into SessionManager and replaces the whole task with HomePage.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landabex.driver.drivernewapp.R;

import app.dialog.SlideTransitionActivity;
import app.listeners.ForgotPasswordClickListener;
import app.listeners.LoginClickListener;
import app.network.ApiClient;
import app.network.model.DriverLoginResponse;
import app.network.model.ResultResponse;
import app.ui.dialog.ForgetPasswordDialog;
import app.util.SessionManager;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * The launcher. A logged-in driver goes straight to HomePage; otherwise the driver logs in with the
 * mobile number and the DC code (the password field), or asks for the DC code by mobile number.
 */
public class LoginActivity extends SlideTransitionActivity {

    /**
     * Holds the activity itself so the anonymous callbacks can pass it to showMessage.
     */
    public Context context;
    public AlertDialog loadingDialog;
    public EditText mobileField, passwordField;
    public Button loginButton;
    public TextView forgotPasswordText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Checked before setContentView, so a returning driver never sees the login layout; a
        // successful login below writes this flag true.
        if (SessionManager.isLoggedIn()) {
            startActivity(new Intent(this, HomePage.class));
            finish();
            // Returning skips the rest of onCreate, so in this case loadingDialog and the fields
            // stay null.
            return;
        }
        setContentView(R.layout.activity_login);
        // One dialog serves both requests; each request shows it before the call and dismisses it
        // in its callback.
        loadingDialog = new SpotsDialog(context, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        mobileField = (EditText) findViewById(R.id.edt_mobile);
        passwordField = (EditText) findViewById(R.id.edt_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        forgotPasswordText = (TextView) findViewById(R.id.txt_forgot_password);

        // The listeners get this activity so they can read the fields and call login or
        // requestDcCode.
        loginButton.setOnClickListener(new LoginClickListener(this));
        forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));
    }

    /**
     * Posts the pair to login. On "1" with a driver the session is filled from the first driver and
     * HomePage opens on a cleared task; any other answer shows the server's message.
     */
    public final void login(String mobile, String dcCode) {
        JSONObject jsonParams = new JSONObject();
        try {
            loadingDialog.show();
            jsonParams.put("Mobileno", mobile);
            jsonParams.put("DCCode", dcCode);
            Log.e("Params ", "Values  : " + jsonParams.toString());
            // The body is the JSON object's text sent under the form media type, shaped like
            // {"Mobileno":"...","DCCode":"..."}.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());
            // enqueue runs the request off the main thread and Retrofit delivers the callback back
            // on it, so the callback may touch views and dialogs.
            ApiClient.getService().login(body).enqueue(new Callback<DriverLoginResponse>() {
                @Override
                public void onResponse(Call<DriverLoginResponse> call, Response<DriverLoginResponse> response) {
                    Log.e("my Response  : ", "Login  :  " + new Gson().toJson(response.body()));
                    try {
                        // Dismissed before the body is examined, so every outcome closes the
                        // dialog, including a missing body that throws and is caught below.
                        loadingDialog.dismiss();
                        DriverLoginResponse item = response.body();
                        // All three conditions must hold; a success of "1" with a null or empty
                        // list takes the message branch instead.
                        if (item.success.equalsIgnoreCase("1") && item.response != null && !item.response.isEmpty()) {
                            // Only the first entry is used: with a list of two drivers, entry 0
                            // fills the session and entry 1 is ignored.
                            DriverLoginResponse.DriverLoginItem driver = item.response.get(0);
                            SessionManager.setDcCode(driver.dcCode);
                            SessionManager.setUserName(driver.driverName);
                            SessionManager.setProfileImagePath(driver.driverPhoto);
                            SessionManager.setTruckNo(driver.vehicleNo);
                            SessionManager.setVsNo(driver.tripsheetNo);
                            SessionManager.setChallanNo(driver.runningChallan);
                            // Written after the driver fields, so anything that sees the flag also
                            // finds those fields stored.
                            SessionManager.setLoggedIn(true);
                            Intent intent = new Intent(LoginActivity.this, HomePage.class);
                            // Clearing the task removes this screen from the stack, so back from
                            // HomePage leaves the app; finish also ends this instance at once.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            SessionManager.showMessage(context, item.message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DriverLoginResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    // A network failure only closes the dialog: the driver sees no message and can
                    // tap login again.
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the mobile number to getDcCode and shows the server's message; on "1" the dialog closes.
     */
    public final void requestDcCode(final ForgetPasswordDialog dialog, String mobile) {
        JSONObject jsonParams = new JSONObject();
        try {
            loadingDialog.show();
            jsonParams.put("Mobileno", mobile);
            Log.e("Params ", "Values  : " + jsonParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());
            ApiClient.getService().getDcCode(body).enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    Log.e("my Response  : ", "DC code  :  " + new Gson().toJson(response.body()));
                    try {
                        loadingDialog.dismiss();
                        ResultResponse item = response.body();
                        // The server's message is shown for success and failure alike, before
                        // success is checked.
                        SessionManager.showMessage(context, item.message);
                        if (item.success.equalsIgnoreCase("1")) {
                            // On any other value the dialog stays open with the number still
                            // entered, so the driver can edit it and try again.
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    // As in login, a failure only closes the loading dialog and leaves the
                    // forgot-password dialog open.
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
