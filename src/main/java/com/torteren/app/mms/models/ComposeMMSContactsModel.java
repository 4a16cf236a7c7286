/*
 * Wraps one ContactTrimData with a mutable selected flag. The flag is given at construction and
 * can be changed later through setContactSelected, so a selection state travels with each contact
 * entry.
 */
package com.torteren.app.mms.models;

import com.torteren.app.model.ContactTrimData;

public class ComposeMMSContactsModel {

    private ContactTrimData contactTrimData;
    private boolean isContactSelected;

    public ComposeMMSContactsModel(ContactTrimData contactTrimData, boolean isContactSelected) {
        this.contactTrimData = contactTrimData;
        this.isContactSelected = isContactSelected;
    }

    public ContactTrimData getContactTrimData() {
        return contactTrimData;
    }

    public void setContactTrimData(ContactTrimData contactTrimData) {
        this.contactTrimData = contactTrimData;
    }

    public boolean isContactSelected() {
        return isContactSelected;
    }

    public void setContactSelected(boolean contactSelected) {
        isContactSelected = contactSelected;
    }
}
