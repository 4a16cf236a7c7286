/*
 * Holds a standard greeting's id, voip id and name, bound by Gson to the keys id, voip_id and
 * name.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Standard {

    /**
     * id and voipId are Integer wrappers that stay null when absent, and the accessors add no
     * checks.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("voip_id")
    @Expose
    private Integer voipId;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVoipId() {
        return voipId;
    }

    public void setVoipId(Integer voipId) {
        this.voipId = voipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



}
