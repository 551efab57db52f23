/* Stand-in for the Evtetro map SDK's Marker (the SDK can't be had): a point the app put on the map,
 * with its title, snippet and icon; the map shows its info window when it is selected. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;
    public boolean infoWindowShown;
    public int rightOffsetPixels;
    public int topOffsetPixels;
    public EvtetroMap map;

    public Marker(BaseMarkerOptions<?, ?> options) {
        this.position = options.c;
        this.title = options.k;
        this.snippet = options.j;
        this.icon = options.l;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.invalidate();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        if (map != null) {
            map.invalidate();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        if (map != null) {
            map.invalidate();
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        if (map != null) {
            map.invalidate();
        }
    }
}
