/*
 * Pairs a contact API response with the contact profile it concerns so that both can be passed
 * around as one object. Either part can be replaced after construction through its setter, and
 * neither is checked for null.
 */
package com.torteren.app.model;

import com.torteren.app.Profiles.ContactsProfile;

public class ContactUpdate {
    ContactResponse contactResponse;
    ContactsProfile contactsProfile;

    public ContactUpdate(ContactResponse contactResponse, ContactsProfile contactsProfile) {
        this.contactResponse = contactResponse;
        this.contactsProfile = contactsProfile;
    }

    public ContactResponse getContactResponse() {
        return contactResponse;
    }

    public ContactsProfile getContactsProfile() {
        return contactsProfile;
    }

    public void setContactResponse(ContactResponse contactResponse) {
        this.contactResponse = contactResponse;
    }

    public void setContactsProfile(ContactsProfile contactsProfile) {
        this.contactsProfile = contactsProfile;
    }
}
