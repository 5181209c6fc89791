/*
 * Lists trip expense items in a RecyclerView and forwards two row actions to the caller: tapping
 * the image icon and tapping remove. Each bind attaches an ExpenseItemClickListener and an
 * ExpenseRemoveClickListener. Both keep this adapter and the row position, and read the item back
 * from items when clicked. Fixed captions come from a language-specific string array that every
 * new holder loads into the adapter's shared labels field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landabex.driver.drivernewapp.R;

import java.util.List;

import app.util.SessionManager;
import app.network.model.ExpenseResponse;

public class ExpenseAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ExpenseResponse.ExpenseItem> items;
    /**
     * Receives the position and expenseId of the row whose remove control was tapped.
     */
    public ItemSelectListener removeListener;

    /**
     * Receives the image string of the row whose icon was tapped.
     */
    public ImageClickListener imageListener;

    /**
     * Overwritten each time a holder is constructed; holders read it only inside their own
     * constructor.
     */
    public String[] labels;

    public interface ItemSelectListener {
        void onItemSelected(int position, String item);
    }

    public interface ImageClickListener {
        void onImageClick(String image);
    }

    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        public TextView expItem, amount, detail, expTransactionTime, removeExpense, imageIcon, tripSheet, viewImage, transTime, paymentType, detailLabel, amountLabel, expenseItemLabel, tripSheetNo;


        public ExpenseViewHolder(View view) {
            super(view);

            expItem = view.findViewById(R.id.txt_exp_item);
            amount = view.findViewById(R.id.txt_amount);
            detail = view.findViewById(R.id.txt_detail);
            TextView expType = view.findViewById(R.id.txt_exp_type);
            expTransactionTime = view.findViewById(R.id.txt_exp_transaction_time);
            removeExpense = view.findViewById(R.id.txt_remove_expense);
            imageIcon = view.findViewById(R.id.txt_image_icon);
            tripSheet = view.findViewById(R.id.txt_trip_sheet);
            viewImage = view.findViewById(R.id.text_view_image);
            transTime = view.findViewById(R.id.text_trans_time);
            paymentType = view.findViewById(R.id.text_payment_type);
            detailLabel = view.findViewById(R.id.text_detail);
            amountLabel = view.findViewById(R.id.text_amount);
            expenseItemLabel = view.findViewById(R.id.text_expense_item);
            tripSheetNo = view.findViewById(R.id.text_trip_sheet_no);

            // Language 2 picks the Hindi array, while 1 and every other value fall back to
            // English, so labels is always set before it is indexed below.
            if (SessionManager.getLanguage() == 1) {
                labels = context.getResources().getStringArray(R.array.lan_eng);
            } else if (SessionManager.getLanguage() == 2) {
                labels = context.getResources().getStringArray(R.array.lan_hindi);
            } else {
                labels = context.getResources().getStringArray(R.array.lan_eng);
            }

            // These indexes are fixed positions in the string arrays. Both arrays must hold at
            // least 31 entries, since the highest index used here is 30, or this throws
            // ArrayIndexOutOfBoundsException.
            viewImage.setText(labels[28]);
            transTime.setText(labels[19]);
            paymentType.setText(labels[23]);
            detailLabel.setText(labels[29]);
            amountLabel.setText(labels[25]);
            expenseItemLabel.setText(labels[30]);
            tripSheetNo.setText(labels[26]);
        }
    }

    public ExpenseAdapter(Context context, List<ExpenseResponse.ExpenseItem> items,
                          ItemSelectListener removeListener, ImageClickListener imageListener) {
        this.context = context;
        this.items = items;
        this.removeListener = removeListener;
        this.imageListener = imageListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.cst_expense_list, parent, false);
        return new ExpenseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;
        viewHolder.expItem.setText(items.get(position).tripExpHeader);
        // The amount is concatenated with a space and a trailing rupee sign, so 250 becomes "250
        // ₹".
        viewHolder.amount.setText("" + items.get(position).getAmount() + " ₹");
        viewHolder.detail.setText(items.get(position).tripExpDetails);
        // The icon is hidden when the image string is empty, so only rows with an image offer the
        // image tap.
        viewHolder.imageIcon.setVisibility(items.get(position).getImage().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        viewHolder.imageIcon.setOnClickListener(new ExpenseItemClickListener(this, position));
        viewHolder.tripSheet.setText(items.get(position).tripsheetNo);
        viewHolder.expTransactionTime.setText("" + items.get(position).transactionDateTime);
        viewHolder.removeExpense.setOnClickListener(new ExpenseRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
