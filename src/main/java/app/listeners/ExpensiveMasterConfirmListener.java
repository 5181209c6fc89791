/*
 * Passes the owner and the id captured when the dialog was built to the static delete. Each dialog
 * therefore deletes the row it was opened for, whatever the list shows meanwhile.
 */
package app.listeners;

import android.content.DialogInterface;

import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;

/**
 * "Yes" of the remove dialog: deletes the expense with the id fixed at construction.
 */
public class ExpensiveMasterConfirmListener implements DialogInterface.OnClickListener {

    public final ExpensiveMaster owner;
    public final String id;

    public ExpensiveMasterConfirmListener(ExpensiveMaster owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExpensiveMaster.deleteExpenseFrom(owner, id);
    }
}
