/*
 * Robolectric tests of the expense form against the fake server from ServerTest. The first test
 * drives the list and opens the form through the add button. It then fills the form with a tile
 * choice, a photo and an amount, and checks the posted JSON, the refreshed list and the slip
 * dialog. The second test checks that missing fields are rejected before any request is sent, and
 * that an offline start shows a retry screen which relaunches the form. Both tests rely on the
 * session values that logIn sets before each test.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.landabex.driver.drivernewapp.Activity.AddExpensive;
import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;
import com.media.picker.ImagePicker;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AddExpenseTest extends ServerTest {

    /**
     * Runs before every test. The DC code and VS number set here are the DCCode and TripsheetNo
     * expected in the posted body, and language 1 gives the English texts that the tests assert.
     */
    @Before
    public void logIn() {
        SessionManager.setDcCode("DC101");
        SessionManager.setVsNo("VS1001");
        SessionManager.setLanguage(1);
    }

    /**
     * Builds the form from the given intent, which may be null. It then waits until the expense
     * type spinner has an adapter, so callers can read the spinner's entries right away.
     */
    static AddExpensive openForm(Intent intent) throws InterruptedException {
        AddExpensive form = Robolectric.buildActivity(AddExpensive.class, intent).setup().get();
        await(() -> form.expenseTypeSpinner.getAdapter() != null);
        return form;
    }

    @Test
    public void submittedExpenseIsListedWithItsSlip() throws Exception {
        ActivityController<ExpensiveMaster> master = Robolectric.buildActivity(ExpensiveMaster.class).setup();
        ExpensiveMaster list = master.get();
        await(() -> list.expenseAdapter != null);
        list.addButton.performClick();
        AddExpensive form = openForm(shadowOf(list).getNextStartedActivity());
        // The list is paused and stopped while the form is in front, so the later start().resume()
        // goes through the resume path that reloads the list.
        master.pause().stop();
        assertEquals("{}", server.lastBody("ExpenseTypeList").toString());
        assertEquals(5, form.expenseTypeSpinner.getCount());
        assertEquals("Accident", ExpenseListTest.texts(form.expenseTypeSpinner.getAdapter().getView(2, null, null), R.id.spinTitle));

        form.rtoLayout.performClick();
        // Tapping the RTO tile marks it as selected by painting its background blue.
        assertEquals(form.getColor(R.color.blue), ((ColorDrawable) form.rtoLayout.getBackground()).getColor());

        form.addImageText.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImagePicker.REQUEST_CODE, camera.requestCode);
        ExpenseListTest.takePhoto(form.imagePicker);
        // -1 is Activity.RESULT_OK. After it, the photo that takePhoto wrote is shown in
        // takenImage.
        shadowOf(form).receiveResult(camera.intent, -1, null);
        assertNotNull(form.takenImage.getDrawable());

        form.amountField.setText("150");
        form.applyButton.performClick();
        await(form::isFinishing);
        JsonObject sent = server.lastBody("AddExpense");
        // Image is dropped so the remaining fields can be compared as a fixed string. Lat and Long
        // are 0.0 because this test simulates no location fix.
        sent.remove("Image");
        assertEquals("{\"DCCode\":\"DC101\",\"Amount\":\"150\",\"DETID\":\"2\",\"TripsheetNo\":\"VS1001\","
                + "\"Lat\":\"0.0\",\"Long\":\"0.0\"}", sent.toString());

        master.start().resume();
        await(() -> list.expenseAdapter.getItemCount() == 3);
        // The total of 350 is the 200 of the two existing expenses plus the new 150.
        assertEquals("350", list.totalView.getText().toString());
        View row = ExpenseListTest.row(list, 2);
        assertEquals("RTO|150 ₹", ExpenseListTest.texts(row, R.id.txt_exp_item, R.id.txt_amount));
        Robolectric.setupContentProvider(PicassoProvider.class);
        row.findViewById(R.id.txt_image_icon).performClick();
        AlertDialog slip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Slip Image", ExpenseListTest.texts(slip.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        ImageView shown = (ImageView) ((ViewGroup) slip.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Picasso delivers in timed batches: let the clock run until the photo shows.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 40;
        });
    }

    @Test
    public void incompleteFormSendsNothingAndOfflineFormRetries() throws Exception {
        AddExpensive form = openForm(null);
        form.applyButton.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        form.amountField.setText("150");
        form.applyButton.performClick();
        // The amount is checked before the expense type, and neither failure sends AddExpense.
        assertEquals("Please select expense type", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("AddExpense"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AddExpensive offline = Robolectric.buildActivity(AddExpensive.class).setup().get();
        assertNull(offline.findViewById(R.id.btn_Apply));
        offline.findViewById(R.id.try_txt).performClick();
        assertEquals(AddExpensive.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }
}
