/*
 * Request body for fetching a bill, built by the caller through setters and serialized by Gson
 * under the keys given in each annotation. The inputParams key is filled from the field
 * inputParamsForFetchBill, and its accessors are named getInputParams and setInputParams.
 * additionalInfo is a LinkedHashMap, so it is written as a JSON object with its keys in insertion
 * order. With Gson's default settings, any field left null is omitted from the output rather than
 * written as null.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.tolldiary.interfaces.AdditionalInfo;

public final class BillRequest {

  @SerializedName("requestId")
  private String requestId;

  @SerializedName("deviceId")
  private String deviceId;

  @SerializedName("ip")
  private String ip;

  @SerializedName("mac")
  private String mac;

  @SerializedName("inputParams")
  private BillInputWrapper inputParamsForFetchBill;

  @SerializedName("additionalInfo")
  private AdditionalInfo additionalInfo;

  @SerializedName("billerResponse")
  private BillerResponse billerResponse;

  public AdditionalInfo getAdditionalInfo() {
    return additionalInfo;
  }


  public BillerResponse getBillerResponse() {
    return billerResponse;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public BillInputWrapper getInputParams() {
    return inputParamsForFetchBill;
  }

  public String getIp() {
    return ip;
  }

  public String getMac() {
    return mac;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setAdditionalInfo(AdditionalInfo additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public void setBillerResponse(BillerResponse billerResponse) {
    this.billerResponse = billerResponse;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setInputParams(BillInputWrapper inputParamsForFetchBill) {
    this.inputParamsForFetchBill = inputParamsForFetchBill;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }
}
