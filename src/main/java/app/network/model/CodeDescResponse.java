/*
 * Gson model for a reply with Success and Message strings and a Response list of CodeDesc entries,
 * each holding one string under the CodeDesc key and another under CodeDesc_Hindi.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodeDescResponse {

    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Response")
    @Expose
    public List<CodeDesc> response = null;

    public class CodeDesc {

        @SerializedName("CodeDesc")
        @Expose
        public String codeDesc;
        @SerializedName("CodeDesc_Hindi")
        @Expose
        public String codeDescHindi;

        public String getCodeDesc() {
            return codeDesc;
        }

    }
}
