// Stand-in for the pjsua2 SWIG binding's OnCallMediaStateParam (org.pjsip.pjsua2, native pjsip engine; not served).
// Passed to Call.onCallMediaState (no fields used).
package org.pjsip.pjsua2;

public class OnCallMediaStateParam {
}
