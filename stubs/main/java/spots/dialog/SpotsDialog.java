// A small stand-in for the SpotsDialog library, written for this project from its callers:
// an AlertDialog showing a busy indicator next to a message.
package spots.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context, String message, int theme, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener,
                       DialogInterface.OnDismissListener dismissListener) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // A plain ProgressBar, unlike the library's animated row of spots.
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message != null ? message : "Loading...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setView(layout);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setOnDismissListener(dismissListener);
    }
}
