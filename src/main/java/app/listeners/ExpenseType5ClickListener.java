/*
 * Stores whatever highlightExpenseType returns for tile 5 as the form's pendingValue, so the
 * submit check reads the type chosen by the latest tap.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

/**
 * Expense type tile 5: highlights it and makes it the chosen type.
 */
public class ExpenseType5ClickListener implements View.OnClickListener {

    public final AddExpensive owner;

    public ExpenseType5ClickListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.pendingValue = AddExpensive.highlightExpenseType(owner, 5);
    }
}
