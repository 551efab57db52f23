/* Stand-in for the Evtetro map SDK's style expression (the SDK can't be had), under its callers' short
 * name: b(key) reads a feature property. */
package com.evtetro.sdk.maps.style.expressions;

public class g {
    public final String operator;
    public final Object[] arguments;

    public g(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static g b(String key) {
        return new g("get", key);
    }
}
