// Stand-in for the pjsua2 SWIG binding's CallSetting (org.pjsip.pjsua2, native pjsip engine; not served).
// Call settings: flags (pjsua_call_flag bits) and media counts.
package org.pjsip.pjsua2;

public class CallSetting {
  long flag;
  long videoCount;

  public void setFlag(long value) {
    flag = value;
  }

  public void setVideoCount(long value) {
    videoCount = value;
  }
}
