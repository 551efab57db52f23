package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.webkit.CookieManager;

/**
 * App task for the payment web screens as they close (kind 2: the RSA payment screen, kind 3:
 * the non-RSA one): the cookies the payment pages left are removed and the store written out.
 */
public final class PaymentCookieCleanup implements Runnable {

    public final int kind;

    public PaymentCookieCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
