// Stand-in for the pjsua2 SWIG binding's CallInfo (org.pjsip.pjsua2, native pjsip engine; not served).
// A snapshot of a call (Call.getInfo).
package org.pjsip.pjsua2;

public class CallInfo {
  private final int state;
  private final String stateText;
  private final int lastStatusCode;
  private final String remoteUri;
  private final String remoteContact;
  private final CallMediaInfoVector media;

  CallInfo(int state, String stateText, int lastStatusCode, String remoteUri, String remoteContact, CallMediaInfoVector media) {
    this.state = state;
    this.stateText = stateText;
    this.lastStatusCode = lastStatusCode;
    this.remoteUri = remoteUri;
    this.remoteContact = remoteContact;
    this.media = media;
  }

  /** One of pjsip_inv_state. */
  public int getState() {
    return state;
  }

  public String getStateText() {
    return stateText;
  }

  public int getLastStatusCode() {
    return lastStatusCode;
  }

  public String getRemoteUri() {
    return remoteUri;
  }

  public String getRemoteContact() {
    return remoteContact;
  }

  public CallMediaInfoVector getMedia() {
    return media;
  }
}
