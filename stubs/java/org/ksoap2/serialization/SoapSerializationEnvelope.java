/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope, which no registry here serves: only the
 * members this app calls. Writes a SoapObject as the SOAP 1.1 body and reads the answer's body
 * back into a SoapObject tree: an element with children is a SoapObject, an element with text is
 * that text, and an empty element is an empty SoapObject that reads as "anyType{}".
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Set by every caller: a .NET service, whose properties stand in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * dotNet is never read here: properties always inherit the method's namespace, which ksoap2
     * does only when dotNet is true.
     */
    public String writeRequest() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>")
                .append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (PropertyInfo info : request.properties) {
            xml.append('<').append(info.name).append('>').append(escape(String.valueOf(info.value)))
                    .append("</").append(info.name).append('>');
        }
        return xml.append("</").append(request.name).append("></v:Body></v:Envelope>").toString();
    }

    /** Reads the first element of the answer's Body into bodyIn. */
    public void readResponse(Element body) {
        for (Node child = body.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                bodyIn = read((Element) child, child.getLocalName());
                return;
            }
        }
    }

    private static Object read(Element element, String name) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), name);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), read((Element) child, "anyType"));
            }
        }
        String text = element.getTextContent();
        // Text comes back as a String, where ksoap2 gives a SoapPrimitive; both print as the text.
        return object.getPropertyCount() == 0 && !text.isEmpty() ? text : object;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
