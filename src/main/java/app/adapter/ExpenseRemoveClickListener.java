/*
 * Click handler for an expense row's remove control: on tap it sends the stored position and that
 * item's expenseId to the adapter's removeListener.
 */
package app.adapter;

import android.view.View;

public class ExpenseRemoveClickListener implements View.OnClickListener {

    public final ExpenseAdapter owner;
    public final int position;

    public ExpenseRemoveClickListener(ExpenseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.removeListener.onItemSelected(position, owner.items.get(position).expenseId);
    }
}
