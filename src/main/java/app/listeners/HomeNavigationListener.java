/*
 * Maps each bottom bar item id to an action on HomePage. It returns true for the four known ids,
 * so the bar marks that item selected; any other id returns false.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.landabex.driver.drivernewapp.Activity.LanguageSelection;
import com.landabex.driver.drivernewapp.R;

/**
 * HomePage's bottom bar: home stays, helpline dials the helpline number, change language opens
 * the language screen, logout ends the session.
 */
public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomePage page;

    public HomeNavigationListener(HomePage page) {
        this.page = page;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            // Home needs no action, since the driver is already on HomePage.
            return true;
        } else if (id == R.id.navigation_helpline) {
            // ACTION_DIAL only fills the dialer with the tel: number from resources; the driver
            // still places the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + page.getString(R.string.helpline_number)));
            page.startActivity(intent);
            return true;
        } else if (id == R.id.navigation_change_language) {
            page.startActivity(new Intent(page, LanguageSelection.class));
            return true;
        } else if (id == R.id.navigation_logout) {
            // Ending the session is left to HomePage's static logout, which is given this page.
            HomePage.logout(page);
            return true;
        }
        return false;
    }
}
