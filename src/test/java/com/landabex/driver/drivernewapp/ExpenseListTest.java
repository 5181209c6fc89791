/*
 * Robolectric tests of the expense list opened from the home tile. They cover the rows and total
 * built from the fake server's two expenses, removal through a confirm dialog, and the camera
 * result handling for a slip photo. The static helpers texts, row and takePhoto are shared with
 * AddExpenseTest and AdvanceTest, while openList and remove drive this screen.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;
import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.media.picker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ExpenseListTest extends ServerTest {

    @Before
    public void logIn() {
        SessionManager.setDcCode("DC101");
        SessionManager.setVsNo("VS1001");
        SessionManager.setLanguage(1);
    }

    /** The texts of the views, joined by "|". */
    static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        // A separator is added only before the second and later texts. Each id must resolve to a
        // TextView, or the cast throws.
        for (int id : ids) out.append(out.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
        return out.toString();
    }

    /** The row at the position, laid out by the screen's RecyclerView. */
    static View row(ExpensiveMaster list, int position) {
        // An exact 4000-pixel square gives the RecyclerView room for every test row. The measure
        // and layout pass is what turns adapter items into children; a position that is not laid
        // out comes back null.
        int size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.recyclerView.measure(size, size);
        list.recyclerView.layout(0, 0, 4000, 4000);
        return list.recyclerView.getChildAt(position);
    }

    /** As the camera app: writes a 40 x 30 photo where the picker asks. */
    static void takePhoto(ImagePicker picker) throws IOException {
        // The picker's folder may not exist yet, so it is created before the file is written.
        new File(picker.imagePath).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picker.imagePath)) {
            // Writes a blank 40 by 30 JPEG at quality 90. AddExpenseTest checks the width of 40 in
            // the slip dialog.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static ExpensiveMaster openList() throws InterruptedException {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.lnt_expensive).performClick();
        ExpensiveMaster list = Robolectric.buildActivity(ExpensiveMaster.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Waiting for the adapter lets callers read the rows and the total right away.
        await(() -> list.expenseAdapter != null);
        return list;
    }

    static void remove(ExpensiveMaster list, int position, int button) {
        row(list, position).findViewById(R.id.txt_remove_expense).performClick();
        // A tap on the remove icon first shows an On Process toast, then the Remove dialog.
        assertEquals("On Process", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove", texts(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTotalsAndRemoves() throws InterruptedException {
        ExpensiveMaster list = openList();
        assertEquals("{\"DCCode\":\"DC101\"}", server.lastBody("ExpenseDetails").toString());
        assertEquals(2, list.expenseAdapter.getItemCount());
        // 200 is 120 for the first row plus 80 for the second, as the 80 left after removing row 0
        // shows.
        assertEquals("200", list.totalView.getText().toString());
        View first = row(list, 0);
        assertEquals("Repair|120 ₹|Tyre puncture|VS1001|02-03-2024 10:15", texts(first, R.id.txt_exp_item,
                R.id.txt_amount, R.id.txt_detail, R.id.txt_trip_sheet, R.id.txt_exp_transaction_time));
        assertEquals(View.GONE, first.findViewById(R.id.txt_image_icon).getVisibility());

        remove(list, 0, DialogInterface.BUTTON_POSITIVE);
        await(() -> list.expenseAdapter.getItemCount() == 1);
        // The removal posts only the row's ID, which here is 1.
        assertEquals("{\"ID\":\"1\"}", server.lastBody("RemoveExpense").toString());
        assertEquals("Expense removed", ShadowToast.getTextOfLatestToast());
        assertEquals("80", list.totalView.getText().toString());

        ViewGroup bar = list.findViewById(R.id.toolbar_main);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Tapping the toolbar's navigation button finishes the list.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(list.isFinishing());
    }

    @Test
    public void declinedOrRefusedRemovalKeepsTheListAndCameraResultsAreKept() throws Exception {
        ExpensiveMaster list = openList();
        remove(list, 1, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastBody("RemoveExpense"));

        // Expense 1 is deleted on the server first, so confirming the removal of row 0 is refused
        // and the total stays 200.
        server.data.getAsJsonArray("expenses").remove(0);
        remove(list, 0, DialogInterface.BUTTON_POSITIVE);
        await(() -> "Expense not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", list.totalView.getText().toString());

        // Result code 0 is RESULT_CANCELED and only shows a toast. -1 with a written photo fills
        // slipImageData.
        list.onActivityResult(ImagePicker.REQUEST_CODE, 0, null);
        assertEquals("Picture not taken!", ShadowToast.getTextOfLatestToast());
        takePhoto(list.imagePicker);
        list.onActivityResult(ImagePicker.REQUEST_CODE, -1, null);
        assertFalse(list.slipImageData.isEmpty());
    }
}
