/*
 * ViewModel that holds a shared ApiCallback and submits time fence input to the backend.
 * Construction builds ApiCallback.thirdInstance only once, setting its target to the static x.C,
 * which is itself created only when still null, so later instances reuse both. Submission goes
 * through ServiceFactory's API service, not restHolder, and reports back through the given
 * listener.
 */
package com.torvirel.adrenox.timefence.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.adrenox.timefence.callbacks.TimeFenceActionListener;
import com.torvirel.adrenox.timefence.models.TimeFenceInput;

public final class TimeFenceViewModel extends ViewModel {

  public final ApiCallback restHolder;

  public TimeFenceViewModel() {
    // Lazily create the shared REST holder on first use
    if (ApiCallback.thirdInstance == null) {
      ApiCallback apiCallback = new ApiCallback(11);
      if (x.C == null) {
        x provider = new x(26);
        try {
          if (false) {
            throw (PreferenceNotFoundException) null;
          }
          if (EncryptedPreferences.getInstance().getValue(MahindraApplication.appContext, "JWTTOKEN") != null) {
            EncryptedPreferences.getInstance().getValue(MahindraApplication.appContext, "JWTTOKEN");
          }
        } catch (PreferenceNotFoundException e) {
          e.printStackTrace();
        }
        // Assigned after the preference lookup, so a caught PreferenceNotFoundException still
        // leaves the static set.
        x.C = provider;
      }
      apiCallback.target = x.C;
      ApiCallback.thirdInstance = apiCallback;
    }
    restHolder = ApiCallback.thirdInstance;
  }

  public final void submitTimeFence(TimeFenceInput inputData,
      TimeFenceActionListener actionListener) {
    // Enqueues the call asynchronously with the application's current JWT token; ServiceCallback
    // is given the listener and the submitted input.
    ServiceFactory.getInstance().apiService.postTimeFence(
        MahindraApplication.getInstance().getJwtToken(),inputData ).enqueue(
        new ServiceCallback(6, actionListener,
            inputData));

  }
}
