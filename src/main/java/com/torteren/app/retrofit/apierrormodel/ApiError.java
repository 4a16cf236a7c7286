package com.torteren.app.retrofit.apierrormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the vendor API, read with Gson (NetworkUtils.handleApiError). Either key may be
 * absent; its getter then returns null.
 */
public class ApiError {

    @SerializedName("error_description")
    @Expose
    private String errorDescription;

    @SerializedName("details")
    @Expose
    private ErrorDetails errorDetails;

    public String getErrorDescription() {
        return errorDescription;
    }

    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }

    /** The message of a rejected request and, per field, what was wrong with it. */
    public static class ErrorDetails {

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("fields")
        @Expose
        private Fields fields;

        public String getMessage() {
            return message;
        }

        public Fields getFields() {
            return fields;
        }
    }
}
