/*
 * Opens the expense form on top of the expense list without finishing the list, so backing out of
 * the form returns the driver to this list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;
import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;

/**
 * "Add expense" button: opens the expense form.
 */
public class ExpensiveMasterAddListener implements View.OnClickListener {

    public final ExpensiveMaster owner;

    public ExpensiveMasterAddListener(ExpensiveMaster owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner, AddExpensive.class));
    }
}
