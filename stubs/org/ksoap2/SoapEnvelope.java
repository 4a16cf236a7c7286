/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (ksoap2 is served by no registry the build
 * reaches). Written from the app's callers: the SOAP 1.1 version constant, the request body the
 * transport sends and the answer it hands back.
 */
package org.ksoap2;

import org.w3c.dom.Element;

public class SoapEnvelope {
    public static final int VER11 = 110;
    /** SOAP 1.1 envelope namespace. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    /** The first element inside the answer's Body, set by the transport. */
    public Element bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
