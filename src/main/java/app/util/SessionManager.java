/*
 * Wraps the default shared preferences of the application object as typed getters and setters over
 * fixed keys. It also owns one static LocationService shared by all screens: activities call init
 * to create it and release to drop it, and latitude and longitude are read from it. Writes use
 * apply, so they return before the data reaches disk. Message helpers wrap short and long toasts.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.landabex.driver.drivernewapp.app.AppController;

import app.location.LocationService;

/**
 * The driver's session, kept in the default shared preferences (clearing them ends it), and the
 * position of the app's one LocationService. String getters give "" for a value never set.
 */
public class SessionManager {

    public static final String KEY_DC_CODE = "DCCode";
    public static final String KEY_USER_NAME = "Driver_Name";
    public static final String KEY_PROFILE_IMAGE = "Driver_Photo";
    public static final String KEY_TRUCK_NO = "VehicleNo";
    public static final String KEY_VS_NO = "TripsheetNo";
    public static final String KEY_CHALLAN_NO = "RunningChallan";
    public static final String KEY_EXPENSE = "TotalExpense";
    public static final String KEY_ADVANCE = "TotalAdvance";
    public static final String KEY_LANGUAGE = "Language";
    public static final String KEY_LOGGED_IN = "IsLoggedIn";

    /**
     * Null until init runs, and null again after the context that made it calls release;
     * getLatitude and getLongitude need init to have run first.
     */
    public static LocationService locationService;

    /**
     * Creates the location service with the first context given (an activity, so its settings
     * alert can show). Later calls find it made and do nothing, until that context releases it.
     */
    public static void init(Context context) {
        if (locationService == null) {
            locationService = new LocationService(context);
            // When the service reports it cannot get a location, its settings alert is shown at
            // once, using the context passed in.
            if (!locationService.canGetLocation) {
                locationService.showSettingsAlert();
            }
        }
    }

    /**
     * Stops the updates of the location service that this context made; the next init makes a new one.
     */
    public static void release(Context context) {
        // The contexts are compared by identity: if screen B calls release, the service made for
        // screen A keeps running.
        if (locationService != null && locationService.context == context) {
            // Updates are removed before the reference is dropped, so the location manager stops
            // calling a service that nothing holds.
            locationService.locationManager.removeUpdates(locationService);
            locationService = null;
        }
    }

    public static SharedPreferences getPreferences() {
        // Uses the application object, so any caller reaches the same preferences without passing
        // a context; AppController must already be created.
        return PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
    }

    public static String getString(String key) {
        // A key never written yields "", so callers can test with isEmpty.
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getDcCode() {
        return getString(KEY_DC_CODE);
    }

    public static void setDcCode(String dcCode) {
        putString(KEY_DC_CODE, dcCode);
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String getProfileImagePath() {
        return getString(KEY_PROFILE_IMAGE);
    }

    public static void setProfileImagePath(String path) {
        putString(KEY_PROFILE_IMAGE, path);
    }

    public static String getTruckNo() {
        return getString(KEY_TRUCK_NO);
    }

    public static void setTruckNo(String truckNo) {
        putString(KEY_TRUCK_NO, truckNo);
    }

    public static String getVsNo() {
        return getString(KEY_VS_NO);
    }

    public static void setVsNo(String vsNo) {
        putString(KEY_VS_NO, vsNo);
    }

    /**
     * The trip sheet number is the VS number: one stored value.
     */
    public static String getTripsheetNo() {
        return getVsNo();
    }

    public static String getChallanNo() {
        return getString(KEY_CHALLAN_NO);
    }

    public static void setChallanNo(String challanNo) {
        putString(KEY_CHALLAN_NO, challanNo);
    }

    public static String getExpenseAmount() {
        return getString(KEY_EXPENSE);
    }

    public static void setExpenseAmount(Integer amount) {
        // "" + amount turns 1500 into "1500"; a null Integer is stored as the text "null".
        putString(KEY_EXPENSE, "" + amount);
    }

    public static String getAdvanceAmount() {
        return getString(KEY_ADVANCE);
    }

    public static void setAdvanceAmount(Integer amount) {
        putString(KEY_ADVANCE, "" + amount);
    }

    /**
     * The amount received is the advance total.
     */
    public static String getReceivedAmount() {
        return getAdvanceAmount();
    }

    /**
     * 0 none chosen, 1 English, 2 Hindi.
     */
    public static int getLanguage() {
        // Read as an int under its own key, so it has to be written through setLanguage and not
        // putString.
        return getPreferences().getInt(KEY_LANGUAGE, 0);
    }

    public static void setLanguage(int language) {
        getPreferences().edit().putInt(KEY_LANGUAGE, language).apply();
    }

    public static String getLatitude() {
        // Converted to text by concatenation, whatever numeric type the service holds.
        return "" + locationService.latitude;
    }

    public static String getLongitude() {
        return "" + locationService.longitude;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static String safeString(String value) {
        // Turns null into "" so server fields can be stored or shown without null checks.
        return value == null ? "" : value;
    }

    public static void setLoggedIn(boolean loggedIn) {
        // A fresh install has no such key, so isLoggedIn then returns false.
        getPreferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public static boolean isLoggedIn() {
        return getPreferences().getBoolean(KEY_LOGGED_IN, false);
    }
}
