/*
 * Opens a SearchableListDialog over a bare activity with three items and types a query. It then
 * checks that the list narrows to the one match. It also checks that picking that match reports
 * the item with its position in the filtered list and closes the dialog.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import searchable.ui.SearchableListDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchableListDialogTest {

    @Test
    public void filtersAsTypedAndHandsOnThePick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchableListDialog dialog = new SearchableListDialog();
        Bundle args = new Bundle();
        args.putSerializable("items", new ArrayList<>(Arrays.asList("Pune", "Mumbai", "Nagpur")));
        dialog.setArguments(args);
        // A one-slot array, since the lambda can only capture an effectively final local.
        String[] picked = new String[1];
        dialog.selectedListener = (item, position) -> picked[0] = item + "@" + position;
        dialog.show(activity.getFragmentManager(), "search");
        // Runs the show transaction now so the dialog's views exist before the query is set.
        activity.getFragmentManager().executePendingTransactions();

        dialog.searchView.setQuery("Nag", false);
        // Filter results are delivered on the main looper, so await idles it until only one row is
        // left.
        ServerTest.await(() -> dialog.listView.getAdapter().getCount() == 1);
        dialog.listView.performItemClick(null, 0, 0);

        // Nagpur was third among the items but is reported at position 0, its place in the
        // filtered list.
        assertEquals("Nagpur@0", picked[0]);
        // getDialog may be null once the fragment is dismissed, hence both checks.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
