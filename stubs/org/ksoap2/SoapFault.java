/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapFault: a SOAP Fault answer, carrying its faultstring.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
