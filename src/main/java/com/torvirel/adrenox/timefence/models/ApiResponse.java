/*
 * Same status-code, message and untyped-payload envelope as the annotated variant, but without
 * annotations, so any serializer maps it by field name alone.
 */
package com.torvirel.adrenox.timefence.models;

public final class ApiResponse {
  private Integer  statusCode;
  private ResponseMessage  responseMessage;
  /**
   * Object-typed, so the payload's concrete type is decided by whatever sets or deserializes it.
   */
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
