// Stand-in for the pjsua2 SWIG binding's pjsua_call_flag (org.pjsip.pjsua2, native pjsip engine; not served).
// Call flags (bit mask) for CallSetting.setFlag.
package org.pjsip.pjsua2;

public final class pjsua_call_flag {
  public final static int PJSUA_CALL_UNHOLD = 1;

  private pjsua_call_flag() {
  }
}
