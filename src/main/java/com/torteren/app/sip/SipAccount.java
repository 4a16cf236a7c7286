/*
 * Wraps a pjsua2 account and keeps the calls it knows about in an insertion-ordered map keyed by
 * call ID, which also holds a conference entry under key 7. Outgoing dials build a SIP URI from
 * the number and the account realm, place the call, fill in contact name and image, and only then
 * store it under the ID pjsip assigned. Removal goes straight through the map for plain calls and
 * through the conference entry otherwise. isCallInitiated, the map and the pending incoming call
 * together decide isNoActiveCallPresent, unless the do-not-disturb preference forces it true.
 */
package com.torteren.app.sip;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.model.ContactTrimData;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import net.gotev.sipservice.Logger;
import net.gotev.sipservice.ObfuscationHelper;
import net.gotev.sipservice.SipAccountData;
import net.gotev.sipservice.SipServiceConstants.CALLTYPE;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;
import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.pjsip.pjsua2.app.interfaces.ICall;

import timber.log.Timber;

/**
 * Represents a SIP account.
 */
public class SipAccount extends Account {
    private static final String LOG_TAG = SipAccount.class.getSimpleName();

    private final SipService service;
    private final SipAccountData data;
    /**
     * Insertion-ordered, so getActiveCallStack puts the oldest call at the bottom; re-putting an
     * existing key keeps its position.
     */
    private final HashMap<Integer, ICall> activeCalls;

    private List<SipCall> mergeCalls;
    private Stack<ICall> swappedCalls;
    private ICall activeIncomingCall;
    /**
     * True only while an outgoing dial is in progress, so isNoActiveCallPresent reports busy
     * before the call reaches the map.
     */
    private boolean isCallInitiated;

    /**
     * Constructor.
     *
     * @param service sip service instance.
     * @param data    account data.
     */
    public SipAccount(SipService service, SipAccountData data) {
        // LinkedHashMap behind a HashMap type keeps insertion order for the call stack built from
        // it.
        activeCalls = new LinkedHashMap<>();
        this.service = service;
        this.data = data;
    }

    /**
     * Gets the sip service instance.
     *
     * @return a valid instance.
     */
    public SipService getService() {
        return service;
    }

    /**
     * Gets the account data.
     *
     * @return a valid reference.
     */
    public SipAccountData getData() {
        return data;
    }

    /**
     * Creates the account.
     *
     * @throws Exception when something goes wrong.
     */
    public void create() throws Exception {
        // Account creation comes from the account data's config; createGuest uses the guest
        // config.
        super.create(data.getAccountConfig());
    }

    /**
     * Creates the guest account.
     *
     * @throws Exception when something goes wrong.
     */
    public void createGuest() throws Exception {
        super.create(data.getGuestAccountConfig());
    }

    protected void removeCall(int callId) {
        // An ID with no entry, or with a non-SipCall entry, falls to the else branch and is
        // treated as a conference member.
        if (!activeCalls.isEmpty()) {
            Timber.tag(LOG_TAG).d("removeCall() -> Active Call List: %s", activeCalls);
            ICall sipCall = activeCalls.get(callId);
            if (sipCall instanceof SipCall) {
                Timber.tag(LOG_TAG).d("removeCall() -> Removing call with ID: %s", callId);
                activeCalls.remove(callId);
            } else {
                Timber.tag(LOG_TAG).d("removeCall() -> is ConferenceCall");
                removeCallFromConference(callId);
            }

        }
    }

    protected void addCall(int callId, final String callerNumber) {
        SipCall call = new SipCall(this, callId);
        // The contact is looked up by the raw caller number so name and image are set before the
        // call is stored.
        ContactTrimData data = ContactsProvider.getInstance().getContactDataUsingNumber(service, callerNumber);
        call.setCallerNumber(callerNumber);
        call.setCallerName(data.getName());
        call.setImageUrl(data.getImageUrl());
        activeCalls.put(callId, call);
    }

    public ICall getCall(int callId) {
        return activeCalls.get(callId);
    }

    /**
     * Returns the map's live key view, so later adds and removes show through it.
     */
    public Set<Integer> getCallIDs() {
        return activeCalls.keySet();
    }

    public HashMap<Integer, ICall> getActiveCalls() {
        return activeCalls;
    }

    /**
     * Creates a new incoming call. Call this when INVITE is received.
     *
     * @param callId pjsip call ID.
     * @return a valid reference.
     */
    public SipCall addIncomingCall(int callId) {
        // The call is created but not put in activeCalls; a caller wanting it tracked must store
        // it.
        SipCall call = new SipCall(this, callId);
        Logger.debug(LOG_TAG, "Added incoming call with ID " + callId + " to " + ObfuscationHelper.getValue(service.getApplicationContext(), data.getIdUri()));
        return call;
    }

    public Single<SipCall> addOutgoingCall(String numberToDial, boolean isAudioVideoRequired, boolean isConferenceAudioVideo, boolean isTransfer) {
        // Set before anything else so a concurrent availability check already sees this dial; it
        // is reset on both the success and failure paths.
        isCallInitiated = true;
        SipCall call = new SipCall(this);
        call.setVideoParams(isAudioVideoRequired, isConferenceAudioVideo);
        CallOpParam prm = new CallOpParam(true);
        // The offer asks for zero video streams at dial time; the flags passed to setVideoParams
        // are only stored on the call.
        prm.getOpt().setVideoCount(0);
        try {
            call.setCallerNumber(numberToDial);
            String uri = Utility.getSipUserUri(numberToDial);
            // URI choice: an already "sip:" result is used as is; realm "*" only gets the prefix;
            // otherwise the realm is appended, e.g. a result of "1001" with realm "pbx" dials
            // "sip:1001@pbx".
            if (uri.startsWith("sip:")) {
                call.makeCall(uri, prm);
            } else {
                if ("*".equals(data.getRealm())) {
                    String sip = "sip:" + uri;
                    call.makeCall(sip, prm);
                } else {
                    String sip = "sip:" + uri + "@" + data.getRealm();
                    call.makeCall(sip, prm);
                }
            }
            // Looked up after makeCall, using the number stored on the call.
            ContactTrimData data = ContactsProvider.getInstance().getContactDataUsingNumber(service, call.getCallerNumber());
            call.setCallerName(data.getName());
            call.setImageUrl(data.getImageUrl());
            call.setActive(true);
            call.setCallType(CALLTYPE.OUTGOING);
            call.setState(VOIP_CALL_STATE.CALLING);
            // Stored only after makeCall, since the call ID is assigned by dialing.
            activeCalls.put(call.getId(), call);
            Logger.debug(LOG_TAG, "Check Call Time -> New outgoing call with ID: " + call.getId());
            isCallInitiated = false;
            return Single.just(call);
        } catch (Exception e) {
            isCallInitiated = false;
            Logger.error(LOG_TAG, "Check Call Time -> Error while making outgoing call", e);
        }

        // On failure the method returns null rather than a Single, so callers must check for null.
        return null;
    }

    public Single<SipCall> addOutgoingCall(final String numberToDial) {
        return addOutgoingCall(numberToDial, false, false, false);
    }

    /**
     * Dials out on behalf of an incoming call, tagging the INVITE with the given slot and server
     * and linking it by UUID.
     */
    public Single<SipCall> addOutgoingForIncomingCall(String numberToDial, final String slot, final String server, final String linkedUUID) {
        isCallInitiated = true;
        SipCall call = new SipCall(this);
        call.setVideoParams(false, false);
        CallOpParam prm = new CallOpParam(true);

        SipHeader header1 = new SipHeader();
        header1.setHName("X-Slot");
        header1.setHValue(slot);

        SipHeader header2 = new SipHeader();
        header2.setHName("X-Server");
        header2.setHValue(server);

        SipHeaderVector headerList = new SipHeaderVector();
        headerList.add(header1);
        headerList.add(header2);
        // Both custom headers travel in the INVITE's transmit options.
        prm.getTxOption().setHeaders(headerList);

        prm.getOpt().setVideoCount(0);
        try {
            call.setCallerNumber(numberToDial);
            String uri = Utility.getSipUserUri(numberToDial);
            if (uri.startsWith("sip:")) {
                call.makeCall(uri, prm);
            } else {
                if ("*".equals(data.getRealm())) {
                    String sip = "sip:" + uri;
                    call.makeCall(sip, prm);
                } else {
                    String sip = "sip:" + uri + "@" + data.getRealm();
                    call.makeCall(sip, prm);
                }
            }
            ContactTrimData contactData = ContactsProvider.getInstance().getContactDataUsingNumber(service, call.getCallerNumber());
            call.setCallerName(contactData.getName());
            call.setImageUrl(contactData.getImageUrl());
            call.setActive(true);
            // Marked CONNECTED and INCOMING right after dialing, and activeIncomingCall is
            // cleared, so the pending incoming call is replaced by this one.
            call.setState(VOIP_CALL_STATE.CONNECTED);
            call.setLinkedUUID(linkedUUID);
            call.setCallType(CALLTYPE.INCOMING);
            activeIncomingCall = null;
            activeCalls.put(call.getId(), call);
            isCallInitiated = false;
            return Single.just(call);
        } catch (Exception e) {
            isCallInitiated = false;
            Logger.error(LOG_TAG, "addOutgoingForIncomingCall -> Error while making outgoing call", e);
            // Removes whatever ID the call holds; if makeCall failed before an ID was given, this
            // key may never have been stored. The failure reaches the caller as Single.error.
            activeCalls.remove(call.getId());
            return Single.error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || this.getClass() != o.getClass())
            return false;

        SipAccount that = (SipAccount) o;
        // Two accounts are equal when their account data is equal, matching hashCode below.
        return data.equals(that.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        // Forwards the registration status code for this account's ID URI to the broadcast
        // emitter.
        service.getBroadcastEmitter().registrationState(data.getIdUri(), prm.getCode());
    }

    @Override
    public void onIncomingCall(OnIncomingCallParam prm) {
        System.out.println("======== Incoming call ======== ");

        // Incoming calls arriving through this callback are never added to activeCalls; they are
        // answered with sendNotImplementedToIncomingCall.
        SipCall call = addIncomingCall(prm.getCallId());
        call.sendNotImplementedToIncomingCall();
    }

    public Stack<ICall> getActiveCallStack() {
        // A fresh copy each time; pushing or popping it does not change activeCalls.
        Stack<ICall> callStack = new Stack<>();
        callStack.addAll(activeCalls.values());
        return callStack;
    }

    public Stack<ICall> getSwappedCallStack() {
        return swappedCalls;
    }

    public void setSwappedCallStack(final Stack<ICall> swappedCalls) {
        this.swappedCalls = swappedCalls;
    }

    public ICall getActiveIncomingCall() {
        return this.activeIncomingCall;
    }

    public void setActiveIncomingCall(ICall call) {
        activeIncomingCall = call;
    }

    public void setActiveIncomingCallStateToConnecting() {
        if (activeIncomingCall != null) {
            activeIncomingCall.setState(VOIP_CALL_STATE.CONNECTING);
        }
    }

    public void setMergeCalls(final List<SipCall> mergeCalls) {
        this.mergeCalls = mergeCalls;
    }

    public List<SipCall> getMergeCalls() {
        return mergeCalls;
    }

    public boolean isNoActiveCallPresent() {
        // With the do-not-disturb preference set the account always reports no active call,
        // whatever its state.
        if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
            return !isCallInitiated && activeCalls.isEmpty() && activeIncomingCall == null;
        } else {
            return true;
        }
    }

    /**
     * Replaces the conference call entry in the active call list
     * with the given calls.
     *
     * @param callsFromConference all calls in conference call
     */
    public void updateActiveCall(final List<SipCall> callsFromConference) {
        // The entry under key 7 is dropped first so the member calls replace it under their own
        // IDs, appended at the end of the order.
        activeCalls.remove(7);
        for (SipCall sipCall : callsFromConference) {
            activeCalls.put(sipCall.getId(), sipCall);
        }
    }

    /**
     * Removes a call from conference.
     *
     * @param callID call to be removed.
     */
    public void removeCallFromConference(final int callID) {
        // The conference lives in activeCalls under key 7; with no entry there, nothing happens.
        ConferenceCall conferenceCall = (ConferenceCall) activeCalls.get(7);
        if (conferenceCall != null) {
            conferenceCall.removeCall(conferenceCall.getCallWithId(callID));
            // When one member remains, the conference is flattened back into a plain call;
            // otherwise it is re-put under key 7, keeping its position.
            if (conferenceCall.getSipCalls().size() == 1) {
                updateActiveCall(conferenceCall.getSipCalls());
            } else {
                activeCalls.put(7, conferenceCall);
            }
        }
    }
}
