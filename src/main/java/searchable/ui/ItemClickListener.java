package searchable.ui;

import android.view.View;
import android.widget.AdapterView;

//It will be triggered when item is clicked
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableListDialog dialog;

    public ItemClickListener(SearchableListDialog searchableDialog){
        this.dialog = searchableDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //pass selected Item object and its position to the selection listener
        dialog.selectedListener.onItemSelected(dialog.adapter.getItem(position),position);
        //close dialog
        dialog.getDialog().dismiss();
    }
}
