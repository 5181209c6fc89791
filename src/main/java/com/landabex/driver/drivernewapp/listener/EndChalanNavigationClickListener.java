/*
 * Click handler for the end challan tile of HomePage: each tap starts DriverStatusActivity from
 * the held page, which is the same screen the trip tile opens, as HomePageTest checks.
 */
package com.landabex.driver.drivernewapp.listener;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;
import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * End challan tile of HomePage: opens the driver status screen.
 */
public class EndChalanNavigationClickListener implements View.OnClickListener {

    public final HomePage page;

    public EndChalanNavigationClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.startActivity(new Intent(page, DriverStatusActivity.class));
    }
}
