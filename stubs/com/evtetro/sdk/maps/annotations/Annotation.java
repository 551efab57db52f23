/* Stand-in for the Evtetro map SDK's annotation base (the SDK can't be had): what the map holds for
 * a marker, polyline or polygon that the app added, with the id the map gave it. */
package com.evtetro.sdk.maps.annotations;

public abstract class Annotation {
    public long id = -1;

    public long getId() {
        return id;
    }
}
