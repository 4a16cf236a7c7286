// Stand-in for the pjsua2 SWIG binding's pjsip_status_code (org.pjsip.pjsua2, native pjsip engine; not served).
// SIP status codes the app and the stand-in engine use.
package org.pjsip.pjsua2;

public final class pjsip_status_code {
  public final static int PJSIP_SC_TRYING = 100;
  public final static int PJSIP_SC_RINGING = 180;
  public final static int PJSIP_SC_CALL_BEING_FORWARDED = 181;
  public final static int PJSIP_SC_PROGRESS = 183;
  public final static int PJSIP_SC_OK = 200;
  public final static int PJSIP_SC_ACCEPTED = 202;
  public final static int PJSIP_SC_UNAUTHORIZED = 401;
  public final static int PJSIP_SC_FORBIDDEN = 403;
  public final static int PJSIP_SC_NOT_FOUND = 404;
  public final static int PJSIP_SC_REQUEST_TERMINATED = 487;
  public final static int PJSIP_SC_NOT_IMPLEMENTED = 501;
  public final static int PJSIP_SC_DECLINE = 603;

  private pjsip_status_code() {
  }
}
