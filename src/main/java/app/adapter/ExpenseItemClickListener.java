/*
 * Click handler for an expense row's image icon: on tap it looks up the item at the stored
 * position in the adapter's list and passes its image to imageListener.
 */
package app.adapter;

import android.view.View;

public class ExpenseItemClickListener implements View.OnClickListener {

    public final ExpenseAdapter owner;
    public final int position;

    public ExpenseItemClickListener(ExpenseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.imageListener.onImageClick(owner.items.get(position).image);
    }
}
