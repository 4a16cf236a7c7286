// Stand-in for the pjsua2 SWIG binding's SipRxData (org.pjsip.pjsua2, native pjsip engine; not served).
// A SIP message: its whole text.
package org.pjsip.pjsua2;

public class SipRxData {
  private final String wholeMsg;

  SipRxData(String wholeMsg) {
    this.wholeMsg = wholeMsg;
  }

  public String getWholeMsg() {
    return wholeMsg;
  }
}
