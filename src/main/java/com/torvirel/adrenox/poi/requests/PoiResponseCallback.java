/*
 * Handles the outlet search started by PoiApiClient.poiApi. A 200 response with at least one
 * outlet in its data model is posted to the client's outlet LiveData before onSuccess. Other
 * results reach onFailure3 as a localized message, the server's response message, or the literal
 * no_data_available. Status and exception handling match the dealer callback, except that the
 * response message here is a single object rather than a list.
 */
package com.torvirel.adrenox.poi.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.poi.responses.PoiData;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PoiResponseCallback implements Callback<PoiData> {
  final PoiApiClient apiClient;

  final ResultCallback listener;

  public PoiResponseCallback(PoiApiClient poiApiClient, ResultCallback resultListener) {
    this.apiClient = poiApiClient;
    this.listener = resultListener;
  }

  @Override
  public void onFailure(Call<PoiData> call, Throwable th) {
    com.bumptech.glide.d.logApiFailure(call, th);
    // Only an InterruptedIOException on a canceled call is reported, with the generic message; an
    // IOException on a call that was not canceled counts as a timeout.
    if (call.isCanceled()) {
      if (!(th instanceof InterruptedIOException)) {
        return;
      }
    } else {
      if (th instanceof IOException) {
        this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
        return;
      }
      this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
      return;
    }
    this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
  }

  @Override
  public void onResponse(Call<PoiData> call, Response<PoiData> response) {
    PoiData body = null;
    if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
      // For a failed response, 503 gives server_not_reachable, 500 gives communication_error, 401
      // or 403 returns with no callback, and 404 falls to the generic message in the else branch.
      if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
        if (response.code() == 500) {
          this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.communication_error));
          return;
        } else if (response.code() == 503 || response.code() == 502) {
          this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.server_not_reachable));
          return;
        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
          this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
          return;
        } else if (response.code() == 504) {
          this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
          return;
        } else {
          return;
        }
      } else {
        this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
        return;
      }
    }
    if (response.code() == 200) {
      // Each level from body to outlets list is null-checked, and an empty outlets list counts as
      // no data.
      if (response.body() != null && response.body().getDataModel() != null && response.body().getDataModel().getOutlets() != null && response.body().getDataModel().getOutlets().size() > 0) {
        body = response.body();
      }
      if (body != null) {
        // postValue delivers on the main thread at a later point, so observers may see the outlets
        // after onSuccess has run.
        PoiApiClient.outletDetailsOf(this.apiClient).postValue(body);
        this.listener.onSuccess();
        return;
      }
      this.listener.onFailure3("no_data_available");
      return;
    } else if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().getMessage() != null && !response.body().getResponseMessage().getMessage().isEmpty()) {
      this.listener.onFailure3(response.body().getResponseMessage().getMessage());
      return;
    } else {
      this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
      return;
    }
  }
}
