/*
 * Stand-in for ksoap2-android's SoapEnvelope, which no registry here serves: only the members this
 * app calls. A SOAP 1.1 envelope holding the outgoing body and, after a call, the incoming one.
 */
package org.ksoap2;

/**
 * The version argument is ignored in this stub; ksoap2 chooses the envelope namespaces from it.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The body read from the answer: a SoapObject tree. */
    public Object bodyIn;
    /** The body to send. */
    public Object bodyOut;

    /** Only SOAP 1.1 (VER11) is spoken. */
    public SoapEnvelope(int version) {
    }
}
