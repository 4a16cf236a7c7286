// Stand-in for the pjsua2 SWIG binding's Buddy (org.pjsip.pjsua2, native pjsip engine; not served).
// A presence buddy. The stand-in has no presence server: a buddy is never subscribed, so getInfo fails as pjsua2's does for a buddy that was not created.
package org.pjsip.pjsua2;

public class Buddy {
  public BuddyInfo getInfo() throws Exception {
    throw new Exception("Buddy not created (PJ_EINVALIDOP)");
  }

  /** Called on a presence change; never raised here. */
  public void onBuddyState() {
  }
}
