/*
 * Gson fills id and name from the keys of the same names. Both are object types, so an absent key
 * reads as null.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device an extension is a member of.
 */
public class DeviceMembership {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
