/*
 * Connects the swipe gesture to AdvanceMaster's static reload. It passes true to mark the call as
 * a refresh, and the owner activity is the only state the listener carries.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landabex.driver.drivernewapp.Activity.AdvanceMaster;

/**
 * Pull-to-refresh: reloads the advances as a refresh.
 */
public class AdvanceMasterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AdvanceMaster owner;

    public AdvanceMasterRefreshListener(AdvanceMaster owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        AdvanceMaster.refreshAdvances(owner, true);
    }
}
