package com.torteren.app.UI.oauthlogin.network;

/**
 * Event posted on the EventBus by FetchWMAPITokenRequest. success is true only when the server
 * answered with a token.
 */
public class FetchWMAPITokenResponse {

    private boolean success;
    private String token;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
