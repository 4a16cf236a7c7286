// Stand-in for the pjsua2 SWIG binding's pjsip_status_code (org.pjsip.pjsua2, native pjsip engine; not served).
// SIP status codes the app uses.
package org.pjsip.pjsua2;

public final class pjsip_status_code {
  public final static int PJSIP_SC_CALL_BEING_FORWARDED = 181;
  public final static int PJSIP_SC_NOT_IMPLEMENTED = 501;
  public final static int PJSIP_SC_DECLINE = 603;

  private pjsip_status_code() {
  }
}
