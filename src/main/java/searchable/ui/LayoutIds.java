/*
 * Keeps the searchable list dialog's layout resource id under one name for the dialog code.
 */
package searchable.ui;

import com.landabex.driver.drivernewapp.R;

public final class LayoutIds {
  public static final int searchable_list_dialog = R.layout.searchable_list_dialog;
}
