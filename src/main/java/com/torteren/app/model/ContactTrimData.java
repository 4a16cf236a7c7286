/*
 * Lightweight contact entry holding an image URL, name, ids, favorite flag, contact type and phone
 * number. Its four constructors each set a different subset of these and leave the rest at the
 * Java defaults of null, 0 and false.
 */
package com.torteren.app.model;

public class ContactTrimData {
    private String imageUrl;
    private String name;
    private String contact_id, uid;
    private boolean isFavorite;
    /**
     * An int defaulting to 0 here, while CallData keeps the VoIP contact id as a long that
     * defaults to -1.
     */
    private int voipContactId;
    private int typeOfContact;
    private String phoneNumber;

    public ContactTrimData(String imageUrl, String name, String contact_id) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.contact_id = contact_id;
    }

    /**
     * Same as the three-argument form plus the VoIP contact id; isFavorite stays false.
     */
    public ContactTrimData(String imageUrl, String name, String contact_id, int voip_contact_id) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.contact_id = contact_id;
        this.voipContactId = voip_contact_id;
    }

    public ContactTrimData() {
    }

    /**
     * The argument order here is image, name, favorite, id, while the other constructors take the
     * contact id third.
     */
    public ContactTrimData(String imageUrl, String name, int is_favorite, String contactId) {
        this.contact_id = contactId;
        this.imageUrl = imageUrl;
        // Any positive value marks the contact as a favorite: 1 gives true, while 0 or a negative
        // value gives false.
        this.isFavorite = is_favorite > 0 ? true: false;
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean is_favorite) {
        this.isFavorite = is_favorite;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getVoipContactId() {
        return voipContactId;
    }

    public void setVoipContactId(int voipContactId) {
        this.voipContactId = voipContactId;
    }

    public void setTypeOfContact(int typeOfContact) {
        this.typeOfContact = typeOfContact;
    }

    public int getTypeOfContact() {
        return typeOfContact;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
