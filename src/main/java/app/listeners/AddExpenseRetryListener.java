/*
 * Restarts the expense form after a failed load. It launches a fresh form activity first and then
 * finishes this one, so no stale instance of the form stays behind it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

/**
 * "Try again" of the offline screen: opens the form anew and closes this one.
 */
public class AddExpenseRetryListener implements View.OnClickListener {

    public final AddExpensive owner;

    public AddExpenseRetryListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner, AddExpensive.class));
        owner.finish();
    }
}
