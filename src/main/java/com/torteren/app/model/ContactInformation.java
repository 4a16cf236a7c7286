/*
 * A plain holder: both fields start null and change only through the setters, so a number with no
 * stored name or picture leaves them null.
 */
package com.torteren.app.model;

/**
 * The stored name and picture found for a number.
 */
public class ContactInformation {

    private String contactName;
    private String profilePic;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
