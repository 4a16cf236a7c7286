// Stand-in for the pjsua2 SWIG binding's pjsua_buddy_status (org.pjsip.pjsua2, native pjsip engine; not served).
// Buddy presence status.
package org.pjsip.pjsua2;

public final class pjsua_buddy_status {
  public final static int PJSUA_BUDDY_STATUS_UNKNOWN = 0;
  public final static int PJSUA_BUDDY_STATUS_ONLINE = 1;
  public final static int PJSUA_BUDDY_STATUS_OFFLINE = 2;

  private pjsua_buddy_status() {
  }
}
