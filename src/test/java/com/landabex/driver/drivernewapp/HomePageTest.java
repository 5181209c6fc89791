/*
 * Robolectric tests of HomePage against the fake server. They cover what a resume fetches and
 * shows, the update offer for a newer version code, the logout when a driver answer no longer
 * matches the session, and where the bottom bar and tiles navigate. start sets the session before
 * building the page, and next names the activity the page started most recently.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.landabex.driver.drivernewapp.Activity.AdvanceMaster;
import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;
import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;
import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.landabex.driver.drivernewapp.Activity.LanguageSelection;
import com.landabex.driver.drivernewapp.Activity.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.UpdateDialog;
import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends ServerTest {

    /**
     * The session is filled before setup because the page's create and resume steps read it. The
     * stored user name is what userName shows.
     */
    private ActivityController<HomePage> start() {
        SessionManager.setDcCode("DC101");
        SessionManager.setUserName("Ramesh Patil");
        SessionManager.setLoggedIn(true);
        SessionManager.setLanguage(1);
        return Robolectric.buildActivity(HomePage.class).setup();
    }

    private static String next(HomePage page) {
        // Each call takes the next queued started intent, so repeated calls read successive
        // launches in order.
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void resumeShowsTheServersTripAndChart() throws Exception {
        // The Picasso provider is set up because the profile image is loaded from the fake
        // server's Images path.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SessionManager.setProfileImagePath(server.baseUrl() + "Images/1.jpg");
        // A preset last status shows up on the page as Last status Loading.
        SessionManager.getPreferences().edit().putString("last_StatusUpdate", "Loading").apply();
        HomePage page = start().get();
        // Waits for both the FCM token upload and a stored truck number before reading the screen.
        await(() -> server.lastBody("UpdateFCMToken") != null && SessionManager.getTruckNo().length() > 0);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.lastBody("UpdateFCMToken").get("FCMToken").getAsString());
        assertEquals("DC101", server.lastBody("GetDriverDetails").get("DCCode").getAsString());
        assertEquals("Truck No. MH12AB1234|VS1001|1250.0 KM|Running challan CH5001|Ramesh Patil|Last status Loading",
                page.txtTruckNo.getText() + "|" + page.vsNo.getText() + "|" + page.startingKm.getText() + "|"
                + page.msgMessage.getText() + "|" + page.userName.getText() + "|" + page.lastLocation.getText());
        assertTrue(SessionManager.getPreferences().getBoolean("ISWorkEnable", false));
        IBarDataSet set = page.chart.getData().getDataSetByIndex(0);
        BarEntry expense = set.getEntryForIndex(0);
        BarEntry advance = set.getEntryForIndex(1);
        // One data set with two bars: x 0 holds the expense total of 200, and x 1 holds the
        // advance total of 3500.
        assertEquals("1 2 0.0 200.0 1.0 3500.0", page.chart.getData().getDataSetCount() + " " + set.getEntryCount() + " "
                + expense.getX() + " " + expense.getY() + " " + advance.getX() + " " + advance.getY());
    }

    @Test
    public void newVersionOffersUpdateAndOtherDcCodeLogsOut() throws Exception {
        // VersionCode 2.0 in the driver record makes the page raise UpdateDialog, whose apply
        // button opens the store link.
        server.data.getAsJsonArray("drivers").get(0).getAsJsonObject().addProperty("VersionCode", "2.0");
        ActivityController<HomePage> controller = start();
        HomePage page = controller.get();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ((UpdateDialog) ShadowDialog.getLatestDialog()).applyButton.performClick();
        assertEquals("market://details?id=" + page.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());
        // The DC101 trip answers after the session moved to another DC code
        controller.pause().resume();
        // The logout also clears the stored truck number and the logged-in flag, then opens
        // LoginActivity.
        SessionManager.setDcCode("DC202");
        await(page::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(page));
        assertFalse(SessionManager.isLoggedIn());
        assertEquals("", SessionManager.getTruckNo());
    }

    @Test
    public void bottomBarAndTilesOpenTheirScreens() {
        HomePage page = start().get();
        BottomNavigationView navigation = page.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        for (int i = 0; i < 4; i++) {
            // The bottom bar titles come from labels 8 to 11, matching the menu items in order.
            assertEquals(page.labels[8 + i], menu.getItem(i).getTitle().toString());
        }
        // Selecting helpline dials the number from the helpline_number resource.
        navigation.setSelectedItemId(R.id.navigation_helpline);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + page.getString(R.string.helpline_number), dial.getDataString());
        navigation.setSelectedItemId(R.id.navigation_change_language);
        assertEquals(LanguageSelection.class.getName(), next(page));
        page.expensiveLayout.performClick();
        assertEquals(ExpensiveMaster.class.getName(), next(page));
        page.tripLayout.performClick();
        assertEquals(DriverStatusActivity.class.getName(), next(page));
        // The end challan tile opens DriverStatusActivity, the same screen as the trip tile.
        page.endChallanLayout.performClick();
        assertEquals(DriverStatusActivity.class.getName(), next(page));
        page.advanceLayout.performClick();
        assertEquals(AdvanceMaster.class.getName(), next(page));
    }
}
