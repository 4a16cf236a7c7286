/*
 * Describes one action of an incoming-call rule as a Gson-mapped object: an action name, a
 * timeout, hold music, an item list and an extension.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Action {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Typed as Object, so by default Gson fills it with whatever shape the JSON holds: a map,
     * list, String, Double or Boolean.
     */
    @SerializedName("hold_music")
    @Expose
    private Object holdMusic;
    @SerializedName("timeout")
    @Expose
    private Integer timeout;
    /**
     * Item here is this package's Item, not the call-log one. The list is null when the key is
     * absent.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    /**
     * Bound to the JSON key extension, even though the field is named extensionOfRoute.
     */
    @SerializedName("extension")
    @Expose
    private ExtensionOfRoute extensionOfRoute;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getHoldMusic() {
        return holdMusic;
    }

    public void setHoldMusic(Object holdMusic) {
        this.holdMusic = holdMusic;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public ExtensionOfRoute getExtensionOfRoute() {
        return extensionOfRoute;
    }

    public void setExtensionOfRoute(ExtensionOfRoute extensionOfRoute) {
        this.extensionOfRoute = extensionOfRoute;
    }
}
