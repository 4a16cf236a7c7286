// Stand-in for the pjsua2 SWIG binding's pjmedia_srtp_use (org.pjsip.pjsua2, native pjsip engine; not served).
// SRTP use for an account's media.
package org.pjsip.pjsua2;

public final class pjmedia_srtp_use {
  public final static int PJMEDIA_SRTP_DISABLED = 0;
  public final static int PJMEDIA_SRTP_MANDATORY = 2;

  private pjmedia_srtp_use() {
  }
}
