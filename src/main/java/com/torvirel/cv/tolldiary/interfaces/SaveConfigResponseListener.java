/*
 * Callback that delivers a parsed save-config response, or a failure message when the call fails.
 */
package com.torvirel.cv.tolldiary.interfaces;

import com.torvirel.cv.tolldiary.model.SaveConfigResponse;

public interface SaveConfigResponseListener {

  void onSaveConfigResponse(SaveConfigResponse saveConfigResponse);

  void onResponseFailure(String message);

}
