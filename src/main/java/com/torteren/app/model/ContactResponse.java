/*
 * Holds the result of a contact API call in public fields. The constructor sets four strings and
 * leaves favorite and localContactId at 0 until they are assigned.
 */
package com.torteren.app.model;

public class ContactResponse {
    public String error;
    public String result;
    public String message;
    public String contact_id;
    public int favorite;
    public long localContactId;

    public ContactResponse(String contact_id, String error, String message, String result) {
        this.contact_id = contact_id;
        this.error = error;
        this.message = message;
        this.result = result;
    }
}
