/*
 * Holds unread counts for messages, voicemails and faxes, plus a voip_phone_id string. The counts
 * are primitive ints, so an unset count reads 0, while voip_phone_id stays null until set.
 */
package com.torteren.app.model;

public class UnreadCountsModel {

    private int messages;
    private int voicemails;
    private int faxes;
    private String voip_phone_id;

    public String getVoip_phone_id() {
        return voip_phone_id;
    }

    public void setVoip_phone_id(String voip_phone_id) {
        this.voip_phone_id = voip_phone_id;
    }

    public int getMessages() {
        return messages;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }

    public int getVoicemails() {
        return voicemails;
    }

    public void setVoicemails(int voicemails) {
        this.voicemails = voicemails;
    }

    public int getFaxes() {
        return faxes;
    }

    public void setFaxes(int faxes) {
        this.faxes = faxes;
    }
}
