/* Stand-in for the Evtetro map SDK's layout property value (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.style.layers;

public class a extends a_2<Object> {
    public a(String name, Object value) {
        super(name, value);
    }
}
