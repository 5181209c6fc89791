/*
 * Closes the driver status screen by finishing the activity it was built with. It holds no state
 * besides that activity and starts no reload or save.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;

/**
 * Toolbar back arrow: closes the screen.
 */
public class DriverStatusBackListener implements View.OnClickListener {

    public final DriverStatusActivity owner;

    public DriverStatusBackListener(DriverStatusActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
