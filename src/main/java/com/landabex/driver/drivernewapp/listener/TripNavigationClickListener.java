/*
 * Click handler for the my trip tile of HomePage: each tap starts DriverStatusActivity from the
 * held page, the same target as the end challan tile, so both tiles open one screen.
 */
package com.landabex.driver.drivernewapp.listener;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;
import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * My trip tile of HomePage: opens the driver status screen.
 */
public class TripNavigationClickListener implements View.OnClickListener {

    public final HomePage page;

    public TripNavigationClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.startActivity(new Intent(page, DriverStatusActivity.class));
    }
}
