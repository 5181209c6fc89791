/*
 * Builds a fresh forgot-password dialog on each click. It binds the dialog's apply button to a
 * listener that knows both this activity and that dialog, then shows the dialog.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.LoginActivity;

import app.ui.dialog.ForgetPasswordDialog;

/**
 * "Forgot password" text: opens the dialog that asks for the DC code by mobile number.
 */
public class ForgotPasswordClickListener implements View.OnClickListener {

    public final LoginActivity owner;

    public ForgotPasswordClickListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ForgetPasswordDialog dialog = new ForgetPasswordDialog(owner);
        // The button is bound before show, so the first tap already reaches the apply check.
        dialog.applyButton.setOnClickListener(new ForgetPasswordApplyListener(owner, dialog));
        dialog.show();
    }
}
