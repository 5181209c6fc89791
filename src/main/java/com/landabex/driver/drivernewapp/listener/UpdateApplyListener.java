/*
 * Click handler that opens this app's store page from the given HomePage.
 */
package com.landabex.driver.drivernewapp.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * Update button of the update dialog: opens this app's store page.
 */
public class UpdateApplyListener implements View.OnClickListener {

    public final HomePage page;

    public UpdateApplyListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Without an app that handles market: URIs, startActivity throws
        // ActivityNotFoundException.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + page.getPackageName())));
    }
}
