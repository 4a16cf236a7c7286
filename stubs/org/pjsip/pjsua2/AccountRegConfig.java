// Stand-in for the pjsua2 SWIG binding's AccountRegConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// Registration settings: registrar URI (none means no registration), Call-ID, expiry.
package org.pjsip.pjsua2;

public class AccountRegConfig {
  String registrarUri = "";
  String callID = "";
  long timeoutSec = 300;

  public void setRegistrarUri(String value) {
    registrarUri = value;
  }

  public void setCallID(String value) {
    callID = value;
  }

  public void setTimeoutSec(long value) {
    timeoutSec = value;
  }
}
