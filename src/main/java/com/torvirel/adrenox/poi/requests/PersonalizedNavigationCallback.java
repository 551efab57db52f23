/*
 * Handles the personalized-navigation response requested by
 * PoiApiClient.getPersonalizedNavigation. Only a 200 response whose body has a non-null outlet
 * reaches onOutletSelected. Transport failures, failed statuses, empty bodies and other codes end
 * in onListClosed, except that a canceled call with a throwable other than InterruptedIOException,
 * and a failed response with status 401 or 403, return without calling the listener.
 */
package com.torvirel.adrenox.poi.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.poi.interfaces.PoiOutletListener;
import com.torvirel.adrenox.poi.model.FuelNavigationResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PersonalizedNavigationCallback implements Callback<FuelNavigationResponse> {
  final PoiApiClient apiClient;

  final PoiOutletListener listener;

  public PersonalizedNavigationCallback(PoiApiClient poiApiClient, PoiOutletListener resultListener) {
    this.apiClient = poiApiClient;
    this.listener = resultListener;
  }

  @Override
  public void onFailure(Call<FuelNavigationResponse> call, Throwable th) {
    com.bumptech.glide.d.logApiFailure(call, th);
    // Same cancellation rule as the other POI callbacks: only an InterruptedIOException on a
    // canceled call falls through to onListClosed at the end.
    if (call.isCanceled()) {
      if (!(th instanceof InterruptedIOException)) {
        return;
      }
    } else {
      // An IOException, including an interruption on a call that was not canceled, and any other
      // throwable both end in onListClosed, because onListClosed takes no argument to tell them
      // apart.
      if (th instanceof IOException) {
        PoiOutletListener poiListener = this.listener;
        MahindraApplication.appContext.getString(R.string.response_timeout);
        poiListener.onListClosed();
        return;
      }
      PoiOutletListener poiListener2 = this.listener;
      MahindraApplication.appContext.getString(R.string.info_request_failed);
      poiListener2.onListClosed();
      return;
    }
    PoiOutletListener poiListener3 = this.listener;
    MahindraApplication.appContext.getString(R.string.info_request_failed);
    poiListener3.onListClosed();
  }

  @Override
  public void onResponse(Call<FuelNavigationResponse> call, Response<FuelNavigationResponse> response) {
    FuelNavigationResponse response2 = null;
    // For a failed response, 500, 502, 503 and 504 close the list, as does any code outside the
    // six listed, such as 404; 401 and 403 return without a callback.
    if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
      if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
        if (response.code() == 500) {
          PoiOutletListener poiListener = this.listener;
          MahindraApplication.appContext.getString(R.string.communication_error);
          poiListener.onListClosed();
          return;
        } else if (response.code() == 503 || response.code() == 502) {
          PoiOutletListener poiListener2 = this.listener;
          MahindraApplication.appContext.getString(R.string.server_not_reachable);
          poiListener2.onListClosed();
          return;
        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
          PoiOutletListener poiListener3 = this.listener;
          MahindraApplication.appContext.getString(R.string.info_request_failed);
          poiListener3.onListClosed();
          return;
        } else if (response.code() == 504) {
          PoiOutletListener poiListener4 = this.listener;
          MahindraApplication.appContext.getString(R.string.response_timeout);
          poiListener4.onListClosed();
          return;
        } else {
          return;
        }
      } else {
        PoiOutletListener poiListener5 = this.listener;
        MahindraApplication.appContext.getString(R.string.info_request_failed);
        poiListener5.onListClosed();
        return;
      }
    }
    if (response.code() == 200) {
      // Only the outlet is checked; no other part of the body is needed for success.
      if (response.body() != null && response.body().getOutlet() != null) {
        response2 = response.body();
      }
      if (response2 != null) {
        // Passes the outlet object itself to the listener, not the wrapping response.
        this.listener.onOutletSelected(response2.getOutlet());
        return;
      }
      response.message();
      this.listener.onListClosed();
      return;
    }
    // Reached by any non-200 code that isFailedResponse did not flag.
    PoiOutletListener poiListener6 = this.listener;
    MahindraApplication.appContext.getString(R.string.info_request_failed);
    poiListener6.onListClosed();
  }
}
