/*
 * Passes the report data request's answer to a DataModelCallback. A 200 answer that has a body
 * with a data model goes to onDataModelReceived, and every other mapped outcome goes to onError
 * with a message. 401, 403, and a cancelled call with a throwable other than
 * InterruptedIOException trigger neither method.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.vehicleusagereport.interfaces.DataModelCallback;
import com.torvirel.adrenox.vehicleusagereport.models.VehicleReportData;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** callback which handles the vehicle report api response */
public final class VehicleReportCallback implements Callback<VehicleReportData> {

  final VehicleUsageReportApi api;
  final DataModelCallback listener;

  public VehicleReportCallback(VehicleUsageReportApi api, DataModelCallback listener) {

    this.api = api;
    this.listener = listener;
  }

  @Override
  public void onFailure(Call<VehicleReportData> call, Throwable t) {
    com.bumptech.glide.d.logApiFailure(call, t);
    // A cancelled call reports info_request_failed only for an InterruptedIOException.
    if (call.isCanceled()) {
      if (t instanceof InterruptedIOException) {
        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    } else {
      // IOException on a live call becomes response_timeout, and any other throwable becomes
      // info_request_failed.
      if (t instanceof IOException) {
        listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
      } else {
        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    }
  }

  @Override
  public void onResponse(
      Call<VehicleReportData> call, Response<VehicleReportData> response) {

    com.bumptech.glide.d.logApiResponse(call, response);
    switch (response.code()) {
      case HttpURLConnection.HTTP_OK:
        // A missing body or data model passes the literal text no_data_available to onError, not a
        // resolved resource string, so listeners that compare messages must match that exact text.
        if (Objects.nonNull(response.body()) && Objects.nonNull(response.body().getDataModel()))
          listener.onDataModelReceived(
              response.body().getDataModel()); // condition to handle the success
        else listener.onError("no_data_available");

        break;
      // The listener gets no callback at all for 401 or 403.
      case HttpURLConnection.HTTP_UNAUTHORIZED:
      case HttpURLConnection.HTTP_FORBIDDEN:
        // no message for auth errors
        break;
      case HttpURLConnection.HTTP_INTERNAL_ERROR:
        listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
        break;
      case HttpURLConnection.HTTP_BAD_GATEWAY:
      case HttpURLConnection.HTTP_UNAVAILABLE:
        listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
        break;
      case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
        listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
        break;
      // Unlisted codes such as 404 report info_request_failed.
      default:
        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        break;
    }
  }
}
