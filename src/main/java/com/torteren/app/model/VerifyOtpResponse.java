/*
 * Gson model for a JSON response carrying account flags (active, authorised_callerid, login,
 * trial), key and pass strings, a token, an error text and a nested Profile. Every field has both
 * @SerializedName and @Expose, so the mapping is the same whether or not the Gson instance
 * includes only exposed fields. Apart from getters and setters, it has no logic.
 */
package com.torteren.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  VerifyOtpResponse {

    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("authorised_callerid")
    @Expose
    private Integer authorisedCallerid;
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("login")
    @Expose
    private Boolean login;
    @SerializedName("api_pass")
    @Expose
    private String apiPass;

    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a number becomes a Double, a
     * string a String, an object a map. Callers must check the type before using it.
     */
    @SerializedName("trial_minutes")
    @Expose
    private Object trialMinutes;

     /**
      * Stays null when the response has no "error" key.
      */
     @SerializedName("error")
     @Expose
     private String error;

     @SerializedName("profile")
     @Expose
     private Profile profile;

     @SerializedName("trial")
     @Expose
     private Integer trial;

      @SerializedName("token")
      @Expose
      private String token;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Integer getTrial() {
        return trial;
    }

    public void setTrial(Integer trial) {
        this.trial = trial;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getAuthorisedCallerid() {
        return authorisedCallerid;
    }

    public void setAuthorisedCallerid(Integer authorisedCallerid) {
        this.authorisedCallerid = authorisedCallerid;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Boolean getLogin() {
        return login;
    }

    public void setLogin(Boolean login) {
        this.login = login;
    }

    public String getApiPass() {
        return apiPass;
    }

    public void setApiPass(String apiPass) {
        this.apiPass = apiPass;
    }

    public Object getTrialMinutes() {
        return trialMinutes;
    }

    public void setTrialMinutes(Object trialMinutes) {
        this.trialMinutes = trialMinutes;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
