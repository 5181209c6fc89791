/*
 * Hands each click straight to the owning form's image picker to take a picture. The listener
 * keeps no state of its own beyond the form it was built with.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

/**
 * "Add image" text: takes a picture of the slip.
 */
public class AddExpenseImageListener implements View.OnClickListener {

    public final AddExpensive owner;

    public AddExpenseImageListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.imagePicker.takePicture();
    }
}
