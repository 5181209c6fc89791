/*
 * Adapts a list of ExpenseType entries to a spinner, showing each entry's name in both the closed
 * view and the drop-down. Both paths go through buildView, which reuses a recycled row when one is
 * given and otherwise inflates a new one.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.landabex.driver.drivernewapp.R;

import java.util.List;
import java.util.Objects;

import app.data.ExpenseType;

public class SpinnerAdapter extends ArrayAdapter<ExpenseType> {

    public LayoutInflater inflater;

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<ExpenseType> list) {
        super(context, resource, textViewResourceId, list);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(convertView, position);
    }

    /**
     * A new row gets a SpinnerViewHolder stored as its tag. A recycled row must carry that tag,
     * because the holder is read back from it instead of looking up the TextView again.
     */
    public final View buildView(View view, int position) {
        String title = getItem(position).name;

        SpinnerAdapter.SpinnerViewHolder spinnerViewHolder;
        if (view == null) {
            spinnerViewHolder = new SpinnerAdapter.SpinnerViewHolder();
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated from spinner_item, not from the resource ids passed to the
            // constructor, and no parent is used for its layout params.
            view = Objects.requireNonNull(inflater).inflate(R.layout.spinner_item, null, false);
            spinnerViewHolder.title = (TextView) view.findViewById(R.id.spinTitle);
            view.setTag(spinnerViewHolder);
        } else {
            spinnerViewHolder = (SpinnerAdapter.SpinnerViewHolder) view.getTag();
        }

        spinnerViewHolder.title.setText(title.toString());

        return view;
    }

    public class SpinnerViewHolder {
        public TextView title;
    }
}
