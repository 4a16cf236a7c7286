// Stand-in for the pjsua2 SWIG binding's SipHeaderVector (org.pjsip.pjsua2, native pjsip engine; not served).
// A list of SipHeader, as SWIG's vectors are (java.util list).
package org.pjsip.pjsua2;

public class SipHeaderVector extends java.util.ArrayList<SipHeader> {
}
