/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the merchant shown at the top of the checkout. */
package com.cashfree.pg.core.hidden.network.response.models.config;

public class MerchantInfo {
    private final String merchantName;
    private final String merchantLogo;

    public MerchantInfo(String merchantName, String merchantLogo) {
        this.merchantName = merchantName;
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }
}
