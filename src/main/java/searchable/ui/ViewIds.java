/*
 * Keeps the view ids for the dialog's list and search box under short names.
 */
package searchable.ui;

import com.landabex.driver.drivernewapp.R;

public final class ViewIds {
  public static final int listItems = R.id.listItems;

  public static final int search = R.id.search;
}
