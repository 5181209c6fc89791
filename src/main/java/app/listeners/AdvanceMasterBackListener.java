/*
 * Closes the advances screen by finishing the activity it was built with. It holds no state
 * besides that activity and triggers no reload or save.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AdvanceMaster;

/**
 * Toolbar back arrow: closes the screen.
 */
public class AdvanceMasterBackListener implements View.OnClickListener {

    public final AdvanceMaster owner;

    public AdvanceMasterBackListener(AdvanceMaster owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
