/* Stand-in for the Evtetro map SDK's HTTP request holder (the SDK can't be had), under its callers' short
 * name: a is the call in flight, b the user agent and e the shared client. */
package com.evtetro.sdk.maps.module.http;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class a_2 {
    public static final String b = "Evtetro/stand-in";
    public static final OkHttpClient e = new OkHttpClient();
    public Call a;
}
