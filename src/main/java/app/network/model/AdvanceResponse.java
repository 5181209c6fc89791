/*
 * Gson model for a reply listing advance records: Success and Message strings plus a Response
 * array of AdvanceItem objects. The JSON keys are bound by @SerializedName, so Java names may
 * differ from them, as with TranscationType read into transactionType.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceResponse {

        @SerializedName("Success")
        @Expose
        public String success;
        @SerializedName("Message")
        @Expose
        public String message;
        @SerializedName("Response")
        @Expose
        public List<AdvanceItem> response = null;

        public class AdvanceItem {

            @SerializedName("ADVTripNO")
            @Expose
            public String advTripNo;
            @SerializedName("AdvanceAmount")
            @Expose
            public Double advanceAmount;
            @SerializedName("AdvanceLocation")
            @Expose
            public String advanceLocation;
            @SerializedName("AdvanceVoucherNo")
            @Expose
            public String advanceVoucherNo;
            @SerializedName("AdvanceBy")
            @Expose
            public String advanceBy;
            @SerializedName("AdvancePaidBy")
            @Expose
            public String advancePaidBy;
            @SerializedName("TripSheetNo")
            @Expose
            public String tripSheetNo;
            @SerializedName("TranscationType")
            @Expose
            public String transactionType;
            @SerializedName("AdvanceDate")
            @Expose
            public String advanceDate;
            @SerializedName("FuelCardVendor")
            @Expose
            public String fuelCardVendor;

            /**
             * Returns the raw string from the TranscationType key, which may be null.
             */
            public String getTransactionType() {
                return transactionType;
            }

        }
}
