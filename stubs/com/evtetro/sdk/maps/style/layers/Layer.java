/* Stand-in for the Evtetro map SDK's Layer (the SDK can't be had): a layer id, its source and the
 * properties the app set; b() is the id and d() sets properties. A layer made empty gets its ids from
 * initialize(). */
package com.evtetro.sdk.maps.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
    private String id;
    private String sourceId;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected Layer() {
    }

    protected Layer(String id, String sourceId) {
        initialize(id, sourceId);
    }

    public void initialize(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String b() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void d(a_2<?>... values) {
        for (a_2<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
