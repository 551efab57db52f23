/*
 * Handles the answer to emailOrDownloadReportApi, which serves both the download and the email
 * forms of the report. A 200 answer whose body is declared application/pdf is posted to the
 * fileData LiveData of the VehicleUsageReportApi given to the constructor, and the ResultCallback
 * is not called. Any other 200 answer goes to onSuccess, and error codes and transport failures go
 * to onFailure. A download is therefore finished only when an observer of getFileData receives the
 * body.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** callback which handles the download vehicle report api response */
public final class DownloadFileCallback implements Callback<ResponseBody> {

  final VehicleUsageReportApi api;
  final ResultCallback listener;

  public DownloadFileCallback(VehicleUsageReportApi api, ResultCallback listener) {

    this.api = api;
    this.listener = listener;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {

    // This path is reached after canceldownloadReportAPi, but only an InterruptedIOException is
    // reported, and other throwables on a cancelled call produce no callback.
    if (call.isCanceled()) {
      if (t instanceof InterruptedIOException) {
        listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
      }
    } else {
      if (t instanceof IOException) {
        listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
      } else {
        // Non-IO failures pass this literal English text, not a string resource.
        listener.onFailure("Couldn't download the file.. please try later");
      }
    }
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    com.bumptech.glide.d.logApiResponse(call, response);
    switch (response.code()) {
      case HttpURLConnection.HTTP_OK:
        // The whole media type string is compared, so a header with parameters, such as
        // application/pdf; charset=binary, does not match and goes to onSuccess instead.
        if (Objects.nonNull(response.body())
            && Objects.nonNull(response.body().contentType())
            && response
                .body()
                .contentType()
                .toString().equalsIgnoreCase("application/pdf")) { // pdf received, publish it as file data
          // postValue may be called from the network callback thread. Values posted twice before
          // the main thread runs deliver only the last body to observers, who must read and close
          // the stream.
          VehicleUsageReportApi.fileDataOf(api).postValue(response.body());
        } else {
          listener.onSuccess();
        }
        break;
      // 401 and 403 call neither the listener nor the LiveData.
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
      default:
        listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
        break;
    }
  }
}
