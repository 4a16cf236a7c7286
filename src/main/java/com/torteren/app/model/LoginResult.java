/*
 * Holds a login outcome as a success flag plus an auth id.
 */
package com.torteren.app.model;

public class LoginResult {
    /**
     * -1 marks that no auth id is known; both constructors without an id set it, and success then
     * defaults to false.
     */
    private long authId;
    private boolean success;
    public LoginResult(){
        authId=-1;
    }
    public LoginResult(boolean success){
        authId=-1;
        this.success = success;
    }

    public LoginResult(long authId,boolean success) {
        this.authId = authId;
        this.success = success;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
