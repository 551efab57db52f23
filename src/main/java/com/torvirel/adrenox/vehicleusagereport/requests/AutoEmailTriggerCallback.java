/*
 * Reports the answer to the auto email trigger request that autoEmailTriggerApi starts to a
 * ResultCallback. HTTP 200 calls onSuccess, and the mapped error codes and transport failures call
 * onFailure with a string resource message. 401, 403, and a cancelled call whose throwable is not
 * an InterruptedIOException call neither method, so the caller hears nothing in those cases.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** callback which handles the auto email trigger api response for vehicle report */
public final class AutoEmailTriggerCallback implements Callback<ResponseBody> {

  final VehicleUsageReportApi api;
  final ResultCallback listener;

  public AutoEmailTriggerCallback(VehicleUsageReportApi api, ResultCallback listener) {

    this.api = api;
    this.listener = listener;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    com.bumptech.glide.d.logApiFailure(call, t);
    // After cancellation, only an InterruptedIOException is reported, as info_request_failed, and
    // other throwables are dropped.
    if (call.isCanceled()) {
      if (t instanceof InterruptedIOException) {
        listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    } else {
      // An IOException on a call that was not cancelled, a timeout for example, is reported as
      // response_timeout, and everything else is reported as info_request_failed.
      if (t instanceof IOException) {
        listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
      } else {
        listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    }
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    com.bumptech.glide.d.logApiResponse(call, response);
    switch (response.code()) {
      case HttpURLConnection.HTTP_OK:
        // Success is decided by the status code alone, and the response body is never read here.
        listener.onSuccess();
        break;
      case HttpURLConnection.HTTP_UNAUTHORIZED:
      case HttpURLConnection.HTTP_FORBIDDEN:
        // no message for auth errors
        break;
      case HttpURLConnection.HTTP_INTERNAL_ERROR:
        listener.onFailure(MahindraApplication.appContext.getString(R.string.communication_error));
        break;
      case HttpURLConnection.HTTP_BAD_GATEWAY:
      case HttpURLConnection.HTTP_UNAVAILABLE:
        listener.onFailure(
            MahindraApplication.appContext.getString(R.string.server_not_reachable));
        break;
      case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
        listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
        break;
      // Unlisted codes such as 400 or 404 reach the listener as info_request_failed.
      default:
        listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
        break;
    }
  }
}
