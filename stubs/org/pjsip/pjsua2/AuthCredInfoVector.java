// Stand-in for the pjsua2 SWIG binding's AuthCredInfoVector (org.pjsip.pjsua2, native pjsip engine; not served).
// A list of AuthCredInfo, as SWIG's vectors are (java.util list).
package org.pjsip.pjsua2;

public class AuthCredInfoVector extends java.util.ArrayList<AuthCredInfo> {
}
