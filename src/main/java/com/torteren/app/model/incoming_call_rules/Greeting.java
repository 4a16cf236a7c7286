/*
 * Holds a greeting's type, a Standard record, an alternate value and the leave-message prompt
 * flag, each bound by Gson to a snake_case key.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Greeting {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Declared as Object, so by default Gson fills it with a map, list, String, Double or Boolean
     * to match the JSON. A caller must check its class before using it.
     */
    @SerializedName("alternate")
    @Expose
    private Object alternate;
    @SerializedName("standard")
    @Expose
    private Standard standard;
    @SerializedName("enable_leave_message_prompt")
    @Expose
    private Boolean enableLeaveMessagePrompt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getAlternate() {
        return alternate;
    }

    public void setAlternate(Object alternate) {
        this.alternate = alternate;
    }

    public Standard getStandard() {
        return standard;
    }

    public void setStandard(Standard standard) {
        this.standard = standard;
    }

    public Boolean getEnableLeaveMessagePrompt() {
        return enableLeaveMessagePrompt;
    }

    public void setEnableLeaveMessagePrompt(Boolean enableLeaveMessagePrompt) {
        this.enableLeaveMessagePrompt = enableLeaveMessagePrompt;
    }
}
