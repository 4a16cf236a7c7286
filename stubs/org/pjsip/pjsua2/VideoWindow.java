// Stand-in for the pjsua2 SWIG binding's VideoWindow (org.pjsip.pjsua2, native pjsip engine; not served).
// A video window (type only; there is no video here).
package org.pjsip.pjsua2;

public class VideoWindow {
}
