/*
 * Shows an add-expense form where a driver picks one of five expense tiles, enters an amount,
 * attaches a photo and sends it to the server. onCreate builds the views, wires the external
 * listener classes and, when a network is up, requests the expense type list with
 * ExpenseTypesCallback. onActivityResult turns the picked photo into the base64Image field.
 * submitExpense posts the form and closes the screen on success. highlightExpenseType marks the
 * chosen tile, and onDestroy deletes the picker's image file.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.util.SessionManager;

import com.landabex.driver.drivernewapp.R;
import app.dialog.SlideTransitionActivity;
import app.listeners.AddExpenseBackListener;
import app.listeners.AddExpenseRetryListener;
import app.listeners.AddExpenseImageListener;
import app.listeners.AddExpenseSubmitListener;
import app.listeners.ExpenseType1ClickListener;
import app.listeners.ExpenseType2ClickListener;
import app.listeners.ExpenseType3ClickListener;
import app.listeners.ExpenseType4ClickListener;
import app.listeners.ExpenseType5ClickListener;
import app.listeners.ExpenseTypesCallback;
import app.network.model.AckResponse;
import app.network.model.DetailIdResponse;
import app.network.ApiClient;
import app.data.ExpenseType;
import com.google.gson.Gson;
import com.media.picker.ImagePicker;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddExpensive extends SlideTransitionActivity {

    public Context appContext;
    public android.app.AlertDialog loadingDialog;
    public String[] languageStrings;

    public ImagePicker imagePicker;

    public TextView applyButton, addImageText;
    public ImageView takenImage;
    public EditText amountField;
    public Spinner expenseTypeSpinner;
    /**
     * Holds the JPEG photo as Base64 text. It stays empty until onActivityResult stores a picked
     * image, and it is reset to empty in onCreate.
     */
    public String base64Image = "";
    public LinearLayout landingLayout, otherLayout, rtoLayout, accidentLayout, repairLayout;
    public TextView rtoText, accidentText, landingText, otherText, repairText;

    public TextView expenseTypeLabel, amountLabel, addImageLabel;

    public List<DetailIdResponse.DetailIdItem> expenseTypes;

    /**
     * Reset to empty in onCreate; the selected expense type id is kept here as a string.
     */
    public String pendingValue = "";

    public ArrayList<ExpenseType> attachments = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker's own request code are handled; results for any other
        // request code are ignored.
        if (requestCode == ImagePicker.REQUEST_CODE) {
            Bitmap image = imagePicker.getImage();
            if (image != null) {
                Bitmap bitmap = image;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The photo is recompressed at quality 100 into memory, and those bytes are
                // Base64-encoded. The text can then go in the JSON Image field, which needs a
                // string, not a file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                base64Image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                takenImage.setImageBitmap(image);
                Log.e("Base 64", "Base 64 : " + base64Image);
            } else {
                Toast.makeText(getApplicationContext(), "Picture not taken!", Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addexpense);

        appContext = this;
        SessionManager.init(appContext);

        // One shared spinner dialog is shown for both the expense-type load and submitExpense.
        // Each response handler dismisses it.
        loadingDialog = new SpotsDialog(appContext, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        applyButton = (TextView) findViewById(R.id.btn_Apply);
        expenseTypeSpinner = (Spinner) findViewById(R.id.spinner_expense_type);
        amountField = (EditText) findViewById(R.id.edt_amount);
        LinearLayout addImageLayout = (LinearLayout) findViewById(R.id.lnt_add_image);
        takenImage = (ImageView) findViewById(R.id.img_taken);
        addImageText = (TextView) findViewById(R.id.txt_add_image);

        expenseTypeLabel = findViewById(R.id.text_expense_type);
        amountLabel = findViewById(R.id.text_amount);
        addImageLabel = findViewById(R.id.text_add_image);

        otherLayout = findViewById(R.id.lnt_exp_other);
        landingLayout = findViewById(R.id.lnt_exp_landing);
        rtoLayout = findViewById(R.id.lnt_exp_rto);
        accidentLayout = findViewById(R.id.lnt_exp_accident);
        repairLayout = findViewById(R.id.lnt_exp_repair);

        otherText = findViewById(R.id.txt_exp_other);
        landingText = findViewById(R.id.txt_exp_landing);
        rtoText = findViewById(R.id.txt_exp_rto);
        accidentText = findViewById(R.id.txt_exp_acident);
        repairText = findViewById(R.id.txt_exp_repair);

        // The file name is built from the current time, so each screen instance writes its own
        // file. onDestroy deletes that file through imagePath.
        imagePicker = new ImagePicker.ImagePickerBuilder()
                .setFolderName("pics")
                .setFileName("sam_" + System.currentTimeMillis())
                .setExtension("jpeg")
                .setQuality(75)
                .setMaxSize(1000)
                .build(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);

        setSupportActionBar(toolbar);

        // The listener objects take the activity itself, so they can read and update its public
        // fields and call its methods from outside this class.
        toolbar.setNavigationOnClickListener(new AddExpenseBackListener(this));


        toolbar.setTitle("Expensis");

        base64Image = "";
        pendingValue = "";

        addImageText.setOnClickListener(new AddExpenseImageListener(this));
        applyButton.setOnClickListener(new AddExpenseSubmitListener(this));
        // The listener class numbers match the case numbers in highlightExpenseType: 1 repair, 2
        // RTO, 3 accident, 4 landing, 5 other.
        otherLayout.setOnClickListener(new ExpenseType5ClickListener(this));
        landingLayout.setOnClickListener(new ExpenseType4ClickListener(this));
        rtoLayout.setOnClickListener(new ExpenseType2ClickListener(this));
        accidentLayout.setOnClickListener(new ExpenseType3ClickListener(this));
        repairLayout.setOnClickListener(new ExpenseType1ClickListener(this));

        // A language code of 2 selects the lan_hindi array. A code of 1, or any other value, falls
        // back to lan_eng. Both arrays must hold the same text at the same positions, because the
        // labels below read fixed indexes.
        if (SessionManager.getLanguage() == 1) {
            languageStrings = appContext.getResources().getStringArray(R.array.lan_eng);
        } else if (SessionManager.getLanguage() == 2) {
            languageStrings = appContext.getResources().getStringArray(R.array.lan_hindi);
        } else {
            languageStrings = appContext.getResources().getStringArray(R.array.lan_eng);
        }


        // Indexes 25 and 30 to 32 label the form fields and the submit button; indexes 41 to 45
        // label the five expense tiles.
        expenseTypeLabel.setText(languageStrings[30]);
        amountLabel.setText(languageStrings[25]);
        addImageLabel.setText(languageStrings[31]);
        applyButton.setText(languageStrings[32]);

        otherText.setText(languageStrings[45]);
        landingText.setText(languageStrings[44]);
        rtoText.setText(languageStrings[42]);
        accidentText.setText(languageStrings[43]);
        repairText.setText(languageStrings[41]);

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean check;
        // A null active network, or one that is not connected, counts as offline, and no request
        // is made.
        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnected()) {
            check = true;
        } else {
            check = false;
            Log.e("Connectivity", "Please check your internet Connection");
        }

        if (check) {
            JSONObject jsonParams = new JSONObject();
            try {
                loadingDialog.show();

                Log.e("Params ", "Values  : " + jsonParams.toString());
                // The body is the text of an empty JSON object, "{}", sent as form-encoded data;
                // the expense type request needs no parameters.
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());
                ApiClient.getService().getExpenseTypeList(body).enqueue(new ExpenseTypesCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, the whole form is replaced by the no-network layout. The views found above
            // stay in their fields but are no longer on screen. Retrying is left to
            // AddExpenseRetryListener.
            setContentView(R.layout.no_net_layout);

            TextView noText = findViewById(R.id.no_txt);

            TextView try_txt = findViewById(R.id.try_txt);


            try_txt.setOnClickListener(new AddExpenseRetryListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // imagePath stays null until the picker has saved a file. The file is deleted only if it
        // exists, so closing the screen without a photo deletes nothing.
        if (imagePicker.imagePath != null) {
            File file = new File(imagePicker.imagePath);
            if (file.exists()) file.delete();
        }
    }

    /**
     * getSelectedItemPosition returns -1 when nothing is selected. Position 0 is also treated as
     * unselected, so only positions 1 and above pass; for example 0 gives true and 2 gives false.
     */
    public final boolean isSpinnerUnselected(Spinner spinner) {
        Log.e("selected Position", "selected Position :  " + spinner.getSelectedItemPosition());
        return spinner.getSelectedItemPosition() <= 0;
    }

    /**
     * Sends one expense with the session's DC code, tripsheet number and current latitude and
     * longitude. The session is re-initialised first, so these values are read fresh from
     * SessionManager.
     */
    public final void submitExpense(String amount, String type, String image) {
        SessionManager.init(AddExpensive.this);
        JSONObject jsonParams = new JSONObject();
        try {
            loadingDialog.show();

            jsonParams.put("DCCode", SessionManager.getDcCode());
            jsonParams.put("Amount", amount);
            jsonParams.put("DETID", type);
            // image is the Base64 JPEG text from onActivityResult, or an empty string when no
            // photo was picked.
            jsonParams.put("Image", image);
            jsonParams.put("TripsheetNo", SessionManager.getTripsheetNo());
            jsonParams.put("Lat", SessionManager.getLatitude());
            jsonParams.put("Long", SessionManager.getLongitude());

            Log.e("Params ", "Values  : " + jsonParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());
            ApiClient.getService().addExpense(body).enqueue(new Callback<AckResponse>() {
                @Override
                public void onResponse(Call<AckResponse> call, final Response<AckResponse> response) {
                    Log.e("my Response  : ", "Robin  :  " + new Gson().toJson(response.body()));
                    try {
                        // The dialog is dismissed before the body is read. If the body is null or
                        // success is not "1", the exception or failed check leaves the form open
                        // with no message.
                        loadingDialog.dismiss();
                        AckResponse item = response.body();
                        if (item.success.equalsIgnoreCase("1")) {
                            finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AckResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    // A network failure only hides the spinner, so the form stays filled in and
                    // can be submitted again.
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is static and takes the activity as a parameter, so listener classes can call
     * it. All five tiles are first painted app_red, which clears the previous choice. Then the
     * tile for the given position is painted blue. Position 3, for example, turns the accident
     * tile blue and returns "3". Any position outside 1 to 5 leaves every tile red and is still
     * returned as text.
     */
    public static String highlightExpenseType(AddExpensive expenseFragment, int position) {
        expenseFragment.otherLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.app_red));
        expenseFragment.landingLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.app_red));
        expenseFragment.rtoLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.app_red));
        expenseFragment.accidentLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.app_red));
        expenseFragment.repairLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.app_red));

        switch (position) {
            case 1:
                expenseFragment.repairLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.blue));
                break;
            case 2:
                expenseFragment.rtoLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.blue));
                break;
            case 3:
                expenseFragment.accidentLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.blue));
                break;
            case 4:
                expenseFragment.landingLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.blue));
                break;
            case 5:
                expenseFragment.otherLayout.setBackgroundColor(expenseFragment.getResources().getColor(R.color.blue));
                break;
        }
        return "" + position;
    }
}
