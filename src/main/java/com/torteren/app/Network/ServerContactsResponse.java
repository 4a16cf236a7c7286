/*
 * Event object posted on EventBus by ServerContactsRequest. result tells whether the contacts were
 * fetched and stored, dataLoadedEvent is the caller's event passed back unchanged, and
 * sContactRequestError is set only on the error-body path.
 */
package com.torteren.app.Network;

import com.torteren.app.fragments.FaxInboxFragment;

public class ServerContactsResponse {

    private boolean result;
    private FaxInboxFragment.DataLoadedEvent dataLoadedEvent;
    /**
     * Stays null unless the API returned an error body.
     */
    private String sContactRequestError = null;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public FaxInboxFragment.DataLoadedEvent getDataLoadedEvent() {
        return dataLoadedEvent;
    }

    public void setDataLoadedEvent(FaxInboxFragment.DataLoadedEvent dataLoadedEvent) {
        this.dataLoadedEvent = dataLoadedEvent;
    }

    public String getsContactRequestError() {
        return sContactRequestError;
    }

    public void setsContactRequestError(String sContactRequestError) {
        this.sContactRequestError = sContactRequestError;
    }
}
