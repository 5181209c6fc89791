/*
 * Lists the driver's expenses, shows their total, and lets the driver delete an entry or view its
 * slip image. loadExpenses fetches the list on every onResume, rebuilds the adapter and recomputes
 * the total from the returned amounts. A row tap goes through onItemSelected to confirmDelete,
 * whose Yes button uses ExpensiveMasterConfirmListener, and deleteExpense reloads the list after a
 * successful delete. An image tap opens a dialog that loads the slip by URL. A picker result is
 * JPEG-encoded into Base64 and kept in slipImageData, and onDestroy removes the captured file.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog.Builder;

import app.adapter.ExpenseAdapter;
import app.dialog.SlideTransitionActivity;
import app.listeners.ExpensiveMasterAddListener;
import app.listeners.ExpensiveMasterBackListener;
import app.listeners.ExpensiveMasterCancelListener;
import app.listeners.ExpensiveMasterConfirmListener;
import app.network.ApiClient;
import app.network.model.AckResponse;
import app.network.model.ExpenseResponse;

import com.google.gson.Gson;
import com.media.picker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.landabex.driver.drivernewapp.R;

import spots.dialog.SpotsDialog;
import spots.dialog.SpotsDialogStyle;

import app.util.SessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

public class ExpensiveMaster extends SlideTransitionActivity implements ExpenseAdapter.ItemSelectListener, ExpenseAdapter.ImageClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public ExpenseAdapter expenseAdapter;
    public AlertDialog loadingDialog;
    public String[] labels;
    public Button addButton;
    /**
     * The expense total, the received amount and two tax captions that take their text from
     * labels.
     */
    public TextView totalView, receivedView, taxView, taxReceivedView;
    public ImagePicker imagePicker;
    /**
     * Base64 text of the last picked slip image; it stays empty until onActivityResult receives a
     * bitmap.
     */
    public String slipImageData = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expensive);
        context = ExpensiveMaster.this;
        loadingDialog = new SpotsDialog(context, null, SpotsDialogStyle.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_expensive);
        addButton = findViewById(R.id.button_addExpensive);
        totalView = findViewById(R.id.txt_exp_expense);
        receivedView = findViewById(R.id.txt_exp_recvied);
        taxReceivedView = findViewById(R.id.str_txt_rec_tax);
        taxView = findViewById(R.id.str_txt_exp_tax);
        // Session values are shown first; loadExpenses later overwrites the expense total, while
        // the received amount is set only here.
        totalView.setText(SessionManager.getExpenseAmount());
        receivedView.setText((SessionManager.getReceivedAmount()));
        ImagePicker.ImagePickerBuilder imageBuilder = new ImagePicker.ImagePickerBuilder();

        imageBuilder.setFolderName("pics"); //Directory name for your captured image
        // The timestamp is taken once, when the activity is created, so each new instance of this
        // screen gets a differently named file.
        imageBuilder.setFileName("neel_" + System.currentTimeMillis()); //Name of image that will be created in directory
        imageBuilder.setExtension("jpeg"); // Image extension can be of your choice
        // onActivityResult recompresses the returned bitmap at its own quality of 100, apart from
        // this setting.
        imageBuilder.setQuality(75);
        imageBuilder.setMaxSize(1000);

        imagePicker = imageBuilder.build(this);
        // Same choice as elsewhere: 2 selects Hindi, and 1 or any other value selects English.
        if (SessionManager.getLanguage() == 1) {
            labels = getResources().getStringArray(R.array.lan_eng);
        } else if (SessionManager.getLanguage() == 2) {
            labels = getResources().getStringArray(R.array.lan_hindi);
        } else {
            labels = getResources().getStringArray(R.array.lan_eng);
        }

        // labels[46] is used for both tax captions.
        addButton.setText(labels[32]);
        taxReceivedView.setText(labels[46]);
        taxView.setText(labels[46]);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ExpensiveMasterBackListener(this));
        toolbar.setTitle("Expenses");
        addButton.setOnClickListener(new ExpensiveMasterAddListener(this));

    }

    /**
     * Asks before removing an expense. Yes passes the id to ExpensiveMasterConfirmListener and No
     * goes to the cancel listener. The dialog is cancelable, so back or an outside tap closes it
     * without either listener running.
     */
    public final void confirmDelete(final String id) {
        Builder builder = new Builder(context);
        builder.setTitle("Remove");
        builder.setMessage("Do You Want to remove Expense from list");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExpensiveMasterConfirmListener(this,id));
        builder.setNegativeButton("No", new ExpensiveMasterCancelListener(this));
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Static route into deleteExpense for listener objects that hold this activity.
     */
    public static void deleteExpenseFrom(ExpensiveMaster activity, String id) {
        activity.deleteExpense(id);
    }

    @Override
    public void onImageClick(String url) {
        Log.e("i am heree","on cal with mohan sir");
        Builder alertDialog = new Builder(ExpensiveMaster.this);
        alertDialog.setTitle("Slip Image");
        ImageView imageqr = new ImageView(ExpensiveMaster.this);
        alertDialog.setView(imageqr);
        // The URL is trimmed before loading, and the profile drawable shows both while the image
        // loads and if the load fails.
        RequestCreator requestCreator =  Picasso.get().load(url.trim());
        requestCreator.placeholder(R.drawable.profile);
        requestCreator.error(R.drawable.profile);
        // Picasso fills the view asynchronously, so the dialog can appear before the image does.
        requestCreator.into(imageqr, null);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                dialog.cancel();
            }
        };
        // The only button is placed as the negative one and just cancels the dialog.
        alertDialog.setNegativeButton("ok", okListener);
        androidx.appcompat.app.AlertDialog finalalert = alertDialog.create();
        finalalert.show();

    }

    @Override
    public void onItemSelected(int pos, String id) {
        // The toast appears at once, before the driver confirms; nothing is removed until Yes is
        // pressed.
        Toast.makeText(getApplicationContext(), "On Process", Toast.LENGTH_SHORT).show();
        confirmDelete(id);
    }


    /**
     * Sends {"ID": id}; on a success reply the list and total are reloaded before the server
     * message is shown.
     */
    public final void deleteExpense(String id) {
        JSONObject requestedParams = new JSONObject();
        try {
            loadingDialog.show();

            requestedParams.put("ID", id);
            Log.e("Params ", "Values  : " + requestedParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getService().removeExpense(body).enqueue(new Callback<AckResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<AckResponse> call, @NonNull Response<AckResponse> response) {
                                            Log.e("my Response  : ", "Tarun  :  " + new Gson().toJson(response.body()));
                                            try {
                                                loadingDialog.dismiss();
                                                if (response.body().success.equalsIgnoreCase("1")) {
                                                    // loadExpenses shows the loading dialog again, so it
                                                    // reappears right after the dismiss above while the
                                                    // reload runs.
                                                    loadExpenses();
                                                    SessionManager.showMessage(context, response.body().message);

                                                } else {
                                                    SessionManager.showMessage(context, response.body().message);

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<AckResponse> call, @NonNull Throwable t) {
                                            Log.e("my Response  : ", t.toString());
                                            loadingDialog.dismiss();

                                        }
                                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Also runs on the first show, because onResume follows onCreate, which has already built
        // loadingDialog; returning to this screen from any other refreshes the list.
        loadExpenses();
        super.onResume();
    }

    /**
     * Requests the expenses for the session DC code and rebuilds the list, the adapter and the
     * total from the reply.
     */
    public final void loadExpenses() {

        JSONObject requestedParams = new JSONObject();
        try {
            loadingDialog.show();
            requestedParams.put("DCCode", SessionManager.getDcCode());
            Log.e("Params ", "Values  : " + requestedParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getService().getExpenseDetails(body).enqueue(new Callback<ExpenseResponse>() {
                @Override
                public void onResponse(@NonNull Call<ExpenseResponse> call, @NonNull Response<ExpenseResponse> response) {
                    Log.e("my Response  : ", "Tarun  :  " + new Gson().toJson(response.body()));
                    try {
                        loadingDialog.dismiss();
                        if (response.body().success.equalsIgnoreCase("1")) {
                            expenseAdapter = null;
                            // Both listener roles are this activity, so row taps reach
                            // onItemSelected and image taps reach onImageClick.
                            expenseAdapter = new ExpenseAdapter(ExpensiveMaster.this, response.body().response, ExpensiveMaster.this, ExpensiveMaster.this);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ExpensiveMaster.this);
                            layoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(expenseAdapter);
                            // The int sum of each item's amount: amounts 120 and 80 show "200",
                            // and an empty list shows "0".
                            int total = 0;
                            for (int i = 0; i < response.body().response.size(); i++) {
                                total = total + response.body().response.get(i).amount;
                            }
                             totalView.setText(total + "");
                        } else {

                            // When success is not "1", the list and total keep their previous
                            // contents and only the message is shown.
                            SessionManager.showMessage(context, response.body().message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code is handled and resultCode is not checked, so whatever
        // getImage returns decides the branch.
        if (requestCode == ImagePicker.REQUEST_CODE) {

            Bitmap bitmap = imagePicker.getImage();
            if (bitmap != null) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 100;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 100, then Base64 with DEFAULT flags, which wraps
                // the output text with line breaks.
                bitmap.compress(compressFormat, quality, byteArrayOutputStream);
                slipImageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            } else {
                Toast.makeText(getApplicationContext(), "Picture not taken!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the captured file when the screen is destroyed, so anything needed from it must
        // already be in slipImageData.
        String imagePath = imagePicker.imagePath;
        if (imagePath != null) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
    }



}
