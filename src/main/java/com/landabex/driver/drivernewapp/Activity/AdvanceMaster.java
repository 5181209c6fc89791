/*
 * Loads the advances for the session's DC code and lists them in a RecyclerView. The list can be
 * reloaded by pull-to-refresh through AdvanceMasterRefreshListener, which reaches loadAdvances
 * through the static refreshAdvances. One spinner dialog covers each request. The swipe indicator
 * is stopped as soon as a refresh request starts.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.SessionManager;

import com.landabex.driver.drivernewapp.R;
import app.adapter.TripAdvanceAdapter;
import app.dialog.SlideTransitionActivity;
import app.listeners.AdvanceMasterBackListener;
import app.listeners.AdvanceMasterRefreshListener;
import app.network.model.AdvanceResponse;
import app.network.ApiClient;
import com.google.gson.Gson;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * The activity passes itself to TripAdvanceAdapter as its item listener, so row events come back
 * to this class.
 */
public class AdvanceMaster extends SlideTransitionActivity implements TripAdvanceAdapter.AdvanceItemListener  {

    public Context context;

    public RecyclerView tripList;

    public TripAdvanceAdapter tripAdapter;
    public AlertDialog progressDialog;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advance);
        context = this;
        progressDialog = new SpotsDialog(context, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        tripList = (RecyclerView) findViewById(R.id.rcv_trip);
        refreshLayout = findViewById(R.id.pullToRefresh);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AdvanceMasterBackListener(this));
        toolbar.setTitle("Advance");
        // The first load passes false, because no swipe gesture started it and the swipe indicator
        // need not be stopped.
        loadAdvances(false);
        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        refreshLayout.setOnRefreshListener(new AdvanceMasterRefreshListener(this));
    }

    // Lets listeners outside this class reload the list
    public static void refreshAdvances(AdvanceMaster master, boolean isRefreshing) {
        // Passing true also stops the pull-to-refresh indicator, leaving the spinner dialog as the
        // only progress sign.
        master.loadAdvances(isRefreshing);
    }

    /**
     * Posts the DC code as JSON text and, when success is "1", shows the advances that come back.
     * Any other success value is passed to SessionManager.showError with the server's message.
     */
    public final void loadAdvances(final boolean isRefreshing) {
        JSONObject jsonParams = new JSONObject();
        try {
            progressDialog.show();
            jsonParams.put("DCCode", SessionManager.getDcCode());
            // The swipe indicator is cleared right after the dialog appears, so the two progress
            // signs never show together.
            if (isRefreshing) refreshLayout.setRefreshing(false);
            Log.e("Params ", "Values  : " + jsonParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());
            ApiClient.getService().getAdvanceDetails(body).enqueue(new Callback<AdvanceResponse>() {
                @Override
                public void onResponse(Call<AdvanceResponse> call, final Response<AdvanceResponse> response) {
                    Log.e("my Response  : ", "Robin  :  " + new Gson().toJson(response.body()));
                    try {
                        progressDialog.dismiss();
                        AdvanceResponse item = response.body();
                        if (item.success.equalsIgnoreCase("1")) {
                            // A new adapter and layout manager are built on every successful load,
                            // replacing the list instead of merging into it. Repeated refreshes
                            // therefore never duplicate rows.
                            tripAdapter = new TripAdvanceAdapter(AdvanceMaster.this, item.response, AdvanceMaster.this);

                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AdvanceMaster.this);
                            mLayoutManager.setAutoMeasureEnabled(true);
                            tripList.setLayoutManager(mLayoutManager);
                            tripList.setItemAnimator(new DefaultItemAnimator());
                            tripList.setAdapter(tripAdapter);
                        } else {
                            SessionManager.showError(context, item.message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AdvanceResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    progressDialog.dismiss();
                    // Clearing the indicator again on failure keeps it from spinning if the
                    // earlier call did not stop it.
                    if (isRefreshing) refreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
