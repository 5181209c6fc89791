/*
 * Gives the hidden cancel button a listener that swallows clicks, so a click there does nothing at
 * all.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * Does nothing: the update dialog's cancel button it is set on is hidden.
 */
public class HomePageNoOpListener implements View.OnClickListener {

    public final HomePage page;

    public HomePageNoOpListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
    }
}
