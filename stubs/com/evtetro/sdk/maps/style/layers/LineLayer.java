/* Stand-in for the Evtetro map SDK's LineLayer (the SDK can't be had). */
package com.evtetro.sdk.maps.style.layers;

public class LineLayer extends Layer {
    public LineLayer() {
    }

    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
