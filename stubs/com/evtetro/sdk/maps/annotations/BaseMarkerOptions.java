/* Stand-in for the Evtetro map SDK's marker options base (the SDK can't be had). The fields are the short
 * names its callers use: c the position, j the snippet, k the title, l the icon, m the marker once built. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

public abstract class BaseMarkerOptions<U extends Marker, T extends BaseMarkerOptions<U, T>> {
    public LatLng c;
    public String j;
    public String k;
    public Icon l;
    public U m;

    public T position(LatLng position) {
        this.c = position;
        return getThis();
    }

    public T title(String title) {
        this.k = title;
        return getThis();
    }

    public T setTitle(String title) {
        return title(title);
    }

    public T setSnippet(String snippet) {
        return snippet(snippet);
    }

    public T snippet(String snippet) {
        this.j = snippet;
        return getThis();
    }

    public T icon(Icon icon) {
        this.l = icon;
        return getThis();
    }

    public abstract T getThis();

    public abstract U a();
}
