/*
 * Gson model for a reply with a Success string and a Response list whose items hold the DETID and
 * Trip_Exp_Details strings; unlike the other replies here it has no Message field.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailIdResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Response")
    @Expose
    public List<DetailIdItem> response = null;

    public class DetailIdItem {

        @SerializedName("DETID")
        @Expose
        public String detId;
        @SerializedName("Trip_Exp_Details")
        @Expose
        public String tripExpDetails;

    }
}
