// Stand-in for the pjsua2 SWIG binding's Media (org.pjsip.pjsua2, native pjsip engine; not served).
// Base of the media ports a call hands out (Call.getMedia).
package org.pjsip.pjsua2;

public class Media {
}
