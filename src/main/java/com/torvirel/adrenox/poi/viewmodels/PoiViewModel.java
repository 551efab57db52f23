/*
 * Gives every PoiViewModel the same ResponseCallbackHandler. The first construction builds one
 * with argument 12, points its target at the PoiApiClient singleton and caches it in the static
 * cachedCallbackN; later constructions reuse that cached handler.
 */
package com.torvirel.adrenox.poi.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.poi.requests.PoiApiClient;

public final class PoiViewModel extends ViewModel {
    public final ResponseCallbackHandler store;

    public PoiViewModel() {
        if (ResponseCallbackHandler.cachedCallbackN == null) {
            ResponseCallbackHandler apiResponseHandler = new ResponseCallbackHandler(12);
            apiResponseHandler.target = PoiApiClient.getInstance();
            ResponseCallbackHandler.cachedCallbackN = apiResponseHandler;
        }
        this.store = ResponseCallbackHandler.cachedCallbackN;
    }
}
