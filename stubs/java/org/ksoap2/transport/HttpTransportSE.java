/*
 * Stand-in for ksoap2-android's HttpTransportSE, which no registry here serves: only the members
 * this app calls. Posts the envelope to the service over HTTP as SOAP 1.1 and reads the answer; a
 * SOAP fault or an HTTP error throws.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        byte[] request = soap.writeRequest().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        Document answer;
        try (InputStream body = in) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            answer = factory.newDocumentBuilder().parse(body);
        } catch (Exception e) {
            throw new IOException("HTTP " + status + ": unreadable answer", e);
        } finally {
            connection.disconnect();
        }
        Element body = (Element) answer.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
        // A SOAP fault or a missing Body throws IOException here, unlike ksoap2-android, which
        // parses a fault into bodyIn as a SoapFault and returns from call normally.
        if (body == null || body.getElementsByTagNameNS(SoapEnvelope.ENV, "Fault").getLength() > 0) {
            throw new IOException("SOAP fault (HTTP " + status + ")");
        }
        soap.readResponse(body);
    }
}
