/*
 * Checks the expense form on click. When both checks pass, it hands the trimmed amount, the chosen
 * type and the owner's current picture string to the owner's submitExpense.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

import app.util.SessionManager;

/**
 * Submit button: an empty amount or no chosen type only shows a message; otherwise the expense is
 * sent with the picture taken, if any.
 */
public class AddExpenseSubmitListener implements View.OnClickListener {

    public final AddExpensive owner;

    public AddExpenseSubmitListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String amount = owner.amountField.getText().toString().trim();
        // An amount of only spaces, such as "  ", trims to empty and counts as no amount. The
        // amount is checked before the type, so only one message ever shows.
        if (amount.isEmpty()) {
            SessionManager.showMessage(owner, "Please enter amount");
        } else if (owner.pendingValue.isEmpty()) {
            SessionManager.showMessage(owner, "Please select expense type");
        } else {
            owner.submitExpense(amount, owner.pendingValue, owner.base64Image);
        }
    }
}
