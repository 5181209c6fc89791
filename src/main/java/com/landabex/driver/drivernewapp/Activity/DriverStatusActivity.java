/*
 * Shows a two-column grid of driver statuses fetched from the server and lets the driver post a
 * new status along with the stored coordinates. onCreate prepares the loading dialog, the label
 * array and the toolbar, then calls loadTrips. Pull-to-refresh reaches loadTrips again through the
 * static helper. A tapped grid item arrives in onItemSelected, which asks for confirmation before
 * routing to updateStatus. Both requests share loadingDialog, which is shown before each call is
 * enqueued and dismissed in each callback, and a successful update saves the status in preferences
 * and closes the screen.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DriverStatusAdapter;
import app.dialog.SlideTransitionActivity;
import app.listeners.DriverStatusBackListener;
import app.listeners.DriverStatusRefreshListener;
import app.network.ApiClient;
import app.network.model.CodeDescResponse;
import app.network.model.SuccessResponse;

import com.google.gson.Gson;

import com.landabex.driver.drivernewapp.R;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import app.util.SessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class DriverStatusActivity extends SlideTransitionActivity implements DriverStatusAdapter.StatusSelectListener {

    public Context context;
    public RecyclerView recyclerView;
    public DriverStatusAdapter tripAdapter;
    public AlertDialog loadingDialog;
    /**
     * Localized UI strings read by fixed index; onCreate fills them from the session language, so
     * onItemSelected relies on onCreate having run first.
     */
    public String[] labels;
    public SwipeRefreshLayout refreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_driver_status_update);
        // Must run before the getters below, since the language, coordinates and DC code are all
        // read through SessionManager.
        SessionManager.init(this);
        context = DriverStatusActivity.this;
        loadingDialog = new SpotsDialog(context, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_trip);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        // Language 2 selects the Hindi array, and 1 or any other value gives English, so both
        // arrays must keep the same index layout for the fixed indexes to match.
        if (SessionManager.getLanguage() == 1) {
            labels = getResources().getStringArray(R.array.lan_eng);
        } else if (SessionManager.getLanguage() == 2) {
            labels = getResources().getStringArray(R.array.lan_hindi);
        } else {
            labels = getResources().getStringArray(R.array.lan_eng);
        }


        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DriverStatusBackListener(this));
        toolbar.setTitle("Driver Status");
        // The first load passes false, so the swipe spinner is left alone while the modal dialog
        // shows progress.
        loadTrips(false);

        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        refreshLayout.setOnRefreshListener(new DriverStatusRefreshListener(this));


    }

    /**
     * Static entry points, so listener objects holding only an activity reference can trigger a
     * reload or a status post.
     */
    public static void loadTripsFrom(DriverStatusActivity activity, boolean isRefresh) {
        activity.loadTrips(isRefresh);
    }

    public static void sendStatusFrom(DriverStatusActivity activity, String statusId) {
        activity.updateStatus(statusId);
    }

    @Override
    public void onItemSelected(int pos, String status) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // The second setMessage below replaces this one, so the dialog ends up with labels[37] as
        // its message under the labels[36] title.
        builder.setMessage(labels[35]).setTitle(labels[36]);
        // Not cancelable, so back or an outside tap does nothing and the driver must press one of
        // the two buttons.
        builder.setMessage(labels[37]).setCancelable(
                false).setPositiveButton(labels[38],
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The status string given by the adapter is passed to updateStatus
                        // unchanged.
                        sendStatusFrom(DriverStatusActivity.this, status);
                    }
                }).setNegativeButton(labels[39],
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Declining only logs the stored coordinates and sends nothing.
                        Log.e("Lat", "Lat  : " + SessionManager.getLatitude());
                        Log.e("Lat", "Long  : " + SessionManager.getLongitude());
                    }
                });
        builder.show();

    }


    /**
     * Fetches the status list with an empty JSON body ("{}") and builds a new adapter on each
     * success, so a refresh replaces the grid contents rather than appending to them.
     */
    public final void loadTrips(final boolean isRefresh) {
        JSONObject requestedParams = new JSONObject();
        try {
            loadingDialog.show();
            // On a swipe refresh the spinner is stopped at once because the loading dialog takes
            // over; onFailure repeats this call.
            if (isRefresh) {
                refreshLayout.setRefreshing(false);
            }

            Log.e("Params ", "Values  : " + requestedParams.toString());
            // The JSON text is sent as the raw body under a form-urlencoded content type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getService().getDriverStatusList(body).enqueue(new Callback<CodeDescResponse>() {
                @Override
                public void onResponse(@NonNull Call<CodeDescResponse> call, @NonNull Response<CodeDescResponse> response) {
                    Log.e("my Response  : ", "Tarun  :  " + new Gson().toJson(response.body()));
                    try {
                        loadingDialog.dismiss();
                        // A success field of "1" (case-insensitive) fills the grid; any other
                        // value shows the server message and leaves the grid as it was.
                        if (response.body().success.equalsIgnoreCase("1")) {

                            tripAdapter = new DriverStatusAdapter(context, response.body().response, DriverStatusActivity.this);
                            // A two-column vertical grid, recreated together with the adapter on
                            // every successful load.
                            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(DriverStatusActivity.this, 2, GridLayoutManager.VERTICAL, false);
                            layoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(tripAdapter);


                        } else {
                            SessionManager.showMessage(context, response.body().message);
                        }
                    } catch (Exception e) {
                        // The dialog was dismissed before this point, so an exception while
                        // reading the body only prints the stack trace and leaves the grid
                        // unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CodeDescResponse> call, @NonNull Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    loadingDialog.dismiss();
                    if (isRefresh) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the chosen status with the DC code and coordinates. A null or empty session coordinate
     * is sent as "0.0": for example, a missing latitude with a stored longitude of "77.2" sends
     * Lat "0.0" and Long "77.2".
     */
    public final void updateStatus(final String status) {
        JSONObject requestedParams = new JSONObject();
        String lon = "0.0", lat = "0.0";
        if (SessionManager.getLongitude() != null && !SessionManager.getLongitude().equalsIgnoreCase("")) {
            lon = SessionManager.getLongitude();
        }
        if (SessionManager.getLatitude() != null && !SessionManager.getLatitude().equalsIgnoreCase("")) {
            lat = SessionManager.getLatitude();
        }


        Log.e("Params ", "lat  : " + lat + "   lon  " + lon);
        try {
            loadingDialog.show();

            // Keys DCCode, Status, Lat and Long, serialized below as one JSON string.
            requestedParams.put("DCCode", SessionManager.getDcCode());
            requestedParams.put("Status", status);
            requestedParams.put("Lat", lat);
            requestedParams.put("Long", lon);
            Log.e("Params ", "Values  : " + requestedParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getService().updateDriverStatus(body).enqueue(new Callback<SuccessResponse>() {
                                       @Override
                                       public void onResponse(@NonNull Call<SuccessResponse> call, @NonNull Response<SuccessResponse> response) {
                                           Log.e("my Response  : ", "Tarun  :  " + new Gson().toJson(response.body()));
                                           try {
                                               loadingDialog.dismiss();
                                               // On success the status is saved under
                                               // last_StatusUpdate with apply() and the activity
                                               // finishes; a failure reply keeps the screen open so
                                               // another status can be picked.
                                               if (response.body().success.equalsIgnoreCase("1")) {
                                                   SessionManager.showMessage(context, response.body().message);
                                                   SharedPreferences.Editor editor = SessionManager.getPreferences().edit();
                                                   editor.putString("last_StatusUpdate", status);
                                                   editor.apply();
                                                   finish();
                                               } else {
                                                   SessionManager.showMessage(context, response.body().message);

                                               }
                                           } catch (Exception e) {
                                               e.printStackTrace();

                                           }
                                       }

                                       @Override
                                       public void onFailure(@NonNull Call<SuccessResponse> call, @NonNull Throwable t) {
                                           Log.e("my Response  : ", t.toString());
                                           // A network failure only closes the dialog; nothing is
                                           // saved and the screen stays open.
                                           loadingDialog.dismiss();

                                       }
                                   }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
