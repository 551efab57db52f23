/*
 * Listens for the merchant logo load result and hides the checkout loader either way. On failure
 * it first draws the header's letter fallback, so the letter is already showing when the loader
 * goes away.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.ui.hidden.checkout.subview.PaymentCheckoutView;

/**
 * Hides the loader once the merchant logo has loaded, drawing a fallback logo on failure.
 */
public final class MerchantLogoLoadListener implements CFNetworkImageView.ImageLoadListener {

    public final PaymentCheckoutView loadingCallback;
    public final CollapsingHeader header;
    public final MerchantInfo merchantInfo;

    public MerchantLogoLoadListener(
            CollapsingHeader header,
            @NonNull PaymentCheckoutView loadingCallback,
            MerchantInfo merchantInfo
    ) {
        this.header = header;
        this.loadingCallback = loadingCallback;
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void onLoadSuccess() {
        loadingCallback.hideLoader();
    }

    @Override
    public void onLoadFailure() {
        // Runs before hideLoader so the placeholder is replaced while the loader still covers it.
        header.drawMerchantLogo(merchantInfo);
        loadingCallback.hideLoader();
    }
}
