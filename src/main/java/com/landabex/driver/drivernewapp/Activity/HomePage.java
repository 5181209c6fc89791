/*
 * Driver home screen. On creation it picks its labels from a string array chosen by the stored
 * language, hands clicks on the four tiles and the bottom navigation to listener objects, and
 * paints the profile, trip status and an expense/advance bar chart. Each resume posts the FCM
 * token and a driver-details request. onTripDetailsResponse, called directly or through its static
 * forwarder, checks the DC code, stores the trip fields in SessionManager and preferences, and
 * repaints through updateTripStatus. The painting methods read SessionManager and labels, so they
 * depend on SessionManager.init and the labels assignment done in onCreate.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.squareup.picasso.Picasso;

import com.landabex.driver.drivernewapp.R;
import com.landabex.driver.drivernewapp.app.AppController;
import app.dialog.SlideTransitionActivity;
import app.ui.dialog.UpdateDialog;
import com.landabex.driver.drivernewapp.listener.AdvanceNavigationClickListener;
import com.landabex.driver.drivernewapp.listener.EndChalanNavigationClickListener;
import com.landabex.driver.drivernewapp.listener.ExpenseNavigationClickListener;
import app.listeners.HomeNavigationListener;
import app.listeners.HomePageNoOpListener;
import app.listeners.HomePageStatusCallback;
import app.listeners.HomeResponseCallback;
import com.landabex.driver.drivernewapp.listener.TripNavigationClickListener;
import com.landabex.driver.drivernewapp.listener.UpdateApplyListener;
import app.network.model.TripDetailsResponse;
import app.network.ApiClient;
import app.util.SessionManager;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomePage extends SlideTransitionActivity
{

    public ImageView profileImage;
    /**
     * Localized strings looked up by position. Indices 0 to 11, 34 and 40 are read here, so the
     * chosen array needs at least 41 entries.
     */
    public String[] labels;
    public Context context;
    public BarChart chart;
    public Button btnAccept;
    public LinearLayout expensiveLayout, tripLayout, endChallanLayout, advanceLayout;
    public TextView txtTruckNo, msgTitle, vsNo, userName, startingKm, distanceCovered, msgMessage, lastLocation;
    public TextView kmCovered, startingKmLabel, runningChallan, endChallanLabel, expensesLabel, advanceLabel;

    /**
     * Expects a non-null body whose response list has at least one element, and reads only element
     * 0. The DC code check runs before any write, so a trip for another DC code stores nothing and
     * ends the session through logout.
     */
    public final void onTripDetailsResponse(Response<TripDetailsResponse> response)
    {
        // The trip belongs to another DC code: end this session
        if (!response.body().response.get(0).dcCode.equalsIgnoreCase(SessionManager.getDcCode())) {
            logout();
            return;
        }
        // setupChart later parses the expense and advance amounts with Float.parseFloat, so any
        // non-empty value stored here must be numeric text.
        SessionManager.setTruckNo(response.body().response.get(0).vehicleNo);
        SessionManager.setVsNo(response.body().response.get(0).tripsheetNo);
        SessionManager.setChallanNo(response.body().response.get(0).runningChallan);
        SessionManager.setExpenseAmount(response.body().response.get(0).totalExpense);
        SessionManager.setAdvanceAmount(response.body().response.get(0).totalAdvance);
        // Start km, total expense and total advance are also written as strings under the keys
        // StartKm, TotalExpense and TotalAdvance. Each uses its own editor, and apply writes in
        // the background.
        String startKm = "" + response.body().response.get(0).startKm;
        SharedPreferences.Editor editor = SessionManager.getPreferences().edit();
        editor.putString("StartKm", startKm);
        editor.apply();
        String totalExpense = "" + response.body().response.get(0).totalExpense;
        SharedPreferences.Editor editor1 = SessionManager.getPreferences().edit();
        editor1.putString("TotalExpense", totalExpense);
        editor1.apply();
        String totalAdvance = "" + response.body().response.get(0).totalAdvance;
        SharedPreferences.Editor editor2 = SessionManager.getPreferences().edit();
        editor2.putString("TotalAdvance", totalAdvance);
        editor2.apply();
        Log.e("", "runing chalan : json : - " + response.body().response.get(0).runningChallan);
        String appVersion = response.body().response.get(0).versionCode;
        startingKm.setText("" + response.body().response.get(0).startKm + " KM");
        // The server reports a different app version: offer the update
        if (!appVersion.equalsIgnoreCase(getResources().getString(R.string.app_version_code_name))) {
            showStatusDialog();
        }
        // Repaints the title, truck, VS, profile and chart from the values just stored.
        updateTripStatus();
    }

    /**
     * Loads the photo only when a path is stored. With an empty path the image view keeps whatever
     * it already shows. The default profile drawable appears while loading and also when loading
     * fails.
     */
    public final void updateProfile()
    {
        vsNo.setText(SessionManager.getVsNo());
        userName.setText(SessionManager.getUserName());
        Log.e("Image path", SessionManager.getProfileImagePath());
        if (!SessionManager.getProfileImagePath().equalsIgnoreCase("")) {
            Picasso
                    .get()
                    .load(SessionManager.getProfileImagePath().trim())
                    .placeholder(R.drawable.profile)
                    .error(R.drawable.profile)
                    .into(profileImage, null);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage1);
        context = HomePage.this;
        // Must run before any SessionManager getter below and before the methods called from here.
        SessionManager.init(context);
        new SpotsDialog(context, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        expensiveLayout = (LinearLayout) findViewById(R.id.lnt_expensive);
        tripLayout = (LinearLayout) findViewById(R.id.lnt_mytrip);
        endChallanLayout = (LinearLayout) findViewById(R.id.lnt_end_chalan);
        advanceLayout = (LinearLayout) findViewById(R.id.lnt_advance);
        btnAccept = (Button) findViewById(R.id.btn_accept);
        LinearLayout lntDialog = (LinearLayout) findViewById(R.id.lnt_dialog);
        ImageView imgRunning = (ImageView) findViewById(R.id.img_runing);
        chart = (BarChart) findViewById(R.id.chart1);
        txtTruckNo = (TextView) findViewById(R.id.txt_truck_no);
        vsNo = (TextView) findViewById(R.id.txt_vs_no);
        userName = (TextView) findViewById(R.id.txt_user_name);
        startingKm = (TextView) findViewById(R.id.txt_starting_km);
        profileImage = (ImageView) findViewById(R.id.img_profile);
        msgMessage = (TextView) findViewById(R.id.txt_msg_message);
        lastLocation = (TextView) findViewById(R.id.txt_last_location);
        msgTitle = (TextView) findViewById(R.id.txt_msg_title);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        kmCovered = (TextView) findViewById(R.id.txt_km_covered);
        distanceCovered = (TextView) findViewById(R.id.text_distance_covered);
        startingKmLabel = (TextView) findViewById(R.id.text_starting_km);

        runningChallan = (TextView) findViewById(R.id.text_running_challan);
        endChallanLabel = (TextView) findViewById(R.id.text_end_challan);
        expensesLabel = (TextView) findViewById(R.id.text_Expenses);
        advanceLabel = (TextView) findViewById(R.id.text_advance);


        // With no language stored (0), the selection screen is launched on top, but setup here
        // still continues, using the English fallback below.
        if (SessionManager.getLanguage() == 0) {
            Intent intent = new Intent(HomePage.this, LanguageSelection.class);
            startActivity(intent);
        } else {
            Log.e("Proceed", "Proceed");
        }

        // Language 2 selects Hindi; 1 and every other value select English.
        if (SessionManager.getLanguage() == 1) {
            labels = this.getResources().getStringArray(R.array.lan_eng);

        } else if (SessionManager.getLanguage() == 2) {
            labels = this.getResources().getStringArray(R.array.lan_hindi);

        } else {
            labels = this.getResources().getStringArray(R.array.lan_eng);

        }

        distanceCovered.setText(labels[1]);
        startingKmLabel.setText(labels[0]);
        runningChallan.setText(labels[2]);
        endChallanLabel.setText(labels[34]);
        expensesLabel.setText(labels[4]);
        advanceLabel.setText(labels[5]);
        // updateTripStatus replaces this text with Done when no trip is assigned.
        btnAccept.setText(labels[6]);

        expensiveLayout.setOnClickListener(new ExpenseNavigationClickListener(this));

        tripLayout.setOnClickListener(new TripNavigationClickListener(this));

        endChallanLayout.setOnClickListener(new EndChalanNavigationClickListener(this));

        advanceLayout.setOnClickListener(new AdvanceNavigationClickListener(this));


        // Runs here and again inside updateTripStatus. The first call builds the data set and the
        // second takes the update branch.
        setupChart();

        updateProfile();

        updateTripStatus();

        BottomNavigationView navigation1 = (BottomNavigationView) findViewById(R.id.navigation);
        navigation1.setSelectedItemId(R.id.navigation_home);


        // Menu titles come from labels 8 to 11, in the order home, helpline, change language,
        // logout.
        MenuItem item = navigation1.getMenu().findItem(R.id.navigation_home);
        MenuItem item1 = navigation1.getMenu().findItem(R.id.navigation_helpline);
        MenuItem item2 = navigation1.getMenu().findItem(R.id.navigation_change_language);
        MenuItem item3 = navigation1.getMenu().findItem(R.id.navigation_logout);
        item.setTitle(labels[8]);
        item1.setTitle(labels[9]);
        item2.setTitle(labels[10]);
        item3.setTitle(labels[11]);
        navigation1.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));


    }

    /**
     * Runs on every return to the screen, so both requests below are sent on each resume, not only
     * once.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        String ediFcm = getFcmToken();

        String dc = SessionManager.getDcCode();

        JSONObject jsonObject = new JSONObject();
        // An empty token is fetched once more; if it is still empty, an empty FCMToken is posted.
        if (ediFcm.equalsIgnoreCase("")) {
            ediFcm = getFcmToken();
        }
        try {
            jsonObject.put("DCCode", dc);
            jsonObject.put("FCMToken", ediFcm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Params ", "Values  : " + jsonObject.toString());
        final RequestBody body = RequestBody
                .create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
        ApiClient.getService().updateFcmToken(body).enqueue(new HomePageStatusCallback(this));

        JSONObject detailsParams = new JSONObject();

        try {
            detailsParams.put("DCCode", SessionManager.getDcCode());
            Log.e("Params ", "Values  : " + detailsParams.toString());
            final RequestBody detailsBody = RequestBody
                    .create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), detailsParams.toString());
            ApiClient.getService().getDriverDetails(detailsBody).enqueue(new HomeResponseCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last-status line shows only when last_StatusUpdate is stored, prefixed by
        // labels[40]. Otherwise it is emptied and set to GONE, so it takes no layout space.
        if (!SessionManager.getPreferences().getString("last_StatusUpdate", "").equalsIgnoreCase("")) {
            lastLocation.setVisibility(View.VISIBLE);

            lastLocation.setText(labels[40] + " " + SessionManager.getPreferences().getString("last_StatusUpdate", ""));
        } else {
            lastLocation.setText("");
            lastLocation.setVisibility(View.GONE);

        }

    }


    /**
     * An empty VS number means no trip: the ISWorkEnable flag is set false and fixed English texts
     * are shown. Otherwise the flag is set true and the message shows the running challan number.
     */
    public final void updateTripStatus()
    {

        if (SessionManager.getVsNo().equalsIgnoreCase("")) {
            SharedPreferences.Editor editor = SessionManager.getPreferences()
                    .edit();
            editor.putBoolean("ISWorkEnable", false);
            editor.apply();
            msgTitle.setText("Trip Status");
            msgMessage.setText("There is no trip alot to you yet");
            btnAccept.setText("Done");

        } else {
            msgTitle.setText("Challan No");
            // Replaces the title set on the line above.
            msgTitle.setText(labels[7]);

            msgMessage.setText(labels[2] + " " + SessionManager.getChallanNo());
            SharedPreferences.Editor editor = SessionManager.getPreferences()
                    .edit();
            editor.putBoolean("ISWorkEnable", true);
            editor.apply();
            Log.e("", "runing chalan : " + SessionManager.getChallanNo());
        }

        if (SessionManager.getTruckNo().equalsIgnoreCase("")) {
            txtTruckNo.setText("Truck No. : No Trip ");
        } else {
            txtTruckNo.setText("Truck No. " + SessionManager.getTruckNo());
        }

        // The VS line is chosen by the truck number, not the VS number, so an empty truck number
        // gives No Trip here.
        if (SessionManager.getTruckNo().equalsIgnoreCase("")) {
            vsNo.setText("VS No : No Trip");
        } else {
            vsNo.setText("VS No : " + SessionManager.getVsNo());
        }

        // updateProfile sets vsNo to the bare VS number, replacing the VS text chosen just above.
        updateProfile();
        userName.setText(SessionManager.getUserName());


        setupChart();
    }

    /**
     * Returns the current Firebase instance token, or an empty string while none exists, so
     * callers can compare it without a null check.
     */
    public final String getFcmToken()
    {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken == null) {
            refreshedToken = "";
        }
        Log.e("fcm id", refreshedToken);

        if (refreshedToken.isEmpty()) {
            Log.e("Fcm repeat", "empty : " + refreshedToken);
        }
        return refreshedToken;

    }

    @Override
    protected void onDestroy()
    {
        // The location updates this screen started stop with it.
        SessionManager.release(this);
        super.onDestroy();
    }

    /**
     * Clears every key in the default shared preferences, marks the session logged out and opens
     * LoginActivity in a fresh task with the old one cleared, so Back cannot return here.
     */
    public final void logout()
    {
        PreferenceManager
                .getDefaultSharedPreferences(AppController.getInstance()).edit()
                .clear().apply();
        SessionManager.setLoggedIn(false);
        Intent intent = new Intent(HomePage.this, LoginActivity.class);
        //Remove all stack
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Draws two bars, expense at x 0 and advance at x 1. The first call builds and attaches a new
     * data set; later calls put new values into the existing set and notify the chart.
     */
    public final void setupChart()
    {

        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        chart.getAxisLeft().setDrawGridLines(false);

        chart.animateY(1500);

        chart.setBackgroundColor(getResources().getColor(R.color.white));

        chart.getLegend().setEnabled(false);

        chart.setClipToOutline(false);

        // An empty amount stays 0 and non-numeric text throws NumberFormatException. For example,
        // expense "250" with advance "" gives bars of 250 and 0.
        float i = 0;
        if (!SessionManager.getExpenseAmount().equalsIgnoreCase("")) {
            i = Float.parseFloat(SessionManager.getExpenseAmount());
        }

        float j = 0;
        if (!SessionManager.getAdvanceAmount().equalsIgnoreCase("")) {
            j = Float.parseFloat(SessionManager.getAdvanceAmount());
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        values.add(new BarEntry(0f, i));

        values.add(new BarEntry(1f, j));

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) this.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            this.chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            BarDataSet set1 = new BarDataSet(values, "Expenses");
            set1.setColors(ColorTemplate.createColors(ColorTemplate.MATERIAL_COLORS));
            set1.setDrawValues(false);

            int colorFrom = ContextCompat.getColor(HomePage.this, android.R.color.holo_orange_light);
            int colorTo = ContextCompat.getColor(HomePage.this, android.R.color.holo_red_light);

            // Each GradientColor has equal start and end colors, so the bars get flat orange and
            // red fills.
            ArrayList gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(colorFrom, colorFrom));
            gradientColors.add(new GradientColor(colorTo, colorTo));

            set1.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);

            chart.setData(data);
            chart.setFitBars(true);
        }


        chart.invalidate();

        // Flips value-label drawing on every call. A new set starts with values off, so the first
        // call turns them on and the second turns them off. onCreate calls this method twice,
        // which leaves the labels hidden until the next call.
        for (IBarDataSet set : chart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());

        chart.invalidate();

    }

    /**
     * These static forwarders let classes holding a HomePage reach its logout and its
     * trip-response handling.
     */
    public static void logout(HomePage page)
    {
        page.logout();
    }

    public static void onTripDetailsResponse(HomePage page, Response<TripDetailsResponse> response)
    {
        page.onTripDetailsResponse(response);
    }

    /**
     * The cancel button is hidden, so apply is the only visible action; UpdateApplyListener
     * handles it.
     */
    public final void showStatusDialog()
    {

        UpdateDialog dialog = new UpdateDialog(this);

        dialog.show();
        dialog.applyButton.setOnClickListener(new UpdateApplyListener(this));
        dialog.cancelButton
                .setVisibility(View.INVISIBLE);
        dialog.cancelButton.setOnClickListener(new HomePageNoOpListener(this));

    }
}
