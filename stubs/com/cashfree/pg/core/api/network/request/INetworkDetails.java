/* Stand-in for the Cashfree payment SDK (not served by Maven Central): tells whether the phone is online. */
package com.cashfree.pg.core.api.network.request;

public interface INetworkDetails {
    boolean isNetworkConnected();
}
