/*
 * Closes the expense list screen by finishing the activity it was built with. It holds no other
 * state and sends nothing.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;

/**
 * Toolbar back arrow: closes the screen.
 */
public class ExpensiveMasterBackListener implements View.OnClickListener {

    public final ExpensiveMaster owner;

    public ExpensiveMasterBackListener(ExpensiveMaster owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
