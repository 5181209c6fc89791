/*
 * Shows trip advance records in a RecyclerView, one row per AdvanceItem, with fixed captions and
 * the record's values. Each new holder loads captions from a language-specific string array into
 * the adapter's labels field and applies them once; binding fills only the value fields. Rows have
 * no click handling. The fuel card row is hidden on every bind, and the vendor appears instead as
 * a suffix on the transaction type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landabex.driver.drivernewapp.R;

import java.util.List;

import app.util.SessionManager;
import app.network.model.AdvanceResponse;

public class TripAdvanceAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AdvanceResponse.AdvanceItem> items;

    /**
     * Shared by all holders and replaced each time one is constructed.
     */
    public String[] labels;

    public interface AdvanceItemListener {
    }


    public class AdvanceViewHolder extends RecyclerView.ViewHolder {
        public TextView advTripSheet, voucherNo, tripSheet, amount, advLocation, advanceBy, paidBy, transactionType, expTransactionTime, fuelCard , typeLabel, paidByLabel, advanceByLabel, paymentTypeLabel, payTypeLabel, amountLabel, tripSheetLabel, voucherNoLabel, fuelCardLabel , transactionTimeLabel;
        public LinearLayout fuelCardLayout;


        public AdvanceViewHolder(View view) {
            super(view);

            advTripSheet = (TextView) view.findViewById(R.id.txt_ADVtrip_sheet);
            voucherNo = view.findViewById(R.id.txt_vouche_No);
            tripSheet = view.findViewById(R.id.txt_trip_sheet);
            amount = view.findViewById(R.id.txt_amount);
            advLocation = view.findViewById(R.id.txt_adv_location);
            advanceBy = view.findViewById(R.id.txt_advance_by);
            paidBy = view.findViewById(R.id.txt_paid_by);
            transactionType = view.findViewById(R.id.txt_transaction_type);
            expTransactionTime = view.findViewById(R.id.txt_exp_transaction_time);
            fuelCard = view.findViewById(R.id.txt_fuel_card);
            transactionTimeLabel = view.findViewById(R.id.text_transaction_time);
            typeLabel = view.findViewById(R.id.text_type);
            paidByLabel = view.findViewById(R.id.text_paid_by);
            advanceByLabel = view.findViewById(R.id.text_advance_by);
            paymentTypeLabel = view.findViewById(R.id.text_payment_type);
            payTypeLabel = view.findViewById(R.id.text_pay_type);
            amountLabel = view.findViewById(R.id.text_amount);
            tripSheetLabel = view.findViewById(R.id.text_trip_sheet);
            voucherNoLabel = view.findViewById(R.id.text_voucher_no);
            fuelCardLabel = view.findViewById(R.id.text_fuel_card);
            fuelCardLayout = view.findViewById(R.id.lnt_fuel_card);

            // Language 2 selects the Hindi array, while 1 and any other value use English, so
            // labels is never left null before indexing.
            if (SessionManager.getLanguage() == 1) {
                labels = context.getResources().getStringArray(R.array.lan_eng);
            } else if (SessionManager.getLanguage() == 2) {
                labels = context.getResources().getStringArray(R.array.lan_hindi);
            } else {
                labels = context.getResources().getStringArray(R.array.lan_eng);
            }

            // These indexes are fixed positions in the string arrays. Both arrays need at least 48
            // entries, because index 47 is read for the fuel card caption.
            transactionTimeLabel.setText(labels[19]);
            typeLabel.setText(labels[20]);
            paidByLabel.setText(labels[21]);
            advanceByLabel.setText(labels[22]);
            paymentTypeLabel.setText(labels[23]);
            payTypeLabel.setText(labels[24]);
            amountLabel.setText(labels[25]);
            tripSheetLabel.setText(labels[26]);
            voucherNoLabel.setText(labels[27]);
            fuelCardLabel.setText(labels[47]);

        }
    }

    public TripAdvanceAdapter(Context context, List<AdvanceResponse.AdvanceItem> items,
                              AdvanceItemListener listener) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.cst_advance_list, parent, false);
        return new TripAdvanceAdapter.AdvanceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TripAdvanceAdapter.AdvanceViewHolder viewHolder = (TripAdvanceAdapter.AdvanceViewHolder) holder;
        viewHolder.advTripSheet.setText(items.get(position).advTripNo);
        viewHolder.voucherNo.setText(items.get(position).advanceVoucherNo);
        viewHolder.tripSheet.setText(items.get(position).tripSheetNo);
        // Unlike the expense list, there is no space before the rupee sign, so 1500 becomes
        // "1500₹".
        viewHolder.amount.setText("" + items.get(position).advanceAmount + "₹");
        viewHolder.advLocation.setText(items.get(position).advanceLocation);
        viewHolder.advanceBy.setText(items.get(position).advanceBy);
        viewHolder.paidBy.setText(items.get(position).advancePaidBy);
        // safeString is applied to the vendor both here and before the empty test below.
        viewHolder.fuelCard.setText(SessionManager.safeString(items.get(position).fuelCardVendor));
        viewHolder.expTransactionTime.setText("" + items.get(position).advanceDate);
        // Hidden on every bind, so the fuel card text set above never shows in the row.
        viewHolder.fuelCardLayout.setVisibility(View.GONE);
        // With no vendor, the transaction type is shown alone. With a vendor, it is appended in
        // parentheses: type "Card" and vendor "V" give "Card (V)".
        if(SessionManager.safeString(items.get(position).fuelCardVendor).equalsIgnoreCase("")){
            viewHolder.transactionType.setText(items.get(position).getTransactionType());
        } else {
            viewHolder.transactionType.setText(items.get(position).getTransactionType() + " ("+SessionManager.safeString(items.get(position).fuelCardVendor +")"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
