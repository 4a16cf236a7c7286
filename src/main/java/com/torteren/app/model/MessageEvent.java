/*
 * Bundles a new-message flag, a status-update flag and an AllDataResponse in public fields that
 * the constructor sets.
 */
package com.torteren.app.model;

public class MessageEvent {
    public boolean newMessage;
    public boolean isStatusUpdate;
    public AllDataResponse allDataResponse;

    public MessageEvent(boolean newMessage,boolean isStatusUpdate, AllDataResponse allDataResponse) {
        this.newMessage = newMessage;
        this.allDataResponse = allDataResponse;
        this.isStatusUpdate = isStatusUpdate;
    }
}
