/*
 * Callback that receives either a loaded SLMActiveFeatureListResponse or an error message string.
 */
package com.torvirel.adrenox.servicelistmanager.interfaces;

import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;

public interface ServiceListResultListener {

    void onActiveFeatureListLoaded(SLMActiveFeatureListResponse activeFeatureListResponse);
    void onError(String errorMsg);

}
