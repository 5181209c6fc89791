/*
 * Click handler for a status row: it keeps the owning DriverStatusAdapter and the row position,
 * and on tap passes that position and the entry's codeDesc field to the adapter's listener.
 */
package app.adapter;

import android.view.View;

public class StatusClickListener implements View.OnClickListener {

    public final DriverStatusAdapter owner;
    public final int position;

    public StatusClickListener(DriverStatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemSelected(position, owner.items.get(position).codeDesc);
    }
}
