// Stand-in for the pjsua2 SWIG binding's CallMediaInfoVector (org.pjsip.pjsua2, native pjsip engine; not served).
// A list of CallMediaInfo, as SWIG's vectors are (java.util list).
package org.pjsip.pjsua2;

public class CallMediaInfoVector extends java.util.ArrayList<CallMediaInfo> {
}
