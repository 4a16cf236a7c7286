package com.torteren.app.Profiles;

/**
 * One phone type (mobile, business, home, fax, pager) as stored in the contact_type table.
 */
public class ContactTypeProfile {

    private long mTypeId;
    private String mType;

    public long getTypeId() {
        return mTypeId;
    }

    public void setTypeId(long typeId) {
        mTypeId = typeId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
