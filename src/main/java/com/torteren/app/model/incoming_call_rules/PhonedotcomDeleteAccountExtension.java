package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The link that deletes the extension: href and HTTP method.
 */
public class PhonedotcomDeleteAccountExtension {

    @SerializedName("href")
    @Expose
    private String href;

    @SerializedName("method")
    @Expose
    private String method;

    public String getHref() {
        return href;
    }

    public String getMethod() {
        return method;
    }
}
