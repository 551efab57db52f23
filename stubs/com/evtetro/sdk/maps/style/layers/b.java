/* Stand-in for the Evtetro map SDK's paint property value (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.style.layers;

public class b extends a_2<Object> {
    public b(String name, Object value) {
        super(name, value);
    }
}
