// Stand-in for the pjsua2 SWIG binding's pjmedia_type (org.pjsip.pjsua2, native pjsip engine; not served).
// Media types.
package org.pjsip.pjsua2;

public final class pjmedia_type {
  public final static int PJMEDIA_TYPE_AUDIO = 1;

  private pjmedia_type() {
  }
}
