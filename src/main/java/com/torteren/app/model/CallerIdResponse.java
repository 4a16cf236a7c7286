/*
 * Holds the result of a caller-id lookup in public fields: the name, SIP credentials, conference
 * details and the list of authorized caller ids.
 */
package com.torteren.app.model;

import java.util.List;

public class CallerIdResponse {
    public String error;
    public String name;
    public String caller_id;
    public String voip_id;
    public String account_id;
    public String voip_phone_id;
    public List<String> authorized_caller_id;
    public String do_not_disturb;
    public String conference_id;
    public String conference_pin;
    public String sip_username;
    public String sip_password;
    public boolean shouldRefreshList;

    /**
     * Only error is set; every other field stays null or false until it is assigned.
     */
    public CallerIdResponse(String error) {
        this.error = error;
    }
}
