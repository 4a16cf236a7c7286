package com.torteren.app.mms.mvvm.models;

import com.google.gson.annotations.SerializedName;
import com.torteren.app.mms.mms_history.models.ItemsModel;

import java.util.List;

/**
 * Response of list-messages: one page of messages and the total number the filter matches.
 */
public class MMSHistoryModel {
    @SerializedName("total")
    private long total;

    @SerializedName("items")
    private List<ItemsModel> itemsModelList;

    public long getTotal() {
        return total;
    }

    /** The messages, each marked sent: the server lists only messages that went out (else they show "sending"). */
    public List<ItemsModel> getItemsModelList() {
        if (itemsModelList != null) for (ItemsModel item : itemsModelList) item.setMessageSent(true);
        return itemsModelList;
    }
}
