/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope: writes the
 * request SoapObject as a SOAP 1.1 envelope and reads the answer's first value back.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services want qualified parameters; false writes them unqualified. */
    public boolean dotNet;
    private SoapObject request;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        request = (SoapObject) soapObject;
    }

    /** The envelope the transport posts. */
    public String toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>")
                .append("<n0:").append(request.name).append(" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
        for (Map.Entry<String, Object> property : request.properties.entrySet()) {
            String tag = dotNet ? "n0:" + property.getKey() : property.getKey();
            xml.append('<').append(tag).append('>')
                    .append(escape(String.valueOf(property.getValue())))
                    .append("</").append(tag).append('>');
        }
        return xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>").toString();
    }

    /**
     * The first value inside the answer's response element, or null when it holds none. A Fault
     * answer throws.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) return null;
        if ("Fault".equals(bodyIn.getLocalName())) {
            Element faultString = firstChild(bodyIn, "faultstring");
            throw new SoapFault(faultString != null ? faultString.getTextContent() : bodyIn.getTextContent());
        }
        Element value = firstChild(bodyIn, null);
        return value == null ? null : new SoapPrimitive(value.getNamespaceURI(), value.getLocalName(), value.getTextContent());
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
