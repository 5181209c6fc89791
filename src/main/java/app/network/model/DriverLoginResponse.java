/*
 * Gson model for the driver login reply: Success and Message strings and a Response list of
 * DriverLoginItem records. Every item field, including LoginOTP and Mobileno, is read as a string,
 * so numeric-looking values keep any leading zeros.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverLoginResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Response")
    @Expose
    public List<DriverLoginItem> response = null;

    public class DriverLoginItem {

        @SerializedName("Driver_Id")
        @Expose
        public String driverId;
        @SerializedName("DCCode")
        @Expose
        public String dcCode;
        @SerializedName("LoginOTP")
        @Expose
        public String loginOtp;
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

    }
}
