/*
 * Holds one fax inbox result: a list of fax profiles or an error message, each set by its own
 * constructor.
 */
package com.torteren.app.Network;

import com.torteren.app.Profiles.FaxProfile;

import java.util.ArrayList;

public class FaxInboxResponse {
    public ArrayList<FaxProfile> mFaxProfiles;
    public String mError;

    public FaxInboxResponse(ArrayList<FaxProfile> faxProfiles) {
        mFaxProfiles = faxProfiles;
    }

    public FaxInboxResponse(String errorMessage) {
        mError = errorMessage;
    }
}
