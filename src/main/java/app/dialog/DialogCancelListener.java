/*
 * Cancels the dialog on any button click, ignoring which button arrived.
 */
package app.dialog;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener{

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
