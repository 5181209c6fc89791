/*
 * Reads the language index that the option listeners left on the owner. When one was picked, it
 * persists that index through SessionManager before restarting on HomePage.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.landabex.driver.drivernewapp.Activity.LanguageSelection;

import app.util.SessionManager;

/**
 * Confirm button: with a language chosen it is stored and HomePage opens on a cleared task, so its
 * labels are read again; with none chosen only a message shows.
 */
public class LanguageConfirmListener implements View.OnClickListener {

    public final LanguageSelection owner;

    public LanguageConfirmListener(LanguageSelection owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 0 means no option has been tapped; the option listeners set 1 or 2.
        if (owner.languageIndex == 0) {
            SessionManager.showMessage(owner, "Please select a language");
        } else {
            SessionManager.setLanguage(owner.languageIndex);
            Intent intent = new Intent(owner, HomePage.class);
            // CLEAR_TASK with NEW_TASK drops every activity below, so back from HomePage leaves
            // the app instead of returning here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(intent);
            owner.finish();
        }
    }
}
