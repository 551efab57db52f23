/*
 * Top-level save-config reply with a status code, the parsed bank dataModel and a response
 * message. Each part is null when its key is absent.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class SaveConfigResponse {

  /**
   * Boxed, so compare it with equals or check for null before unboxing.
   */
  @SerializedName("statusCode")
  private Integer statusCode;

  @SerializedName("dataModel")
  private DataModelForSaveConfig dataModel;

  @SerializedName("responseMessage")
  private ResponseMessage responseMessage;

  public DataModelForSaveConfig getDataModel() {
    return dataModel;
  }

  public ResponseMessage getResponseMessage() {
    return responseMessage;
  }

  public Integer getStatusCode() {
    return statusCode;
  }

  public void setDataModel(DataModelForSaveConfig dataModel) {
    this.dataModel = dataModel;
  }

  public void setResponseMessage(ResponseMessage responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }
}
