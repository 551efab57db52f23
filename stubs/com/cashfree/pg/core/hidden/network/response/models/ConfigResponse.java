/* Stand-in for the Cashfree payment SDK (not served by Maven Central): what a checkout shows: the order, the merchant and the payment options. */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.List;

public class ConfigResponse {
    private final OrderDetails orderDetails;
    private final MerchantInfo merchantInfo;
    private final List<PaymentOption> paymentOptions;

    public ConfigResponse(OrderDetails orderDetails, MerchantInfo merchantInfo, List<PaymentOption> paymentOptions) {
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
        this.paymentOptions = paymentOptions;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }
}
