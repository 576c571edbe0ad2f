/*
 * Stand-in for ksoap2-android's SoapObject, which no registry here serves: only the members this
 * app calls. An element with named, ordered properties; a property is a SoapObject or its text.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
    final String namespace;
    final String name;
    final ArrayList<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        properties.add(info);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /** The first property of that name; a missing one throws, as the callers expect. */
    public Object getProperty(String name) {
        for (PropertyInfo info : properties) {
            if (info.name.equals(name)) {
                return info.value;
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    public String getPropertyAsString(String name) {
        return getProperty(name).toString();
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        info.name = properties.get(index).name;
        info.value = properties.get(index).value;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo info : properties) {
            text.append(info.name).append('=').append(info.value).append("; ");
        }
        return text.append('}').toString();
    }
}
