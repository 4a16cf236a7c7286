// Stand-in for the pjsua2 SWIG binding's OnCallMediaEventParam (org.pjsip.pjsua2, native pjsip engine; not served).
// Passed with media events (type only; the stand-in raises none).
package org.pjsip.pjsua2;

public class OnCallMediaEventParam {
}
