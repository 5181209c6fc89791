/*
 * Closes the expense form by finishing the activity it was built with. Nothing is saved or sent on
 * the way out, and the listener holds no state besides that activity.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

/**
 * Toolbar back arrow: closes the screen.
 */
public class AddExpenseBackListener implements View.OnClickListener {

    public final AddExpensive owner;

    public AddExpenseBackListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
