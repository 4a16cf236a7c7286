package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The extension a route (or an action) belongs to: its id, number and name.
 */
public class ExtensionOfRoute {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("extension")
    @Expose
    private Long extension;

    @SerializedName("name")
    @Expose
    private String name;

    public Long getId() {
        return id;
    }

    public Long getExtension() {
        return extension;
    }

    public String getName() {
        return name;
    }
}
