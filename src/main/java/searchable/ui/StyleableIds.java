/*
 * Holds the one-entry attribute table for a searchable spinner and the position of its hintText
 * attribute within that table.
 */
package searchable.ui;

public final class StyleableIds {
  public static final int[] SearchableSpinner = { 2130968849 };

  public static final int SearchableSpinner_hintText = 0;
}
