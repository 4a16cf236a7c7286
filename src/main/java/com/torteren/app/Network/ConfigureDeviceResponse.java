package com.torteren.app.Network;

/**
 * Event posted on the EventBus after the configure-device request: whether the server took the
 * change, its message and the mode it now reports.
 */
public class ConfigureDeviceResponse {

    private boolean isApiSuccess;
    private String message;
    private String mode;

    public boolean isApiSuccess() {
        return isApiSuccess;
    }

    public void setApiSuccess(boolean apiSuccess) {
        isApiSuccess = apiSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
