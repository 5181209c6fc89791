/*
 * Reads the mobile number from the dialog this listener is bound to. If a number is present, it
 * hands both the dialog and the number to LoginActivity.requestDcCode, which closes the dialog on
 * success.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.LoginActivity;

import app.ui.dialog.ForgetPasswordDialog;
import app.util.SessionManager;

/**
 * Apply button of the forgot-password dialog: an empty number only shows a message; otherwise the
 * activity requests the DC code.
 */
public class ForgetPasswordApplyListener implements View.OnClickListener {

    public final LoginActivity owner;
    public final ForgetPasswordDialog dialog;

    public ForgetPasswordApplyListener(LoginActivity owner, ForgetPasswordDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String mobile = dialog.mobileEditText.getText().toString().trim();
        // A number of only spaces trims to empty and is refused here; no format or length check is
        // made.
        if (mobile.isEmpty()) {
            SessionManager.showMessage(owner, "Please enter mobile number");
        } else {
            owner.requestDcCode(dialog, mobile);
        }
    }
}
