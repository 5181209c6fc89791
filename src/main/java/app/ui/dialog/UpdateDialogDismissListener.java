/*
 * Click handler attached to UpdateDialog's cancel control; it dismisses that dialog when clicked.
 */
package app.ui.dialog;

import android.view.View;

public class UpdateDialogDismissListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateDialogDismissListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
