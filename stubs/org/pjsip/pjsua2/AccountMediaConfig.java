// Stand-in for the pjsua2 SWIG binding's AccountMediaConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// Media settings: SRTP use (pjmedia_srtp_use).
package org.pjsip.pjsua2;

public class AccountMediaConfig {
  int srtpUse = pjmedia_srtp_use.PJMEDIA_SRTP_DISABLED;

  public void setSrtpUse(int value) {
    srtpUse = value;
  }
}
