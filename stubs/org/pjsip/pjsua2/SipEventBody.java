// Stand-in for the pjsua2 SWIG binding's SipEventBody (org.pjsip.pjsua2, native pjsip engine; not served).
// Body of a SipEvent.
package org.pjsip.pjsua2;

public class SipEventBody {
  private final TsxStateEvent tsxState;

  SipEventBody(TsxStateEvent tsxState) {
    this.tsxState = tsxState;
  }

  public TsxStateEvent getTsxState() {
    return tsxState;
  }
}
