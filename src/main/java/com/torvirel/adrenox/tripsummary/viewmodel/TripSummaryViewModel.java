package com.torvirel.adrenox.tripsummary.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.tripsummary.requests.TripSummaryService;

/**
 * This is the ViewModel class for Trip Summary data.
 */
public final class TripSummaryViewModel extends ViewModel {
  // the service wrapper
  public final ApiCallback serviceListClient;
  private static ApiCallback sharedClient;

  /** Default constructor. Instantiate the service wrapper. */
  public TripSummaryViewModel() {
    // create the shared service wrapper only once
    if (sharedClient == null) {
      ApiCallback client = new ApiCallback(12);
      // set the target
      client.target = TripSummaryService.getInstance();
      // Published only after its target is set, so every later view model shares this one wrapper
      // and its TripSummaryService target.
      sharedClient = client;
    }
    // points to the shared wrapper instance
    serviceListClient = sharedClient;
  }
}
