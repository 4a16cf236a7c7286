package com.torteren.app.Network;

/**
 * Event posted on the EventBus after the contact location lookup; fields stay null when the
 * lookup found nothing or failed.
 */
public class ContactLocationResponse {

    private String location;
    private String type;
    private String name;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
