/*
 * Gson model for a reply listing expense entries: Success and Message strings plus a Response
 * array of ExpenseItem records. Each item keeps header, details, timestamp, image and trip sheet
 * number as raw strings next to an integer amount.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Response")
    @Expose
    public List<ExpenseItem> response = null;

    public class ExpenseItem {

        @SerializedName("ID")
        @Expose
        public String expenseId;
        /**
         * A primitive int, so a missing Amount reads as 0, and a fractional value such as 12.5
         * makes parsing fail instead of being rounded.
         */
        @SerializedName("Amount")
        @Expose
        public int amount;
        @SerializedName("Trip_Exp_Header")
        @Expose
        public String tripExpHeader;
        @SerializedName("Trip_Exp_Details")
        @Expose
        public String tripExpDetails;
        @SerializedName("TransactionDateTime")
        @Expose
        public String transactionDateTime;
        @SerializedName("Image")
        @Expose
        public String image;
        @SerializedName("TripsheetNo")
        @Expose
        public String tripsheetNo;

        public int getAmount() {
            return amount;
        }

        public String getImage() {
            return image;
        }

    }
}
