/*
 * Connects the swipe gesture to DriverStatusActivity's static loader. It passes the owner and true
 * to mark the call as a refresh, and it keeps no other state.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landabex.driver.drivernewapp.Activity.DriverStatusActivity;

/**
 * Pull-to-refresh: reloads the status list as a refresh.
 */
public class DriverStatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DriverStatusActivity owner;

    public DriverStatusRefreshListener(DriverStatusActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        DriverStatusActivity.loadTripsFrom(owner, true);
    }
}
