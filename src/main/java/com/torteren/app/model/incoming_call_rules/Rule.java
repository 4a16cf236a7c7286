package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One rule of a route: the actions it runs, in order; null when "actions" is absent.
 */
public class Rule {

    @SerializedName("actions")
    @Expose
    private List<Action> actions;

    public List<Action> getActions() {
        return actions;
    }
}
