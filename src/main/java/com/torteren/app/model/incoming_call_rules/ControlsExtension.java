/*
 * Groups three nested objects read from JSON: a replace entry, a delete entry and a self entry.
 * The replace entry's type holds an href, method, schemaUrl and encoding. The accessors only store
 * and return these objects.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ControlsExtension {

    @SerializedName("phonedotcom:replace-account-extension")
    @Expose
    private PhonedotcomReplaceAccountExtension phonedotcomReplaceAccountExtension;
    @SerializedName("phonedotcom:delete-account-extension")
    @Expose
    private PhonedotcomDeleteAccountExtension phonedotcomDeleteAccountExtension;
    @SerializedName("self")
    @Expose
    private Self self;

    public PhonedotcomReplaceAccountExtension getPhonedotcomReplaceAccountExtension() {
        return phonedotcomReplaceAccountExtension;
    }

    public void setPhonedotcomReplaceAccountExtension(PhonedotcomReplaceAccountExtension phonedotcomReplaceAccountExtension) {
        this.phonedotcomReplaceAccountExtension = phonedotcomReplaceAccountExtension;
    }

    public PhonedotcomDeleteAccountExtension getPhonedotcomDeleteAccountExtension() {
        return phonedotcomDeleteAccountExtension;
    }

    public void setPhonedotcomDeleteAccountExtension(PhonedotcomDeleteAccountExtension phonedotcomDeleteAccountExtension) {
        this.phonedotcomDeleteAccountExtension = phonedotcomDeleteAccountExtension;
    }

    public Self getSelf() {
        return self;
    }

    public void setSelf(Self self) {
        this.self = self;
    }
}
