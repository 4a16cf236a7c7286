// Stand-in for the pjsua2 SWIG binding's PresenceStatus (org.pjsip.pjsua2, native pjsip engine; not served).
// A buddy's presence status.
package org.pjsip.pjsua2;

public class PresenceStatus {
  int status = pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN;
  String statusText = "";

  /** One of pjsua_buddy_status. */
  public int getStatus() {
    return status;
  }

  public String getStatusText() {
    return statusText;
  }
}
