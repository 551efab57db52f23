/*
 * Generic API response envelope of status code, message and untyped payload, each bound to its
 * JSON key by a Gson @SerializedName annotation.
 */
package com.torvirel.adrenox.timefence.models;

import com.google.gson.annotations.SerializedName;

public final class AnnotatedApiResponse {
  @SerializedName("statusCode")
  private Integer statusCode;
  @SerializedName("responseMessage")
  private ResponseMessage responseMessage = null;
  /**
   * Gson fills an Object-typed field with generic maps, lists, strings, numbers or booleans, so
   * callers must convert it themselves.
   */
  @SerializedName("dataModel")
  private Object dataModel;

  public Object getDataModel() {
    return dataModel;
  }

  public ResponseMessage getResponseMessage() {
    return responseMessage;
  }

  public Integer getStatusCode() {
    return statusCode;
  }

  public void setDataModel(Object dataModel) {
    this.dataModel = dataModel;
  }

  public void setResponseMessage(ResponseMessage responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }
}
