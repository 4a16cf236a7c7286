// Stand-in for the pjsua2 SWIG binding's CallMediaInfo (org.pjsip.pjsua2, native pjsip engine; not served).
// One medium of a call: its type (pjmedia_type) and status (pjsua_call_media_status).
package org.pjsip.pjsua2;

public class CallMediaInfo {
  private final int type;
  private final int status;

  CallMediaInfo(int type, int status) {
    this.type = type;
    this.status = status;
  }

  public int getType() {
    return type;
  }

  public int getStatus() {
    return status;
  }
}
