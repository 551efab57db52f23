/*
 * A process-wide instance starts the vehicle report requests on ServiceFactory's apiService and
 * attaches a dedicated callback to each one. Each request method enqueues the call and returns at
 * once. Results arrive through the listener passed in or, for a PDF download, through the fileData
 * LiveData that DownloadFileCallback posts to. Only the latest download call and the latest report
 * call are kept, so cancellation reaches only the most recent download.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import static java.util.Objects.nonNull;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.vehicleusagereport.interfaces.DataModelCallback;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportListener;
import com.torvirel.adrenox.vehicleusagereport.models.VehicleReportData;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * intermediate class which handles all the api calls related to vehicle report api and keeps the
 * downloaded report file data
 */
public final class VehicleUsageReportApi {

  private static final String TAG = "VehicleUsageReportApiCl";
  /**
   * getInstance creates this on its first call, and every later call returns the same object.
   */
  private static VehicleUsageReportApi instance;
  /**
   * Each call to emailOrDownloadReportApi overwrites this, so earlier downloads can no longer be
   * cancelled through this class.
   */
  private Call<ResponseBody> downloadFileResponse;
  private Call<VehicleReportData> vehicleReportDataResponse;
  /**
   * This is a raw-typed LiveData, and it receives the ResponseBody of each PDF download.
   */
  private MutableLiveData fileData = new MutableLiveData();

  private VehicleUsageReportApi() {}

  /**
   * DownloadFileCallback uses this static accessor to post into the instance it was built with,
   * and it returns the same object as getFileData.
   */
  public static MutableLiveData fileDataOf(VehicleUsageReportApi api) {
    return api.fileData;
  }

  public static VehicleUsageReportApi getInstance() {
    if (instance == null) instance = new VehicleUsageReportApi();
    return instance;
  }

  public void autoEmailTriggerApi(
      String token, int paramAutoEmailEnabled, ResultCallback listener) {

    ServiceFactory.getInstance()
        .apiService
        .setAutoEmailTrigger(token, paramAutoEmailEnabled)
        .enqueue(new AutoEmailTriggerCallback(this, listener));
  }

  /** cancel the download report api call */
  public void canceldownloadReportAPi() {
    // Does nothing if no download has been started yet.
    if (nonNull(downloadFileResponse)) downloadFileResponse.cancel();
  }

  public void checkautoTriggerMailFlag(String token, ReportListener listener) {

    ServiceFactory.getInstance()
        .apiService
        .getAutoEmailStatus(token)
        .enqueue(new AutoEmailStatusCallback(this, listener));
  }

  /** api call to download the pdf and email report */
  public void emailOrDownloadReportApi(
      String token, ReportRequest req, ResultCallback listener) {
    // The call is stored before it is enqueued so that canceldownloadReportAPi can reach it while
    // it is in flight.
    downloadFileResponse = ServiceFactory.getInstance().apiService.emailOrDownloadReport(token, req);
    downloadFileResponse.enqueue(new DownloadFileCallback(this, listener));
  }

  public MutableLiveData getFileData() {
    return fileData;
  }

  /** api call to fetch the report data */
  public void vehicleReportApi(String token, ReportRequest req, DataModelCallback listener) {
    vehicleReportDataResponse = ServiceFactory.getInstance().apiService.getVehicleReport(token, req);
    vehicleReportDataResponse.enqueue(new VehicleReportCallback(this, listener));
  }
}
