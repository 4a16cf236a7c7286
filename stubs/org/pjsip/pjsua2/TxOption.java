// Stand-in for the pjsua2 SWIG binding's TxOption (org.pjsip.pjsua2, native pjsip engine; not served).
// Options of an outgoing request: the extra headers.
package org.pjsip.pjsua2;

public class TxOption {
  SipHeaderVector headers = new SipHeaderVector();

  public void setHeaders(SipHeaderVector value) {
    headers = value;
  }
}
