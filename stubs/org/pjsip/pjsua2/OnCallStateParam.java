// Stand-in for the pjsua2 SWIG binding's OnCallStateParam (org.pjsip.pjsua2, native pjsip engine; not served).
// The event that changed a call's state.
package org.pjsip.pjsua2;

public class OnCallStateParam {
  private final SipEvent e;

  OnCallStateParam(SipEvent e) {
    this.e = e;
  }

  public SipEvent getE() {
    return e;
  }
}
