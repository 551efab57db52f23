/* Stand-in for the Cashfree payment SDK (not served by Maven Central): receives the bytes of a fetched image, or null. */
package com.cashfree.pg.base;

import java.io.Serializable;

public interface ImageFetchListener {
    void onImageBytesReceived(Serializable bytes);
}
