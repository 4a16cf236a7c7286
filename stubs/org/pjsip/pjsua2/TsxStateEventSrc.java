// Stand-in for the pjsua2 SWIG binding's TsxStateEventSrc (org.pjsip.pjsua2, native pjsip engine; not served).
// Source of a transaction event: the message data.
package org.pjsip.pjsua2;

public class TsxStateEventSrc {
  private final SipRxData rdata;

  TsxStateEventSrc(SipRxData rdata) {
    this.rdata = rdata;
  }

  public SipRxData getRdata() {
    return rdata;
  }
}
