/* Stand-in for the Evtetro map SDK's layer property value (the SDK can't be had), under its callers' short
 * name: a named value such as "icon-image" or "line-color". */
package com.evtetro.sdk.maps.style.layers;

public class a_2<T> {
    public final String name;
    public final T value;

    public a_2(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
