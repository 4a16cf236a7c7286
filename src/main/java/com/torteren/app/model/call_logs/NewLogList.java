package com.torteren.app.model.call_logs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GET call-logs: the number of logs and one page of them.
 */
public class NewLogList {

    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();

    public long getTotal() {
        return total;
    }

    public List<Item> getItems() {
        return items;
    }
}
