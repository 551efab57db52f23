/*
 * Callback that delivers a parsed toll plaza response or a failure message.
 */
package com.torvirel.cv.tolldiary.interfaces;

import com.torvirel.cv.tolldiary.model.TollPlazaResponse;

public interface SaveConfigListener {

  void onSaveConfigResult(TollPlazaResponse tollPlazaResponse);

  void onFailure(String message);

}
