package com.torteren.app.mms.push_models;

import com.google.gson.annotations.SerializedName;

/**
 * A "delivery_report" push: the sent message with its recipients' new delivery status in details.
 */
public class DeliveryReportModel {

    @SerializedName("notify_type")
    private String notifyType;
    @SerializedName("details")
    private ReceiveMessageModel details;

    public String getNotifyType() {
        return notifyType;
    }

    public ReceiveMessageModel getDetails() {
        return details;
    }
}
