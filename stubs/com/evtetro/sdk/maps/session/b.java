/* Stand-in for the Evtetro map SDK's session errors (the SDK can't be had), under its callers' short
 * name: a an unknown failure, b a network failure. */
package com.evtetro.sdk.maps.session;

public final class b {
    public static final a_2 a = new a_2(-1, "Something went wrong");
    public static final a_2 b = new a_2(-2, "No internet connection");
}
