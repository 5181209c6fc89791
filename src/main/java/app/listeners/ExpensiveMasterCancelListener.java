/*
 * Cancels the remove dialog and does nothing else. The owner is kept but never read, so no expense
 * is touched when the driver answers no.
 */
package app.listeners;

import android.content.DialogInterface;

import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;

/**
 * "No" of the remove dialog: only cancels the dialog.
 */
public class ExpensiveMasterCancelListener implements DialogInterface.OnClickListener {

    public final ExpensiveMaster owner;

    public ExpensiveMasterCancelListener(ExpensiveMaster owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
