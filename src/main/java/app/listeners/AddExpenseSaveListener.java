package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.AddExpensive;

/**
 * "Add image" text: takes a picture of the slip.
 */
public class AddExpenseSaveListener implements View.OnClickListener {

    public final AddExpensive owner;

    public AddExpenseSaveListener(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.imagePicker.takePicture();
    }
}
