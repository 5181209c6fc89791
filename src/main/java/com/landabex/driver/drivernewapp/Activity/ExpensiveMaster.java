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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h;

import app.adapter.ExpenseAdapter;
import app.dialog.SlideTransitionActivity;
import app.listeners.ExpensiveMasterAddListener;
import app.listeners.ExpensiveMasterBackListener;
import app.listeners.ExpensiveMasterCancelListener;
import app.listeners.ExpensiveMasterConfirmListener;
import app.network.ApiClient;
import app.network.model.AckResponse;
import app.network.model.ExpenseResponse;

import c.e.c.f_2;
import c.f.a.a_2;
import c.h.a.u;
import c.h.a.y;

import com.landabex.driver.drivernewapp.R;

import d.a.k;

import app.session.SessionManager;

import e.e0;
import e.w;

import g.d_2;
import g.n;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

/**
 * Lists the driver's expenses with their total. It also handles confirmed removal of an entry, a
 * slip image preview and image capture.
 */
public class ExpensiveMaster extends SlideTransitionActivity implements ExpenseAdapter.ItemSelectListener, ExpenseAdapter.ImageClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public ExpenseAdapter expenseAdapter;
    public AlertDialog loadingDialog;
    public String[] labels;
    public Button addButton;
    public TextView totalView, receivedView, taxView, taxReceivedView;
    public a_2 imagePicker;
    public String slipImageData = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expensive);
        context = ExpensiveMaster.this;
        loadingDialog = new k(context, null, d.a.h.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_expensive);
        addButton = findViewById(R.id.button_addExpensive);
        totalView = findViewById(R.id.txt_exp_expense);
        receivedView = findViewById(R.id.txt_exp_recvied);
        taxReceivedView = findViewById(R.id.str_txt_rec_tax);
        taxView = findViewById(R.id.str_txt_exp_tax);
        // These show the stored session amounts until loadExpenses replaces the expense total with
        // the sum computed from the server list.
        totalView.setText(SessionManager.getExpenseAmount());
        receivedView.setText((SessionManager.getReceivedAmount()));
        a_2.b_2 imageBuilder = new a_2.b_2();

        imageBuilder.a("pics"); //Directory name for your captured image
        // The current time in milliseconds makes the file name differ for each screen instance.
        imageBuilder.c("neel_" + System.currentTimeMillis()); //Name of image that will be created in directory
        imageBuilder.b("jpeg"); // Image extension can be of your choice
        imageBuilder.a(75);
        imageBuilder.b(1000);

        imagePicker = imageBuilder.a(this);
        // Language 2 selects Hindi, and every other value falls back to English.
        if (SessionManager.getLanguage() == 1) {
            labels = getResources().getStringArray(R.array.lan_eng);
        } else if (SessionManager.getLanguage() == 2) {
            labels = getResources().getStringArray(R.array.lan_hindi);
        } else {
            labels = getResources().getStringArray(R.array.lan_eng);
        }

        // The same index is read from either language array, so both arrays must keep their
        // entries in the same order.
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
     * The id is passed to the confirm listener. The delete request only goes out if the driver
     * answers Yes.
     */
    public final void confirmDelete(final String id) {
        h.a_2 builder = new h.a_2(context);
        builder.a.f = "Remove";
        builder.a.h = "Do You Want to remove Expense from list";
        builder.a.r = true;
        builder.a.i = "Yes";
        builder.a.k = new ExpensiveMasterConfirmListener(this,id);
        builder.a.l = "No";
        builder.a.n = new ExpensiveMasterCancelListener(this);
        h alert = builder.a();
        alert.show();

    }

    public static void deleteExpenseFrom(ExpensiveMaster activity, String id) {
        activity.deleteExpense(id);
    }

    /**
     * The URL is trimmed before loading. A null url throws here before the dialog is built.
     */
    @Override
    public void onImageClick(String url) {
        Log.e("i am heree","on cal with mohan sir");
        h.a_2 alertDialog = new h.a_2(ExpensiveMaster.this);
        alertDialog.a.f = "Slip Image";
        ImageView imageqr = new ImageView(ExpensiveMaster.this);
        alertDialog.a.z = imageqr;
        alertDialog.a.y = 0;
        alertDialog.a.E = false;
        y requestCreator =  u.a().a(url.trim());
        requestCreator.b(R.drawable.profile);
        requestCreator.a(R.drawable.profile);
        requestCreator.a(imageqr, null);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                dialog.cancel();
            }
        };
        alertDialog.a.l = "ok";
        alertDialog.a.n = okListener;
        h finalalert = alertDialog.a();
        finalalert.show();

    }

    /**
     * The toast appears immediately. Nothing is removed until the confirmation dialog is accepted.
     */
    @Override
    public void onItemSelected(int pos, String id) {
        Toast.makeText(getApplicationContext(), "On Process", Toast.LENGTH_SHORT).show();
        confirmDelete(id);
    }


    /**
     * Deletes one expense by id. On success the whole list is reloaded, so the displayed total is
     * recomputed from the server data.
     */
    public final void deleteExpense(String id) {
        JSONObject requestedParams = new JSONObject();
        try {
            loadingDialog.show();

            requestedParams.put("ID", id);
            Log.e("Params ", "Values  : " + requestedParams.toString());
            e0 body = e0.a(w.a("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getApi().deleteExpense(body).a(new d_2<AckResponse>() {
                                        @Override
                                        public void a(@NonNull g.b_2<AckResponse> call, @NonNull n<AckResponse> response) {
                                            Log.e("my Response  : ", "Tarun  :  " + new f_2().a(response.b));
                                            try {
                                                loadingDialog.dismiss();
                                                if (response.b.status.equalsIgnoreCase("1")) {
                                                    // The reload shows the loading dialog again while
                                                    // the success message is displayed.
                                                    loadExpenses();
                                                    SessionManager.showMessage(context, response.b.message);

                                                } else {
                                                    SessionManager.showMessage(context, response.b.message);

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                        }

                                        @Override
                                        public void a(@NonNull g.b_2<AckResponse> call, @NonNull Throwable t) {
                                            Log.e("my Response  : ", t.toString());
                                            loadingDialog.dismiss();

                                        }
                                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading here rather than in onCreate refreshes the list every time the screen returns to the
     * foreground, including the first time it opens.
     */
    @Override
    public void onResume() {
        loadExpenses();
        super.onResume();
    }

    public final void loadExpenses() {

        JSONObject requestedParams = new JSONObject();
        try {
            loadingDialog.show();
            requestedParams.put("DCCode", SessionManager.getDcCode());
            Log.e("Params ", "Values  : " + requestedParams.toString());
            e0 body = e0.a(w.a("application/x-www-form-urlencoded; charset=utf-8"), requestedParams.toString());
            ApiClient.getApi().getExpenseList(body).a(new d_2<ExpenseResponse>() {
                @Override
                public void a(@NonNull g.b_2<ExpenseResponse> call, @NonNull g.n<ExpenseResponse> response) {
                    Log.e("my Response  : ", "Tarun  :  " + new f_2().a(response.b));
                    try {
                        loadingDialog.dismiss();
                        if (response.b.status.equalsIgnoreCase("1")) {
                            expenseAdapter = null;
                            expenseAdapter = new ExpenseAdapter(ExpensiveMaster.this, response.b.data, ExpensiveMaster.this, ExpensiveMaster.this);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ExpensiveMaster.this);
                            layoutManager.a(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new b.r.c.g_2());
                            recyclerView.setAdapter(expenseAdapter);
                            // The total is the sum of every amount in the response. For example,
                            // 120, 80 and 50 give 250, and an empty list gives 0.
                            int total = 0;
                            for (int i = 0; i < response.b.data.size(); i++) {
                                total = total + response.b.data.get(i).amount;
                            }
                             totalView.setText(total + "");
                        } else {

                            SessionManager.showMessage(context, response.b.message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void a(@NonNull g.b_2<ExpenseResponse> call, @NonNull Throwable t) {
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

        // Only the picker's own request code is handled; results for any other request code are
        // ignored.
        if (requestCode == a_2.o) {

            Bitmap bitmap = imagePicker.a();
            if (bitmap != null) {
                // The bitmap is compressed to JPEG at quality 100 and kept as a Base64 string in
                // slipImageData.
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 100;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(compressFormat, quality, byteArrayOutputStream);
                slipImageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                throw new NullPointerException();
            } else {
                // A null bitmap means nothing was captured, so only a toast is shown.
                Toast.makeText(getApplicationContext(), "Picture not taken!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy() {
        // After the screen is destroyed, the file at the picker's stored path is deleted if it
        // exists, so captured images do not pile up on disk.
        super.onDestroy();
        String imagePath = imagePicker.e;
        if (imagePath != null) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
    }



}
