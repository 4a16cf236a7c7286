/*
 * Single mutable flag telling whether contacts have been synchronized; there is no no-argument
 * constructor, so a value must be given at creation.
 */
package com.torteren.app.model;

public class ContactsSyncStatus {
    private boolean isContactsSynched;

    public ContactsSyncStatus(boolean isContactsSynched) {
        this.isContactsSynched = isContactsSynched;
    }

    public boolean isContactsSynched() {
        return isContactsSynched;
    }

    public void setContactsSynched(boolean contactsSynched) {
        isContactsSynched = contactsSynched;
    }
}
