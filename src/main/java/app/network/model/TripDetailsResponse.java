/*
 * Gson model for a reply with Success and Message strings plus a Response list of TripDetails.
 * Each entry shares seven keys with DriverLoginItem, all but Driver_Id and LoginOTP, and adds
 * StartKm, TotalExpense, TotalAdvance and VersionCode.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetailsResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Response")
    @Expose
    public List<TripDetails> response = null;


    public class TripDetails {

        @SerializedName("DCCode")
        @Expose
        public String dcCode;
        @SerializedName("Driver_Name")
        @Expose
        public String driverName;
        @SerializedName("Mobileno")
        @Expose
        public String mobileNo;
        @SerializedName("Driver_Photo")
        @Expose
        public String driverPhoto;
        @SerializedName("VehicleNo")
        @Expose
        public String vehicleNo;
        @SerializedName("TripsheetNo")
        @Expose
        public String tripsheetNo;
        @SerializedName("RunningChallan")
        @Expose
        public String runningChallan;
        @SerializedName("StartKm")
        @Expose
        public Double startKm;
        /**
         * Boxed types, so absent totals stay null rather than 0; unboxing them into int arithmetic
         * would then throw NullPointerException.
         */
        @SerializedName("TotalExpense")
        @Expose
        public Integer totalExpense;
        @SerializedName("TotalAdvance")
        @Expose
        public Integer totalAdvance;
        /**
         * Read as a string, so comparing it with a numeric version needs parsing first.
         */
        @SerializedName("VersionCode")
        @Expose
        public String versionCode;
    }
}
