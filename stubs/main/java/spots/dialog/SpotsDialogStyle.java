// A small stand-in for the SpotsDialog library's style ids, written for this project from its callers.
package spots.dialog;

public class SpotsDialogStyle {
    /** Theme id for the dialog; 0 means the default AlertDialog theme. */
    public static final int SpotsDialogDefault = 0;
}
