// Stand-in for the pjsua2 SWIG binding's BuddyConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// A buddy's settings (type only: the stand-in has no presence).
package org.pjsip.pjsua2;

public class BuddyConfig {
}
