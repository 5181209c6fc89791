/*
 * Click handler for ForgetPasswordDialog's cancel button that dismisses the dialog it was
 * constructed with.
 */
package app.ui.dialog;

import android.view.View;

public class ForgetPasswordDismissListener implements View.OnClickListener {
    public final ForgetPasswordDialog dialog;

    public ForgetPasswordDismissListener(ForgetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
