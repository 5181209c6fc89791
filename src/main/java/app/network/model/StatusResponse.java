/*
 * Gson model for a reply that carries Success and Message strings, both null when their keys are
 * absent.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;

    public void reset() {

    }
}
