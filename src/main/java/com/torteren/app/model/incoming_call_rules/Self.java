/*
 * Gson fills href from the "href" key; it stays null when the key is absent.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The link to the extension itself.
 */
public class Self {

    @SerializedName("href")
    @Expose
    private String href;

    public String getHref() {
        return href;
    }
}
