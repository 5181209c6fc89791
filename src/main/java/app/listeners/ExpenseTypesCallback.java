/*
 * Handles the reply to the expense type request and always closes the owner's loading dialog
 * first. On success it keeps the raw list on the owner and appends one ExpenseType per entry to
 * the owner's attachments. Those attachments then back a new spinner adapter. A network failure
 * only logs and closes the dialog.
 */
package app.listeners;

import android.util.Log;

import com.google.gson.Gson;
import com.landabex.driver.drivernewapp.Activity.AddExpensive;
import com.landabex.driver.drivernewapp.R;

import app.adapter.SpinnerAdapter;
import app.data.ExpenseType;
import app.network.model.DetailIdResponse;
import app.util.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the expense type list: on "1" keeps the list and shows it in the form's spinner.
 */
public class ExpenseTypesCallback implements Callback<DetailIdResponse> {

    public final AddExpensive owner;

    public ExpenseTypesCallback(AddExpensive owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<DetailIdResponse> call, Response<DetailIdResponse> response) {
        Log.e("my Response  : ", "Expense types  :  " + new Gson().toJson(response.body()));
        try {
            // Dismissed before the body is read, so even a missing body, which throws inside this
            // try and is printed, still closes the loading dialog.
            owner.loadingDialog.dismiss();
            DetailIdResponse item = response.body();
            // The comparison ignores case; any other value, such as "0", takes the message branch.
            if (item.success.equalsIgnoreCase("1")) {
                owner.expenseTypes = item.response;
                for (DetailIdResponse.DetailIdItem type : item.response) {
                    // Entries keep the server's order, with detId as the id and tripExpDetails as
                    // the shown name.
                    owner.attachments.add(new ExpenseType(type.detId, type.tripExpDetails));
                }
                // A new adapter is built over the whole attachments list each time the reply
                // arrives.
                owner.expenseTypeSpinner.setAdapter(new SpinnerAdapter(owner, R.layout.spinner_item, R.id.spinTitle, owner.attachments));
            } else {
                // This answer carries no Message.
                SessionManager.showMessage(owner, "No expense type found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<DetailIdResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        owner.loadingDialog.dismiss();
    }
}
