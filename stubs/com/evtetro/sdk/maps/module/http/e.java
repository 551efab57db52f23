/* Stand-in for the Evtetro map SDK's parsed tile key cache (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.module.http;

import java.security.PublicKey;

public class e {
    public static final e b = new e();
    public PublicKey a;
}
