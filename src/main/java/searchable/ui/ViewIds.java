package searchable.ui;

/**
 * View ids that SearchableListDialog looks up in its inflated layout.
 */
public final class ViewIds {
  public static final int listItems = 2131361974;

  public static final int search = 2131362069;
}
