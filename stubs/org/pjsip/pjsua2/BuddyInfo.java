// Stand-in for the pjsua2 SWIG binding's BuddyInfo (org.pjsip.pjsua2, native pjsip engine; not served).
// A buddy's subscription state (pjsip_evsub_state) and presence.
package org.pjsip.pjsua2;

public class BuddyInfo {
  int subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_NULL;
  final PresenceStatus presStatus = new PresenceStatus();

  public int getSubState() {
    return subState;
  }

  public PresenceStatus getPresStatus() {
    return presStatus;
  }
}
