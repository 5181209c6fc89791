/*
 * Click handler for the advance tile of HomePage: each tap starts AdvanceMaster with an explicit
 * intent, and the held page serves as both the intent's context and the caller.
 */
package com.landabex.driver.drivernewapp.listener;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AdvanceMaster;
import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * Advance tile of HomePage: opens the advance list.
 */
public class AdvanceNavigationClickListener implements View.OnClickListener {

    public final HomePage page;

    public AdvanceNavigationClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.startActivity(new Intent(page, AdvanceMaster.class));
    }
}
