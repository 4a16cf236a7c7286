// Stand-in for the pjsua2 SWIG binding's pjsip_evsub_state (org.pjsip.pjsua2, native pjsip engine; not served).
// Presence subscription states.
package org.pjsip.pjsua2;

public final class pjsip_evsub_state {
  public final static int PJSIP_EVSUB_STATE_NULL = 0;
  public final static int PJSIP_EVSUB_STATE_ACTIVE = 4;

  private pjsip_evsub_state() {
  }
}
