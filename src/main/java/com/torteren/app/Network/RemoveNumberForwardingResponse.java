package com.torteren.app.Network;

/**
 * Event posted on the EventBus after the remove-number-forwarding request.
 */
public class RemoveNumberForwardingResponse {

    private boolean isApiSuccess;
    private String status;
    private String message;

    public void setApiSuccess(boolean apiSuccess) {
        isApiSuccess = apiSuccess;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
