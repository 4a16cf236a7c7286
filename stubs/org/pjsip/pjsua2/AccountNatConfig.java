// Stand-in for the pjsua2 SWIG binding's AccountNatConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// NAT settings (ICE on/off); kept, no network here.
package org.pjsip.pjsua2;

public class AccountNatConfig {
  boolean iceEnabled;

  public void setIceEnabled(boolean value) {
    iceEnabled = value;
  }
}
