/*
 * Title-less dialog built from the dialog_update layout whose apply and cancel controls are
 * TextViews exposed as public fields. The cancel control dismisses the dialog; the apply control
 * gets no listener in this class.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.landabex.driver.drivernewapp.R;

public class UpdateDialog extends Dialog {
    public TextView applyButton;
    public TextView cancelButton;

    public UpdateDialog(Activity activity) {
        super(activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        applyButton = (TextView) findViewById(R.id.btn_Apply);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);

        TextView txtTitle = (TextView) findViewById(R.id.popup_txt_title);

        cancelButton.setOnClickListener(new UpdateDialogDismissListener(this));
    }
}
