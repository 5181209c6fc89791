/*
 * Robolectric tests of the driver status screen and of the home screen's location handling. Each
 * test starts logged in as DC101 with location permission granted. A shadow LocationManager is
 * kept in locations, so tests can feed location fixes and count update listeners. pick opens the
 * screen and taps a status, and answer confirms or declines the alert that this tap raises.
 * pullToRefresh and back are shared with AdvanceTest. The tests then check the posted
 * UpdateDriverStatus body, the toasts, and whether the screen finishes.
 */
package com.landabex.driver.drivernewapp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;
import com.landabex.driver.drivernewapp.Activity.HomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class DriverStatusTest extends ServerTest {

    /**
     * Shadow of the application's LocationManager. simulateLocation feeds it fixes, and
     * getLocationUpdateListeners shows whether HomePage has registered for updates.
     */
    private ShadowLocationManager locations;

    @Before
    public void session() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        SessionManager.setDcCode("DC101");
        SessionManager.setLoggedIn(true);
        SessionManager.setLanguage(1);
    }

    /** Opens the status screen, waits for the grid and taps the status at the position. */
    private static DriverStatusActivity pick(Intent intent, int position) throws InterruptedException {
        DriverStatusActivity activity = Robolectric.buildActivity(DriverStatusActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcv_trip);
        // Waits until the grid has created more than position children, so getChildAt(position) is
        // not null.
        await(() -> grid.getChildCount() > position);
        grid.getChildAt(position).findViewById(R.id.lnt_status_tag).performClick();
        return activity;
    }

    /** Taps the latest alert's button (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    private static void answer(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down: runs the refresh listener the screen gave its SwipeRefreshLayout. */
    static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout layout = activity.findViewById(R.id.pullToRefresh);
        // setRefreshing does not invoke the listener, so the private mListener field is read by
        // reflection and called directly, as a user's pull would do.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** Taps the toolbar's back arrow, if it is shown. */
    static void back(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_main);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Only a shown ImageButton is tapped, so back does nothing when the screen hides its
            // navigation arrow.
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getChildAt(i).isShown()) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void confirmedStatusIsSentWithThePositionAndShownOnHome() throws Exception {
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        // The fix is fed before the tile is tapped, so its 18.52 and 73.85 appear as Lat and Long
        // in the posted body.
        locations.simulateLocation(fix);
        home.get().findViewById(R.id.lnt_mytrip).performClick();

        DriverStatusActivity activity = pick(shadowOf(home.get()).getNextStartedActivity(), 1);
        // Row 1 is the In transit status. Confirming it posts the update and finishes the screen.
        answer(BUTTON_POSITIVE);
        await(activity::isFinishing);
        assertEquals("{\"DCCode\":\"DC101\",\"Status\":\"In transit\",\"Lat\":\"18.52\",\"Long\":\"73.85\"}",
                server.lastBody("UpdateDriverStatus").toString());
        assertEquals("Status updated", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the home screen rereads the stored last status for its
        // last-location line.
        home.pause().resume();
        assertEquals("Last status In transit", ((TextView) home.get().findViewById(R.id.txt_last_location)).getText().toString());

        // Closing the home screen stops the location updates it started
        assertFalse(locations.getLocationUpdateListeners().isEmpty());
        home.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void hindiGridRefreshNoAndRefusalKeepTheScreen() throws Exception {
        SessionManager.setLanguage(2);
        DriverStatusActivity activity = pick(null, 0);
        RecyclerView grid = activity.findViewById(R.id.rcv_trip);
        // Expects an empty request body, two grid columns, and the Hindi caption of the first
        // status.
        assertEquals("{} 2 लोडिंग", server.lastBody("DriverStatusList") + " "
                + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " "
                + ((TextView) grid.getChildAt(0).findViewById(R.id.txt_display)).getText());
        ShadowAlertDialog ask = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("ड्राइवर की स्थिति | क्या आप अपनी स्थिति अपडेट करना चाहते हैं?", ask.getTitle() + " | " + ask.getMessage());

        answer(BUTTON_NEGATIVE);
        assertNull(server.lastBody("UpdateDriverStatus"));

        // Dropping the first server status and refreshing leaves five rows, so the server list
        // held six.
        server.data.getAsJsonArray("statuses").remove(0);
        pullToRefresh(activity);
        await(() -> grid.getAdapter().getItemCount() == 5);

        grid.getChildAt(0).findViewById(R.id.lnt_status_tag).performClick();
        // The DC code changes after the tap but before confirming, so the request goes out for
        // DC999. It is refused as Driver not found, and no last status is saved.
        SessionManager.setDcCode("DC999");
        answer(BUTTON_POSITIVE);
        await(() -> "Driver not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SessionManager.getPreferences().getString("last_StatusUpdate", ""));

        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPermissionRequestsNoUpdatesAndOffersTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(HomePage.class).setup();
        // With the permission denied, no update listener is registered and the settings alert is
        // shown instead.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noProviderToastsAndOffersTheSettings() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        assertEquals("No Service Provider is available", ShadowToast.getTextOfLatestToast());
        // With both providers off, HomePage shows a toast and the stored latitude stays 0.0.
        assertEquals("0.0", SessionManager.getLatitude());

        answer(BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Declining closes the alert without starting the settings screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The alert is raised again directly, so its positive button can be checked to open the
        // location source settings.
        SessionManager.locationService.showSettingsAlert();
        answer(BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}
