package com.torteren.app.model;

/**
 * Error event of the call-log, block-list and caller-id requests: only the message to show.
 */
public class PingResponse {
    String error;

    public PingResponse(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
