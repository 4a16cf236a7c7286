// Stand-in for the pjsua2 SWIG binding's AccountSipConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// SIP settings: the digest credentials.
package org.pjsip.pjsua2;

public class AccountSipConfig {
  AuthCredInfoVector authCreds = new AuthCredInfoVector();

  public AuthCredInfoVector getAuthCreds() {
    return authCreds;
  }

  public void setAuthCreds(AuthCredInfoVector value) {
    authCreds = value;
  }
}
