/*
 * Shows a list of status code descriptions in a RecyclerView, one row per CodeDesc entry, and
 * reports taps to a caller-supplied listener. Each bound row gets a StatusClickListener that holds
 * this adapter and the row position. On click, that listener reads the entry from the shared items
 * list and calls the listener. The row text depends on the session language, read at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landabex.driver.drivernewapp.R;

import java.util.List;

import app.network.model.CodeDescResponse;
import app.util.SessionManager;

public class DriverStatusAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CodeDescResponse.CodeDesc> items;
    /**
     * Called by StatusClickListener with the row position and that entry's codeDesc field.
     */
    public StatusSelectListener listener;

    public interface StatusSelectListener {
        void onItemSelected(int position, String item);
    }

    public class DriverStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public LinearLayout tagLayout;

        public DriverStatusViewHolder(View view) {
            super(view);
            statusText = (TextView) view.findViewById(R.id.txt_display);
            tagLayout = (LinearLayout) view.findViewById(R.id.lnt_status_tag);
        }
    }

    public DriverStatusAdapter(Context context, List<CodeDescResponse.CodeDesc> items,
                               StatusSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.cst_driver_status_list, parent, false);
        return new DriverStatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DriverStatusViewHolder viewHolder = (DriverStatusViewHolder) holder;
        // Language 1 shows getCodeDesc() and language 2 shows the Hindi field. Any other value
        // leaves the text as the layout or an earlier bind set it, since a recycled holder keeps
        // its old text.
        if (SessionManager.getLanguage() == 1) {
            viewHolder.statusText.setText(items.get(position).getCodeDesc());
        } else if (SessionManager.getLanguage() == 2) {
            viewHolder.statusText.setText(items.get(position).codeDescHindi);
        }

        // A new click listener is created on every bind, so the position it reports is the one
        // this row had when it was last bound.
        viewHolder.tagLayout.setOnClickListener(new StatusClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
