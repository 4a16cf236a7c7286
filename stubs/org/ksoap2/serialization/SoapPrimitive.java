/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive: one simple value of a SOAP
 * answer; toString() is its text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
