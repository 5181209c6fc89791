/*
 * Shows a list of items in a dialog with a search box that filters the list as the user types. The
 * items come from the "items" argument, which must be set before the dialog is shown. A tapped row
 * is passed to selectedListener through ItemClickListener, which then dismisses the dialog. The
 * listener is saved with the instance state and restored when the dialog is recreated.
 */
package searchable.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import java.io.Serializable;
import java.util.List;

public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
  //Views for dialog
  public ListView listView;
  public SearchView searchView;
  public ArrayAdapter adapter;

  public String positiveButtonText, title;
  /**
   * Both the positive listener and the button text are read only when the dialog is built, so they
   * must be set before it is shown.
   */
  public DialogInterface.OnClickListener positiveListener;
  public ItemSelectedListener selectedListener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());

    if (savedInstanceState != null){
      // After recreation the listener is read back from the bundle saved in onSaveInstanceState.
      // This works because ItemSelectedListener extends Serializable.
      this.selectedListener = (ItemSelectedListener) savedInstanceState.getSerializable("item");
    }

    final View rootView = inflater.inflate(LayoutIds.searchable_list_dialog, null);

    SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

    searchView = rootView.findViewById(ViewIds.search);
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    searchView.setIconifiedByDefault(false);
    searchView.setOnQueryTextListener(this);
    searchView.setOnCloseListener(this);
    searchView.clearFocus();
    InputMethodManager imm =  (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

    // The list handed to the adapter is the one stored under "items" in the arguments. Missing
    // arguments fail here.
    List items = (List) getArguments().getSerializable("items");

    listView = rootView.findViewById(ViewIds.listItems);

    adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items);
    listView.setAdapter(adapter);
    listView.setTextFilterEnabled(true);
    listView.setOnItemClickListener(new ItemClickListener(this));

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(rootView);
    // When no button text or title is set, the dialog falls back to "CLOSE" and "Select Item".
    builder.setPositiveButton(positiveButtonText != null ? positiveButtonText : "CLOSE", positiveListener);
    builder.setTitle(title != null ? title : "Select Item");
    AlertDialog alertDialog = builder.create();
    // Keeps the keyboard hidden when the dialog opens, so the focus cleared on the search view is
    // not undone.
    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    return alertDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public void setCallback(DialogCallback callback) {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    return super.onCreateView(inflater, container, savedInstanceState);
  }


  @Override
  public boolean onClose() {
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // An empty query filters with null, which restores the full list. Any other text narrows the
    // adapter to matching items.
    if (TextUtils.isEmpty(newText)) {
      ((ArrayAdapter)listView.getAdapter()).getFilter().filter(null);
    } else {
      ((ArrayAdapter)listView.getAdapter()).getFilter().filter(newText);
    }
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    searchView.clearFocus();
    // Submitting only drops focus, which hides the keyboard. Filtering has already happened on
    // each text change.
    return true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable("item", selectedListener);
    super.onSaveInstanceState(outState);
  }

  public interface DialogCallback {
  }

  //Interface to support OnItemClick event in activity
  public interface ItemSelectedListener<T> extends Serializable {
    void onItemSelected(T item, int position);
  }
}
