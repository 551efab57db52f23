/*
 * Callback pair that receives either a loaded subscription price response or an error message when
 * loading fails.
 */
package com.torvirel.adrenox.epayment.interfaces;

import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;

public interface SubScriptionPriceListener {

    void onSubScriptionPriceLoaded(SubScriptionPriceResponse subScriptionPriceResponse);
    void onSubScriptionPriceFailed(String errorMessage);
}
