/*
 * Robolectric test of the advance list reached from the home tile. It checks the request and the
 * rendered rows in Hindi, that a pull-to-refresh follows the server's data, and that a refused
 * refresh keeps the rows already shown.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landabex.driver.drivernewapp.Activity.AdvanceMaster;
import com.landabex.driver.drivernewapp.Activity.HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AdvanceTest extends ServerTest {

    @Test
    public void homeTileListsTheAdvancesAndARefusalKeepsThem() throws Exception {
        // Location permission is granted so HomePage starts without the settings alert that
        // DriverStatusTest shows when the permission is denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SessionManager.setDcCode("DC101");
        SessionManager.setLoggedIn(true);
        // Language 2 selects the Hindi labels, hence the राशि amount caption. The values that come
        // from the server stay as sent.
        SessionManager.setLanguage(2);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.lnt_advance).performClick();
        AdvanceMaster activity = Robolectric.buildActivity(AdvanceMaster.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_trip);
        // The list holds two rows from the fake server's advances. Row 1 is the second advance,
        // and row 0 is the cash one.
        await(() -> list.getChildCount() == 2);
        assertEquals("{\"DCCode\":\"DC101\"}", server.lastBody("AdvanceDetails").toString());

        View row = list.getChildAt(1);
        assertEquals("ADV2|VCH7002|VS1001|1500.0₹|Nashik|Office|Manager|02-03-2024 14:30|Fuel card (IndianOil)",
                ExpenseListTest.texts(row, R.id.txt_ADVtrip_sheet, R.id.txt_vouche_No, R.id.txt_trip_sheet,
                        R.id.txt_amount, R.id.txt_adv_location, R.id.txt_advance_by, R.id.txt_paid_by,
                        R.id.txt_exp_transaction_time, R.id.txt_transaction_type));
        assertEquals("राशि", ExpenseListTest.texts(row, R.id.text_amount));
        assertEquals("Cash", ExpenseListTest.texts(list.getChildAt(0), R.id.txt_transaction_type));

        server.data.getAsJsonArray("advances").remove(0);
        DriverStatusTest.pullToRefresh(activity);
        await(() -> list.getAdapter().getItemCount() == 1);

        // DC999 is unknown to the server, so the refresh answers Driver not found and the adapter
        // keeps its single row.
        SessionManager.setDcCode("DC999");
        DriverStatusTest.pullToRefresh(activity);
        await(() -> "Driver not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());

        assertFalse(activity.isFinishing());
        // back taps the toolbar arrow, which finishes the screen.
        DriverStatusTest.back(activity);
        assertTrue(activity.isFinishing());
    }
}
