/* Stand-in for the Evtetro map SDK's session error (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.session;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
