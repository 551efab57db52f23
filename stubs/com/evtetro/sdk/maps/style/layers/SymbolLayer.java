/* Stand-in for the Evtetro map SDK's SymbolLayer (the SDK can't be had). */
package com.evtetro.sdk.maps.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
