/*
 * Pairs a contact text with a contact type label and can also carry a PhoneDetail kind.
 */
package com.torteren.app.model;

public class PhoneDetailData {
    String contactText;
    String contactType;
    /**
     * The constructor does not set this field, so it stays null until setPhoneDetail is called.
     */
    PhoneDetail phoneDetail;

    public PhoneDetailData(String contactText, String contactType) {
        this.contactText = contactText;
        this.contactType = contactType;
    }

    public String getContactText() {
        return contactText;
    }

    public void setContactText(String contactText) {
        this.contactText = contactText;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public PhoneDetail getPhoneDetail() {
        return phoneDetail;
    }

    public void setPhoneDetail(PhoneDetail phoneDetail) {
        this.phoneDetail = phoneDetail;
    }

    /**
     * Six contact kinds; beside the phone kinds it includes EMAIL, so contactText may hold
     * something other than a number.
     */
    public enum PhoneDetail{
        MOBILE,
        HOME,
        FAX,
        PAGER,
        BUSINESS,
        EMAIL
    }
}
