/* Stand-in for the Evtetro map SDK's LocationComponentOptions builder (the SDK can't be had), under its
 * callers' short name: A turns the pulse on, a is the accuracy circle's alpha, b the tint; a() builds. */
package com.evtetro.sdk.maps.location;

public class z {
    public Boolean A = Boolean.FALSE;
    public float a = 0.15f;
    public int b = 0xFF1E88E5;

    public LocationComponentOptions a() {
        return new LocationComponentOptions(this);
    }
}
