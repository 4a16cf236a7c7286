/*
 * Holds a route's id, extension and rule list from JSON, plus a success flag that the caller sets.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("extension")
    @Expose
    private ExtensionOfRoute extension;
    /**
     * Null, not an empty list, when rules is absent from the JSON.
     */
    @SerializedName("rules")
    @Expose
    private List<Rule> rules = null;

    private boolean isAPISucess = true;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ExtensionOfRoute getExtension() {
        return extension;
    }

    public void setExtension(ExtensionOfRoute extension) {
        this.extension = extension;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public boolean isAPISucess() {
        return isAPISucess;
    }

    public void setAPISucess(boolean APISucess) {
        isAPISucess = APISucess;
    }
}
