/*
 * Reads and trims both login fields from the owning activity. It passes them to the activity's
 * login method only when neither field is empty.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.LoginActivity;

import app.util.SessionManager;

/**
 * Login button: an empty field only shows a message; otherwise the activity logs in.
 */
public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity owner;

    public LoginClickListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String mobile = owner.mobileField.getText().toString().trim();
        String dcCode = owner.passwordField.getText().toString().trim();
        // The mobile number is checked first, so with both fields empty only its message shows;
        // the DC code comes from the field named password.
        if (mobile.isEmpty()) {
            SessionManager.showMessage(owner, "Please enter mobile number");
        } else if (dcCode.isEmpty()) {
            SessionManager.showMessage(owner, "Please enter password");
        } else {
            owner.login(mobile, dcCode);
        }
    }
}
