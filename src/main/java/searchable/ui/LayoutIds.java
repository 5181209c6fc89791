package searchable.ui;

public final class LayoutIds {
  /**
   * Layout inflated by SearchableListDialog. It must contain the search and listItems views.
   */
  public static final int searchable_list_dialog = 2131558484;
}
