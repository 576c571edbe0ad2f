/*
 * Stand-in for ksoap2-android's PropertyInfo, which no registry here serves: only the members this
 * app calls. Describes one property of a SoapObject.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public Object value;
}
