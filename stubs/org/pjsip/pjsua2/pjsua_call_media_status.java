// Stand-in for the pjsua2 SWIG binding's pjsua_call_media_status (org.pjsip.pjsua2, native pjsip engine; not served).
// Media status of one call medium.
package org.pjsip.pjsua2;

public final class pjsua_call_media_status {
  public final static int PJSUA_CALL_MEDIA_NONE = 0;
  public final static int PJSUA_CALL_MEDIA_ACTIVE = 1;
  public final static int PJSUA_CALL_MEDIA_LOCAL_HOLD = 2;
  public final static int PJSUA_CALL_MEDIA_REMOTE_HOLD = 3;

  private pjsua_call_media_status() {
  }
}
