/*
 * Holds two flags: whether a contact was edited and whether the related API request has finished.
 * Both are false when the no-argument constructor is used.
 */
package com.torteren.app.model;

public class ContactModified {
    private boolean isContactModified;
    private boolean isApiRequestCompleted;

    public ContactModified() {
    }

    /**
     * The flags are stored in argument order: modified first, request completed second.
     */
    public ContactModified(boolean isContactModified, boolean isApiRequestCompleted) {
        this.isContactModified = isContactModified;
        this.isApiRequestCompleted = isApiRequestCompleted;
    }

    public boolean isContactModified() {
        return isContactModified;
    }

    public void setContactModified(boolean contactModified) {
        isContactModified = contactModified;
    }

    public boolean isApiRequestCompleted() {
        return isApiRequestCompleted;
    }

    public void setApiRequestCompleted(boolean apiRequestCompleted) {
        isApiRequestCompleted = apiRequestCompleted;
    }
}
