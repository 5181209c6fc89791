/*
 * Gson model for a reply that carries only Success and Message strings.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;

}
