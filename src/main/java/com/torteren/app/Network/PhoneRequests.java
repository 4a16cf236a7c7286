/*
 * Gives callers one place to start each phone-account network operation, holding only the
 * application context taken in the constructor. Each method builds a fresh request object,
 * delegates one call to it and returns that call's result unchanged, so no state carries over from
 * one request to the next. Some delegates receive the stored context and others take only the
 * caller's arguments. Results that come back by other routes, such as events or providers, are up
 * to the individual request classes.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.VoiceMailProvider;
import com.torteren.app.model.LoginResult;
import com.torteren.app.model.MessageType;

import java.util.ArrayList;
import java.util.HashMap;

public class PhoneRequests {

    /**
     * Holds the application context rather than the context passed in, so keeping this object
     * around does not keep an Activity alive.
     */
    private Context mContext;

    public PhoneRequests(Context context) {
        // The passed context must be non-null, since getApplicationContext is called on it
        // straight away.
        this.mContext = context.getApplicationContext();
    }

    public LoginResult requestLogin(final String password, final String deviceId, final long extension, final String calledId, final String accountNumber) {

        LoginRequest loginRequest = new LoginRequest();
        // The LoginResult from LoginRequest is returned as is; this method adds no checks or
        // defaults of its own.
        return loginRequest.login(mContext, password, deviceId, extension, calledId, accountNumber);
    }


    /**
     * Nothing is returned here, so callers cannot tell from this call whether the contact types
     * were fetched.
     */
    public void requestContactsTypeRequest() {
        ContactTypesRequest contactTypesRequest = new ContactTypesRequest();
        contactTypesRequest.fetchContactsType(mContext);
    }

    public boolean requestContacts() {
        ContactsRequest contactsRequest = new ContactsRequest();
        // The boolean comes straight from fetchContacts.
        return contactsRequest.fetchContacts(mContext);
    }

    public ArrayList<String> requestSearchSignUp(String phoneNumber) {
        SignUpRequests signUpRequests = new SignUpRequests();
        return signUpRequests.searchSignUp(mContext, phoneNumber);

    }

    public long requestAuthId(String phoneNumber, String deviceId, String accountNumber, String password, String emailAddress) {
        SignUpRequests signUpRequests = new SignUpRequests();
        // The long id produced by getAuthId is passed through unchanged.
        return signUpRequests.getAuthId(mContext, phoneNumber, deviceId, accountNumber, password, emailAddress);
    }

    public boolean requestAuthorize(String phoneNumber, String extension, String deviceId, String accountNumber, String password) {

        SignUpRequests signUpRequests = new SignUpRequests();
        // The callee takes extension before phoneNumber, while this method takes them the other
        // way round; keep this order if either signature changes.
        return signUpRequests.requestAuthorize(mContext, extension, phoneNumber, deviceId, accountNumber, password);
    }

    public String easyDialRequest(String token, String destNumber, String callerId) {
        EasyDialRequest easyDialRequests = new EasyDialRequest();
        return easyDialRequests.requestEasyDial(destNumber);
    }

    public boolean c2cDialRequest(String token, String destNumber, String callerId) {
        C2CDialRequest c2CDialRequest = new C2CDialRequest();
        return c2CDialRequest.requestC2CDial(mContext, token, destNumber, callerId);
    }

    public long createNewContactRequest(ContactsProfile contactsProfile) {

        CreateNewContactRequest createNewContactRequest = new CreateNewContactRequest();
        // No context is passed here, unlike the sign-up and login delegates.
        return createNewContactRequest.createContact(contactsProfile);
    }

    public boolean deleteContactRequest(long voipId) {

        DeleteContactRequest deleteContactRequest = new DeleteContactRequest();
        return deleteContactRequest.deleteContact(voipId);
    }

    public void requestVoiceMail(final HashMap<String, String> params) {
        VoiceMailRequest voiceMailRequest = new VoiceMailRequest();
        voiceMailRequest.fetchVoiceMailRequest();
    }

    public void cancelVoiceMailCallBacks() {
        // Clears callbacks on the VoiceMailProvider instance obtained for the application context.
        VoiceMailProvider.getInstance(mContext).removeCallBacks();
    }

    public void requestFax(MessageType messageType) {
        FaxRequest faxRequest = new FaxRequest();
        faxRequest.fetchFaxRequest(messageType);
    }

    public void requestSentFax(MessageType messageType) {
        FaxRequest faxRequest = new FaxRequest();
        faxRequest.fetchFaxRequest(messageType);
    }

    public void refreshNotificationCount() {
        VoiceMailRequest voiceMailRequest = new VoiceMailRequest();
        // The refresh is delegated to VoiceMailRequest together with the stored context.
        voiceMailRequest.refreshNotificationCountRequest(mContext);
    }
}
