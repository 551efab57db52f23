/*
 * Handles the result of the nearby-dealer request from PoiApiClient.dealerApi. A body with data is
 * posted to the client's dealer LiveData and the ResultCallback gets onSuccess. Most other
 * outcomes reach onFailure3 as a localized resource string, the server's first response message,
 * or the literal no_data_available. Retrofit calls exactly one of onFailure or onResponse for each
 * request.
 */
package com.torvirel.adrenox.poi.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.poi.responses.DealerData;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DealerResponseCallback implements Callback<DealerData> {
  /**
   * Kept so the callback can reach the client's private dealer LiveData through
   * PoiApiClient.dealerDetailsOf.
   */
  final PoiApiClient apiClient;

  final ResultCallback listener;

  public DealerResponseCallback(PoiApiClient poiApiClient, ResultCallback resultListener) {
    this.apiClient = poiApiClient;
    this.listener = resultListener;
  }

  @Override
  public void onFailure(Call<DealerData> call, Throwable th) {
    com.bumptech.glide.d.logApiFailure(call, th);
    // A canceled call reports nothing unless the throwable is an InterruptedIOException, which
    // falls through to the generic message at the end.
    if (call.isCanceled()) {
      if (!(th instanceof InterruptedIOException)) {
        return;
      }
    } else {
      // InterruptedIOException is a subclass of IOException, so an interruption on a call that was
      // not canceled is reported as a timeout here.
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
  public void onResponse(Call<DealerData> call, Response<DealerData> response) {
    DealerData response2 = null;
    // Failed responses are sorted by status: 502 or 503 gives server_not_reachable, 504 gives
    // response_timeout, 500 gives communication_error, and a code outside the six listed, such as
    // 404, drops to the generic message below.
    if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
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
      // Success needs a non-null body whose data model list has at least one entry; a 200 with an
      // empty list is reported as a failure.
      if (response.body() != null && response.body().getDataModel() != null && response.body().getDataModel().size() > 0) {
        response2 = response.body();
      }
      if (response2 != null) {
        // postValue delivers the body to observers on the main thread at a later point, so they
        // may see it after onSuccess has returned.
        PoiApiClient.dealerDetailsOf(this.apiClient).postValue(response2);
        this.listener.onSuccess();
        return;
      }
      response.message();
      // Each link is checked, so a missing body, list, first element or message, or an empty
      // message, falls back to the next branch instead of throwing.
      if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().size() > 0 && response.body().getResponseMessage().get(0) != null && response.body().getResponseMessage().get(0).getMessage() != null && !response.body().getResponseMessage().get(0).getMessage().isEmpty()) {
        this.listener.onFailure3(response.body().getResponseMessage().get(0).getMessage());
        return;
      }
      // Passed as literal text, not looked up in resources, so it is not localized.
      this.listener.onFailure3("no_data_available");
      return;
    } else if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().size() > 0 && response.body().getResponseMessage().get(0) != null && response.body().getResponseMessage().get(0).getMessage() != null && !response.body().getResponseMessage().get(0).getMessage().isEmpty()) {
      this.listener.onFailure3(response.body().getResponseMessage().get(0).getMessage());
      return;
    } else {
      this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
      return;
    }
  }
}
