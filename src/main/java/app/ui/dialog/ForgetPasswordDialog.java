/*
 * Title-less dialog built from the cst_dialog_forget_password layout that exposes its apply
 * button, cancel button and edt_mobile text field as public fields. Only the cancel button is
 * wired here, to dismiss the dialog; the apply button gets no listener in this class.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.landabex.driver.drivernewapp.R;

public class ForgetPasswordDialog extends Dialog {
    public Button applyButton;
    public Button cancelButton;
    public EditText mobileEditText;

    public ForgetPasswordDialog(Activity activity) {
        super(activity);

        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cst_dialog_forget_password);
        applyButton = (Button) findViewById(R.id.btn_Apply);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        mobileEditText = (EditText) findViewById(R.id.edt_mobile);

        cancelButton.setOnClickListener(new ForgetPasswordDismissListener(this));
    }
}
