/*
 * Closes the alert by cancelling its dialog when the button is pressed; the service passed to the
 * constructor is not stored.
 */
package app.location;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(LocationService service) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
