/* Stand-in for the Evtetro map SDK's style expression (the SDK can't be had), under its callers' short
 * name: b(key) reads a feature property, d(value) wraps a constant. */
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

    /** A constant value as an expression. */
    public static g d(Object value) {
        return new g("literal", value);
    }
}
