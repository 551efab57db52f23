/* Stand-in for the Evtetro map SDK's session store (the SDK can't be had), under its callers' short name:
 * b is the current session, c when it began; b(throwable) sorts a failure: 0 no network, 1 a timeout,
 * 2 anything else. */
package com.evtetro.sdk.maps.session;

import com.evtetro.sdk.services.api.session.create.model.SessionResponse;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

public class e {
    public SessionResponse b;
    public long c;

    public static int b(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return 0;
        }
        if (throwable instanceof InterruptedIOException) {
            return 1;
        }
        return 2;
    }
}
