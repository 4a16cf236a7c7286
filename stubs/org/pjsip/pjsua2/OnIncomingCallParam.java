// Stand-in for the pjsua2 SWIG binding's OnIncomingCallParam (org.pjsip.pjsua2, native pjsip engine; not served).
// The id of an incoming call.
package org.pjsip.pjsua2;

public class OnIncomingCallParam {
  private final int callId;

  OnIncomingCallParam(int callId) {
    this.callId = callId;
  }

  public int getCallId() {
    return callId;
  }
}
