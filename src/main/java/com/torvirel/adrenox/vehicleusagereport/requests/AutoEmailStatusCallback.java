/*
 * Receives the answer to the auto email status request that checkautoTriggerMailFlag in
 * VehicleUsageReportApi starts. An HTTP 200 answer with a body and data model sets the activity's
 * email switch from the auto trigger flag. Other status codes and transport failures show a string
 * resource through showAutoEmailMessage, except 401 and 403, which change nothing. Every path that
 * touches the UI casts the listener to VehicleReportSettingActivity, so the listener passed in
 * must be that activity.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleReportSettingActivity;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportListener;
import com.torvirel.adrenox.vehicleusagereport.models.VehicleAutoEmailStatusResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * callback which handles the auto email status api response to check the email is enabled or not
 */
public final class AutoEmailStatusCallback implements Callback<VehicleAutoEmailStatusResponse> {

  final VehicleUsageReportApi api;
  /**
   * Declared as a ReportListener, but each UI update casts it to VehicleReportSettingActivity, so
   * any other implementation fails with ClassCastException when the response arrives.
   */
  final ReportListener listener;

  public AutoEmailStatusCallback(VehicleUsageReportApi api, ReportListener listener) {

    this.api = api;
    this.listener = listener;
  }

  @Override
  public void onFailure(
      Call<VehicleAutoEmailStatusResponse> call, Throwable t) {
    com.bumptech.glide.d.logApiFailure(call, t);
    // A cancelled call shows info_request_failed only when the throwable is an
    // InterruptedIOException, and any other throwable on a cancelled call shows nothing.
    if (call.isCanceled()) {
      if (t instanceof InterruptedIOException) {
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    } else {
      // Any IOException on a live call, which includes a socket timeout, shows response_timeout,
      // and any non-IO throwable shows info_request_failed.
      if (t instanceof IOException) {
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.response_timeout));
      } else {
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    }
  }

  @Override
  public void onResponse(
      Call<VehicleAutoEmailStatusResponse> call,
      Response<VehicleAutoEmailStatusResponse> response) {

    com.bumptech.glide.d.logApiResponse(call, response);
    switch (response.code()) {
      case HttpURLConnection.HTTP_OK:
        // A flag of exactly 1 checks the switch and any other value, such as 0, unchecks it, while
        // a null body or data model leaves the switch as it was.
        if (Objects.nonNull(response.body()) && Objects.nonNull(response.body().getDataModel()))
          ((VehicleReportSettingActivity) listener)
              .emailSwitch.setChecked(
                  response.body().getDataModel().getAutotriggerFlagStatus() == 1);
        break;
      case HttpURLConnection.HTTP_UNAUTHORIZED:
      case HttpURLConnection.HTTP_FORBIDDEN:
        // no message for auth errors
        break;
      case HttpURLConnection.HTTP_INTERNAL_ERROR:
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.communication_error));
        break;
      case HttpURLConnection.HTTP_BAD_GATEWAY:
      case HttpURLConnection.HTTP_UNAVAILABLE:
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.server_not_reachable));
        break;
      case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.response_timeout));
        break;
      // Any code not listed, for example 400 or 404, falls through to info_request_failed.
      default:
        ((VehicleReportSettingActivity) listener)
            .showAutoEmailMessage(
                MahindraApplication.appContext.getString(R.string.info_request_failed));
        break;
    }
  }
}
