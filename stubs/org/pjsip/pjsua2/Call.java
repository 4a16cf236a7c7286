// Stand-in for the pjsua2 SWIG binding's Call (org.pjsip.pjsua2, native pjsip engine; not served).
// An outgoing call runs through the states a real far end gives it, decided here without network
// or audio: CALLING at once; after 50 ms the far end rings (EARLY, 180) - or refuses with 403 when
// the account's credentials do not pass the registrar (see Account) or 404 when the target has no
// user part; it answers (CONFIRMED, 200, audio ACTIVE) after pjsua2.answerDelayMs (system property,
// default 500 ms). hangup, setHold / reinvite (unhold), xfer / xferReplaces and dialDtmf act on the
// call's state. Responses carry the far end's id of the call (X-Call-UUID). Every state change
// and its onCallState / onCallMediaState callback runs on the endpoint's worker thread, as
// pjsip's callbacks do.
package org.pjsip.pjsua2;

import java.util.UUID;
import java.util.concurrent.Future;

public class Call {
  private static final int RING_DELAY_MS = 50;

  private final Account account;
  private int id;
  private int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
  private int lastStatusCode;
  private int mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
  private String remoteUri = "";
  private String sipCallId = "";
  /** The far end's own id of the call, sent in its responses. */
  private String farEndUuid = "";
  private SipHeaderVector inviteHeaders = new SipHeaderVector();
  private AudioMedia audioMedia;
  private Future<?> pending;
  private boolean ending;
  /** DTMF digits sent on this call, in order. */
  final StringBuilder dtmfSent = new StringBuilder();

  public Call(Account acc) {
    this(acc, -1);
  }

  /**
   * With a call id, the object stands for an incoming call of that id. The stand-in receives no
   * INVITEs, so such an object has no engine call behind it and its operations fail as pjsua2's do
   * for an unknown call.
   */
  public Call(Account acc, int callId) {
    account = acc;
    id = callId;
  }

  public int getId() {
    return id;
  }

  public boolean isActive() {
    synchronized (this) {
      return id != -1 && state != pjsip_inv_state.PJSIP_INV_STATE_NULL && state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }
  }

  public CallInfo getInfo() throws Exception {
    synchronized (this) {
      if (id == -1 && state == pjsip_inv_state.PJSIP_INV_STATE_NULL) {
        throw new Exception("Invalid call (PJ_EINVAL)");
      }
      CallMediaInfoVector media = new CallMediaInfoVector();
      if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
        media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, mediaStatus));
      }
      return new CallInfo(state, stateText(state), lastStatusCode, remoteUri, remoteUri, media);
    }
  }

  public void makeCall(String dstUri, CallOpParam prm) throws Exception {
    Endpoint ep = account == null ? null : account.endpoint();
    if (ep == null || !account.isValid()) {
      throw new Exception("Invalid account (PJ_EINVAL)");
    }
    if (!Account.isSipUri(dstUri)) {
      throw new Exception("Invalid URI " + dstUri + " (PJSIP_EINVALIDURI)");
    }
    synchronized (this) {
      if (id != -1) {
        throw new Exception("Call already made (PJ_EINVALIDOP)");
      }
      id = ep.allocateCallId(this);
      remoteUri = dstUri;
      sipCallId = UUID.randomUUID().toString();
      farEndUuid = UUID.randomUUID().toString();
      inviteHeaders = new SipHeaderVector();
      inviteHeaders.addAll(prm.txOption.headers);
      state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
    }
    final AccountConfig cfg = account.config;
    ep.post(0, () -> fireState(pjsip_event_id_e.PJSIP_EVENT_TX_MSG, invite(cfg)));
    schedule(ep, RING_DELAY_MS, () -> {
      int refusal = Account.authorize(cfg) != 200 ? 403 : userOf(remoteUri).isEmpty() ? 404 : 0;
      if (refusal != 0) {
        end(refusal, pjsip_event_id_e.PJSIP_EVENT_RX_MSG);
        return;
      }
      synchronized (this) {
        state = pjsip_inv_state.PJSIP_INV_STATE_EARLY;
        lastStatusCode = 180;
      }
      fireState(pjsip_event_id_e.PJSIP_EVENT_RX_MSG, response(180, cfg));
      schedule(ep, Long.getLong("pjsua2.answerDelayMs", 500L), () -> {
        synchronized (this) {
          state = pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
          lastStatusCode = 200;
          mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE;
          audioMedia = new AudioMedia("call " + id);
        }
        fireState(pjsip_event_id_e.PJSIP_EVENT_RX_MSG, response(200, cfg));
        onCallMediaState(new OnCallMediaStateParam());
      });
    });
  }

  /** Answers an incoming call; only a call in the INCOMING state can be answered. */
  public void answer(CallOpParam prm) throws Exception {
    endpointOf(pjsip_inv_state.PJSIP_INV_STATE_INCOMING);
    // not reached: no call of the stand-in is ever INCOMING (it receives no INVITEs)
  }

  /**
   * Ends the call: a connected call with BYE (200), an unanswered one with CANCEL (487).
   */
  public void hangup(CallOpParam prm) throws Exception {
    Endpoint ep = endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_inv_state.PJSIP_INV_STATE_EARLY,
        pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    final int code;
    synchronized (this) {
      if (ending) {
        throw new Exception("Call is being disconnected (PJSIP_ESESSIONTERMINATED)");
      }
      ending = true;
      if (pending != null) {
        pending.cancel(false);
      }
      code = state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED ? 200 : 487;
    }
    ep.post(0, () -> end(code, pjsip_event_id_e.PJSIP_EVENT_TX_MSG));
  }

  /** Puts the call on hold (local hold); reinvite with PJSUA_CALL_UNHOLD takes it off. */
  public void setHold(CallOpParam prm) throws Exception {
    changeMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD);
  }

  public void reinvite(CallOpParam prm) throws Exception {
    boolean unhold = (prm.opt.flag & pjsua_call_flag.PJSUA_CALL_UNHOLD) != 0;
    changeMedia(unhold ? pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE : -1);
  }

  /** Blind transfer: the far end accepts the REFER (202), calls dest and then ends this call. */
  public void xfer(String dest, CallOpParam prm) throws Exception {
    Endpoint ep = endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    if (!Account.isSipUri(dest)) {
      throw new Exception("Invalid URI " + dest + " (PJSIP_EINVALIDURI)");
    }
    transferred(ep);
  }

  /** Attended transfer: the far end of this call is joined to dest's far end; both calls end here. */
  public void xferReplaces(Call destCall, CallOpParam prm) throws Exception {
    Endpoint ep = endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    if (destCall == null || destCall == this) {
      throw new Exception("Invalid destination call (PJ_EINVAL)");
    }
    destCall.endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    transferred(ep);
    destCall.transferred(ep);
  }

  /** Sends DTMF digits (0-9, *, #, A-D) on a connected call. */
  public void dialDtmf(String digits) throws Exception {
    endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    if (digits == null || digits.isEmpty() || !digits.matches("[0-9*#A-Da-d]+")) {
      throw new Exception("Invalid DTMF digits " + digits + " (PJ_EINVAL)");
    }
    synchronized (this) {
      dtmfSent.append(digits.toUpperCase());
    }
  }

  /** The call's audio port (index 0) while it is connected; null otherwise. */
  public Media getMedia(long medIdx) {
    synchronized (this) {
      return medIdx == 0 && state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED ? audioMedia : null;
    }
  }

  /** Frees the call object; a call still up is ended without callbacks. */
  public void delete() {
    terminate();
  }

  public void onCallState(OnCallStateParam prm) {
  }

  public void onCallMediaState(OnCallMediaStateParam prm) {
  }

  /** Ends the call at once, without callbacks (library shut down or object deleted). */
  void terminate() {
    Endpoint ep = account == null ? null : account.endpoint();
    synchronized (this) {
      if (pending != null) {
        pending.cancel(false);
      }
      if (isActive()) {
        state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
        mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
      }
    }
    if (ep != null) {
      ep.releaseCallId(id, this);
    }
  }

  private void transferred(Endpoint ep) {
    synchronized (this) {
      ending = true;
      if (pending != null) {
        pending.cancel(false);
      }
    }
    ep.post(RING_DELAY_MS, () -> end(200, pjsip_event_id_e.PJSIP_EVENT_RX_MSG));
  }

  /** Re-offers the media (a re-INVITE) with the new status, -1 keeping the current one. */
  private void changeMedia(int newStatus) throws Exception {
    Endpoint ep = endpointOf(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
    ep.post(0, () -> {
      synchronized (this) {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
          return;
        }
        if (newStatus != -1) {
          mediaStatus = newStatus;
        }
      }
      onCallMediaState(new OnCallMediaStateParam());
    });
  }

  /** The call's endpoint when the call is in one of the given states, else the pjsip error. */
  private Endpoint endpointOf(int... states) throws Exception {
    Endpoint ep = account == null ? null : account.endpoint();
    synchronized (this) {
      if (ep == null || id == -1) {
        throw new Exception("Invalid call (PJ_EINVAL)");
      }
      for (int s : states) {
        if (s == state && !ending) {
          return ep;
        }
      }
      throw new Exception("Operation not allowed in state " + stateText(state) + " (PJSIP_ESESSIONSTATE)");
    }
  }

  private void schedule(Endpoint ep, long delayMs, Runnable step) {
    synchronized (this) {
      if (!ending) {
        pending = ep.post(delayMs, () -> {
          synchronized (this) {
            if (ending) {
              return;
            }
          }
          step.run();
        });
      }
    }
  }

  private void end(int code, int eventType) {
    Endpoint ep;
    synchronized (this) {
      if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED || state == pjsip_inv_state.PJSIP_INV_STATE_NULL) {
        return;
      }
      ending = true;
      state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
      lastStatusCode = code;
      mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
      if (audioMedia != null) {
        audioMedia.sinks.clear();
      }
      ep = account.endpoint();
    }
    fireState(eventType, eventType == pjsip_event_id_e.PJSIP_EVENT_RX_MSG ? response(code, account.config) : "BYE " + remoteUri + " SIP/2.0\r\nCall-ID: " + sipCallId + "\r\n\r\n");
    // pjsua frees the call's id once the DISCONNECTED callback has run
    if (ep != null) {
      ep.releaseCallId(id, this);
    }
  }

  private void fireState(int eventType, String wholeMsg) {
    onCallState(new OnCallStateParam(new SipEvent(eventType, wholeMsg)));
  }

  private synchronized String invite(AccountConfig cfg) {
    StringBuilder msg = new StringBuilder("INVITE ").append(remoteUri).append(" SIP/2.0\r\n")
        .append("From: <").append(cfg == null ? "" : cfg.idUri).append(">\r\n")
        .append("To: <").append(remoteUri).append(">\r\n")
        .append("Call-ID: ").append(sipCallId).append("\r\n");
    for (SipHeader h : inviteHeaders) {
      msg.append(h).append("\r\n");
    }
    return msg.append("\r\n").toString();
  }

  private synchronized String response(int code, AccountConfig cfg) {
    return "SIP/2.0 " + code + " " + Account.reasonOf(code) + "\r\n"
        + "From: <" + (cfg == null ? "" : cfg.idUri) + ">\r\n"
        + "To: <" + remoteUri + ">\r\n"
        + "Call-ID: " + sipCallId + "\r\n"
        + "X-Call-UUID: " + farEndUuid + "\r\n"
        + "Contact: <" + remoteUri + ">\r\n\r\n";
  }

  private static String userOf(String uri) {
    String rest = uri.substring(uri.indexOf(':') + 1);
    int at = rest.indexOf('@');
    String user = at >= 0 ? rest.substring(0, at) : rest;
    int semi = user.indexOf(';');
    return (semi >= 0 ? user.substring(0, semi) : user).trim();
  }

  private static String stateText(int state) {
    switch (state) {
      case pjsip_inv_state.PJSIP_INV_STATE_CALLING: return "CALLING";
      case pjsip_inv_state.PJSIP_INV_STATE_INCOMING: return "INCOMING";
      case pjsip_inv_state.PJSIP_INV_STATE_EARLY: return "EARLY";
      case pjsip_inv_state.PJSIP_INV_STATE_CONNECTING: return "CONNECTING";
      case pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED: return "CONFIRMED";
      case pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED: return "DISCONNCTD";
      default: return "NULL";
    }
  }
}
