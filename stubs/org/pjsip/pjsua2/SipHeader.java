// Stand-in for the pjsua2 SWIG binding's SipHeader (org.pjsip.pjsua2, native pjsip engine; not served).
// One SIP header (name, value) to send with a request.
package org.pjsip.pjsua2;

public class SipHeader {
  String hName = "";
  String hValue = "";

  public void setHName(String value) {
    hName = value;
  }

  public void setHValue(String value) {
    hValue = value;
  }

  @Override
  public String toString() {
    return hName + ": " + hValue;
  }
}
